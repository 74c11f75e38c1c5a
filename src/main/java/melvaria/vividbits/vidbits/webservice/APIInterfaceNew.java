/*
 * Retrofit declarations of form-encoded POST requests for template videos, per-category pages, a
 * grouped home listing and search. Each method only returns a Call that the caller must execute or
 * enqueue, and each path is resolved against the base URL the Retrofit instance was built with.
 * Paged requests pass a string of already loaded ids, while search pages by an integer.
 */
package melvaria.vividbits.vidbits.webservice;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import melvaria.vividbits.vidbits.models.ViBit_Model_Home_List;
import melvaria.vividbits.vidbits.models.Via_Model_Search_Video_List;
import melvaria.vividbits.vidbits.models.Vid_Model_Video_List;

public interface APIInterfaceNew {
    @FormUrlEncoded
    @POST("get-videos-pagination")
    Call<Vid_Model_Video_List> getTemplatesBooHome(@Field("sort_by") String sort_by,
                                                   @Field("video_loaded_ids") String videoStr);

    /**
     * Shares its endpoint with getTemplates below but sends the category as an int and omits
     * app_name.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    Call<Vid_Model_Video_List> getTemplatesBooMain(@Field("sort_by") String sort_by,
                                                   @Field("cat_id") int cat_id,
                                                   @Field("video_loaded_ids") String videoStr);

    /**
     * Same endpoint as above, with the category sent as a string plus app_name; Retrofit leaves
     * out any field whose value is null.
     */
    @FormUrlEncoded
    @POST("get-cat-templates-pagination")
    Call<Vid_Model_Video_List> getTemplates(@Field("app_name") String app_name,
                                            @Field("video_loaded_ids") String videoStr,
                                            @Field("sort_by") String sort_by,
                                            @Field("cat_id") String cat_id);

    @FormUrlEncoded
    @POST("get-all-templates-by-cat")
    Call<ViBit_Model_Home_List> getHomeTemplates(@Field("app_name") String app_name);

    /**
     * The search text is posted under the field name "string".
     */
    @FormUrlEncoded
    @POST("search")
    Call<Via_Model_Search_Video_List> getSearchVideo(@Field("app_name") String app_name,
                                                     @Field("string") String search,
                                                     @Field("page") int pages);
}
