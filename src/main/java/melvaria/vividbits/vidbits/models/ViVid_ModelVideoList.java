/*
 * Describes one video template as Gson maps it from JSON: zip archive address and file name, video
 * and thumbnail addresses, creation time, size, title, id and a video field. Every field has a
 * plain getter and setter and a default that applies when its key is absent.
 */
package melvaria.vividbits.vidbits.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets instances go through Java object serialization; every field here
 * is a String, long or int, and all of these serialize.
 */
public final class ViVid_ModelVideoList implements Serializable {

    @SerializedName("zip_url")
    private String zipUrl = "";

    @SerializedName("zip")
    private String zipFileName = "";

    @SerializedName("video_url")
    private String videoUrl = "";
    @SerializedName("thumb_url")
    private String thumbUrl = "";
    /**
     * The created field has no initializer, so it stays 0 when the key is missing; nothing in this
     * class fixes its unit.
     */
    @SerializedName("created")
    private long created;
    /**
     * Width and height both start at 10 rather than 0, so a template without size keys still has a
     * positive size, and a ratio taken from the defaults comes to 10 / 10 = 1 instead of a
     * division by zero.
     */
    @SerializedName("width")
    private int width = 10;
    @SerializedName("height")
    private int height = 10;
    @SerializedName("title")
    private String title = "";
    /**
     * The id is text and defaults to "0" rather than an empty string.
     */
    @SerializedName("id")
    private String id = "0";
    @SerializedName("video")
    private String video = "";

    public final void setZipUrl(String name) {
        this.zipUrl = name;
    }

    public final void setZipFileName(String name) {
        this.zipFileName = name;
    }

    public final String getZipUrl() {
        return zipUrl;
    }

    public final String getZipFileName() {
        return zipFileName;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final String getThumbUrl() {
        return thumbUrl;
    }

    public final long getCreated() {
        return created;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    public final String getTitle() {
        return title;
    }

    public final String getId() {
        return id;
    }

    public final String getVideo() {
        return video;
    }

    public final void setVideoUrl(String url) {
        videoUrl = url;
    }

    public final void setThumbUrl(String url) {
        thumbUrl = url;
    }

    public final void setCreated(long createdTime) {
        created = createdTime;
    }

    public final void setWidth(int newWidth) {
        width = newWidth;
    }

    public final void setHeight(int newHeight) {
        height = newHeight;
    }

    public final void setTitle(String newTitle) {
        title = newTitle;
    }

    public final void setId(String newId) {
        id = newId;
    }

    public final void setVideo(String newVideo) {
        video = newVideo;
    }


}
