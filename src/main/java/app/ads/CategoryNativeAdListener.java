/*
 * Fills a placeholder row in the category video list with a loaded Audience Network native ad.
 * Each listener is bound to one row position and one NativeAd. A load writes that ad into the
 * activity's items list and redraws only that row, while an error makes the activity release its
 * ads.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

/**
 * Listener for native ad in category video list
 */
public class CategoryNativeAdListener implements NativeAdListener {
    public final Vid_CategoryVideoListActivity categoryActivity;
    public final int position;
    public final NativeAd nativeAd;

    public CategoryNativeAdListener(Vid_CategoryVideoListActivity categoryActivity, int position, NativeAd nativeAd) {
        this.categoryActivity = categoryActivity;
        this.position = position;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The row is written only while the position still exists and still holds a null
        // placeholder. For example, with 5 items and position 7 nothing happens, and an already
        // filled row is left unchanged.
        if (this.categoryActivity.items.size() > this.position && this.categoryActivity.items.get(this.position) == null) {
            this.categoryActivity.items.set(this.position, nativeAd);
            this.categoryActivity.videoAdapter.notifyItemChanged(this.position);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.categoryActivity.releaseAds();
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }

}
