/*
 * Maps a search response whose "status" string and "data" array of video templates Gson fills;
 * both start empty in the constructor.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Via_Model_Search_Video_List {

    @SerializedName("status")
    private String status;
    /**
     * The templates list is final and has no setter, so callers can only change the list in place.
     */
    @SerializedName("data")
    private final ArrayList<ViVid_ModelVideoList> templates;

    public final String getStatus() {
        return status;
    }

    public final ArrayList<ViVid_ModelVideoList> getTemplates() {
        return templates;
    }

    public final void setStatus(String newStatus) {
        this.status = newStatus;
    }

    public Via_Model_Search_Video_List() {
        this.status = "";
        this.templates = new ArrayList();
    }
}
