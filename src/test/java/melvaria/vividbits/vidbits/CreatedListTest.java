/*
 * Checks the screen that lists made videos from the Tik Kik/Created folder in the app's files dir.
 * video() makes real one-second clips with the system ffmpeg and stamps their modified time,
 * because the list is ordered by that time, newest first. Each test builds the activity, reads its
 * videoList and binding, and follows taps to the player, to the empty view's create button and
 * back. One test makes the metadata retriever throw, to show that an unreadable file is still
 * listed.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;
import melvaria.vividbits.vidbits.Activity.ViVid_PlayCreatedVideoActivity;
import melvaria.vividbits.vidbits.Activity.Vivid_CreatedVideosListActivity;
import melvaria.vividbits.vidbits.models.Vid_MyCreationVideoData;

/** Job 17: the list of made videos in filesDir/Tik Kik/Created. */
@RunWith(RobolectricTestRunner.class)
public class CreatedListTest {
    File created;

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // The folder is not made here: the empty-folder test needs it missing so that the screen
        // makes it.
        created = new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tik Kik/Created");
    }

    // A real video made by ffmpeg, with the given change time.
    static File video(File dir, String name, long modified) throws Exception {
        dir.mkdirs();
        File file = new File(dir, name);
        // ffmpeg's lavfi testsrc source draws a 160x120 test pattern for one second, encoded as
        // mpeg4; errors are merged into the output, which is discarded.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-y", "-loglevel", "error", "-f", "lavfi",
                "-i", "testsrc=duration=1:size=160x120", "-c:v", "mpeg4", file.getPath())
                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
        // Exit code 0 means the file was written.
        assertEquals(0, p.waitFor());
        // setLastModified returns false if the time was not set, which would leave the order check
        // without meaning.
        assertTrue(file.setLastModified(modified));
        return file;
    }

    @Test
    public void listsVideosNewestFirstAndTapOpensThePlayer() throws Exception {
        // Times are in milliseconds and the files are made out of order, so the expected order
        // new, mid, old follows from the times alone, not from creation order or names.
        video(created, "old.mp4", 1_000_000_000_000L);
        File newest = video(created, "new.3gp", 1_600_000_000_000L);
        video(created, "mid.mp4", 1_300_000_000_000L);
        // Left out: other files, and ".MP4" (the match is case-sensitive).
        assertTrue(new File(created, "notes.txt").createNewFile());
        assertTrue(new File(created, "clip.MP4").createNewFile());

        Vivid_CreatedVideosListActivity activity = Robolectric.buildActivity(Vivid_CreatedVideosListActivity.class).setup().get();
        List<String> names = new ArrayList<>();
        for (Vid_MyCreationVideoData v : activity.videoList) {
            names.add(v.getName());
        }
        assertEquals(List.of("new.3gp", "mid.mp4", "old.mp4"), names);
        // Both the empty view and the spinner are gone once the list is filled.
        assertEquals(View.GONE, activity.binding.layoutContent.emptyLayout.emptyContainer.getVisibility());
        assertEquals(View.GONE, activity.binding.layoutContent.loadingView.getVisibility());

        // A second resume rebuilds the list without doubling it.
        activity.onPause();
        activity.onResume();
        assertEquals(3, activity.videoList.size());

        RecyclerView list = activity.binding.layoutContent.recyclerView;
        // Rows attach only after layout; the wait lets all three bind before they are counted.
        AppRun.runUntil(() -> list.getChildCount() == 3, 5000);
        assertEquals(3, list.getChildCount());
        list.getChildAt(0).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViVid_PlayCreatedVideoActivity.class.getName(), started.getComponent().getClassName());
        // Row 0 is the newest file, and its absolute path is what the player receives.
        assertEquals(newest.getAbsolutePath(), started.getStringExtra("videoFilePath"));

        activity.binding.backButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void videoThatCannotBeReadIsStillListed() throws Exception {
        File bad = new File(created, "bad.mp4");
        created.mkdirs();
        // Three bytes make no valid video, but Robolectric's retriever parses nothing, so the
        // failure is registered for this path below.
        Files.write(bad.toPath(), new byte[] {1, 2, 3});
        // What the device's retriever throws for a file it cannot parse.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(bad.getAbsolutePath()),
                new RuntimeException("setDataSource failed"));
        Vivid_CreatedVideosListActivity activity = Robolectric.buildActivity(Vivid_CreatedVideosListActivity.class).setup().get();
        // The file is still the first entry, named from the file, even though its metadata could
        // not be read.
        assertEquals("bad.mp4", activity.videoList.get(0).getName());
    }

    @Test
    public void emptyFolderShowsCreateWhichOpensTheTemplateList() throws Exception {
        // The folder does not exist yet: the screen makes it and shows the empty view.
        Vivid_CreatedVideosListActivity activity = Robolectric.buildActivity(Vivid_CreatedVideosListActivity.class).setup().get();
        // The screen made the missing folder itself.
        assertTrue(created.isDirectory());
        assertEquals(View.VISIBLE, activity.binding.layoutContent.emptyLayout.emptyContainer.getVisibility());
        assertTrue(AppRun.visibleTexts(activity).contains("No videos yet"));
        assertFalse(activity.isFinishing());

        activity.binding.layoutContent.emptyLayout.createButton.performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ViVidVideoListActivity.class.getName(), started.getComponent().getClassName());
        // Create opens the template list and also finishes this screen.
        assertTrue(activity.isFinishing());
    }
}
