/*
 * Immutable value for one created video: name, file path and pixel size, fixed at construction.
 */
package melvaria.vividbits.vidbits.models;

/**
 * One made video in the created folder, with its size read from the file.
 */
public class Vid_MyCreationVideoData {
    private final String name;
    private final String filePath;
    private final int height;
    private final int width;

    /**
     * Height comes before width in the parameter list, so callers must pass them in that order.
     */
    public Vid_MyCreationVideoData(String name, String filePath, int height, int width) {
        this.name = name;
        this.filePath = filePath;
        this.height = height;
        this.width = width;
    }

    public String getName() {
        return name;
    }

    public String getFilePath() {
        return filePath;
    }
}
