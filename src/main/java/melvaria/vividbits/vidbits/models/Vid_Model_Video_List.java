/*
 * Wraps a video listing response: Gson maps a boolean status, a message and a nested data object,
 * and only the nested object can be replaced afterward.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

public class Vid_Model_Video_List {
    @SerializedName("status")
    private boolean Status;
    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private Vid_Model_VideoRefactor videoRefactor;

    public String getMessage() {
        return message;
    }

    /**
     * Unlike the other wrappers, where status is text, this status is read as a boolean.
     */
    public boolean getStatus() {
        return Status;
    }

    public Vid_Model_VideoRefactor getVideoRefactor() {
        return videoRefactor;
    }

    public void setVideoRefactor(Vid_Model_VideoRefactor videoRefactor) {
        this.videoRefactor = videoRefactor;
    }
}
