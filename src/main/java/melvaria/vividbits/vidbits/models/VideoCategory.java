/*
 * Describes one video category mapped by Gson: a numeric id, image address, sort key and name,
 * exposed through getters only.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCategory implements Serializable {
    /**
     * Gson reads this id as an int, so a JSON number or numeric text fits, while other text makes
     * parsing fail; when the key is missing the id stays 0.
     */
    @SerializedName("id")
    private int categoryId;
    @SerializedName("image_url")
    private String imageUrl;
    @SerializedName("sort_by")
    private String sortBy;
    @SerializedName("name")
    private String categoryName;

    public int getCategoryId() {
        return categoryId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getSortBy() {
        return sortBy;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
