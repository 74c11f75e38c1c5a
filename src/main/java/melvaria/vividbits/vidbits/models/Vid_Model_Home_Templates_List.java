/*
 * Describes one group of templates: an id, name, image address, sort key and the templates it
 * holds, all mapped from JSON by Gson. Two extra fields, appId and imageRes, are set from code,
 * and the constructors give every text field a non-null default.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public final class Vid_Model_Home_Templates_List {
    @SerializedName("id")
    private String templateListId;
    @SerializedName("name")
    private String name;

    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("sort_by")
    private String sortBy;

    @SerializedName("templates")
    private ArrayList<ViVid_ModelVideoList> templates;

    private String appId;
    private int imageRes;

    public final String getId() {
        return templateListId;
    }

    public final String getImageUrl() {
        return imageUrl;
    }

    public final String getName() {
        return name;
    }

    public final String getSortBy() {
        return sortBy;
    }

    public final ArrayList<ViVid_ModelVideoList> getTemplates() {
        return templates;
    }

    public final void setId(String id) {
        this.templateListId = id;
    }


    public final void setName(String newName) {
        this.name = newName;
    }


    public final void setTemplates(ArrayList<ViVid_ModelVideoList> newTemplates) {
        this.templates = newTemplates;
    }

    public final String getAppId() {
        return appId;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final void setAppId(String newAppId) {
        this.appId = newAppId;
    }

    public final void setImageRes(int newImageRes) {
        this.imageRes = newImageRes;
    }

    /**
     * The defaults are written first and id, name and appId are then overwritten. For example,
     * ("5", "Love", "x", 3) yields id "5", name "Love", appId "x" and imageRes 3, while imageUrl
     * and sortBy stay "" and templates stays an empty list; neither imageUrl nor sortBy has a
     * setter.
     */
    public Vid_Model_Home_Templates_List(String id, String name, String appId, int imageRes) {
        this.templateListId = "0";
        this.name = "";
        this.imageUrl = "";
        this.sortBy = "";
        this.templates = new ArrayList();
        this.appId = "";
        this.templateListId = id;
        this.name = name;
        this.appId = appId;
        this.imageRes = imageRes;

    }

    /**
     * Gson calls this constructor, so keys absent from JSON keep these defaults.
     */
    public Vid_Model_Home_Templates_List() {
        this.templateListId = "0";
        this.name = "";
        this.imageUrl = "";
        this.sortBy = "";
        this.templates = new ArrayList();
        this.appId = "";
    }

}
