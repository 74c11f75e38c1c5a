/*
 * A comparator for sorting lists of files, with a name order that settles ties so the result is
 * stable.
 */
package app.video.status.utils;

import java.io.File;
import java.util.Comparator;

/**
 * Newest file first; files changed at the same time by name.
 */
public final class FileComparator implements Comparator<File> {
    public static final FileComparator INSTANCE = new FileComparator();

    @Override
    public int compare(File a, File b) {
        // The arguments are swapped to sort by time in descending order; lastModified is 0 for a
        // missing file, so such files sort last.
        int byTime = Long.compare(b.lastModified(), a.lastModified());
        return byTime != 0 ? byTime : a.getName().compareTo(b.getName());
    }
}
