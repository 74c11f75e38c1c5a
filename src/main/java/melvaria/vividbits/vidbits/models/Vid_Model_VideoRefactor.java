/*
 * Holds the "data" part of a video listing response: a list of categories, a list of templates and
 * a page size, which Gson fills and callers may replace through the two setters.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Vid_Model_VideoRefactor {
    /**
     * Only templates is given a starting list; categoriesList and pageSize stay null when their
     * keys are absent.
     */
    @SerializedName("categories")
    private ArrayList<VideoCategory> categoriesList;
    @SerializedName("templates")
    private ArrayList<ViVid_ModelVideoList> templates = new ArrayList();
    /**
     * The page size is kept as text, just as it arrives, and is not parsed to a number.
     */
    @SerializedName("page_size")
    private String pageSize;

    public ArrayList<VideoCategory> getCategoriesList() {
        return categoriesList;
    }

    public ArrayList<ViVid_ModelVideoList> getTemplates() {
        return templates;
    }

    public String getPageSize() {
        return pageSize;
    }

    public final void setCat(ArrayList<VideoCategory> categories) {
        categoriesList = categories;
    }


    public final void setTemplates(ArrayList<ViVid_ModelVideoList> newTemplates) {
        this.templates = newTemplates;
    }
}
