/*
 * Facebook Audience Network native ad listener that places its ad into one slot of the video
 * list's items, at index, once the ad loads. Errors call the activity's emptyHook, and the other
 * events are ignored.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

public class VideoListNativeAdListener implements NativeAdListener
{
    public final ViVidVideoListActivity activity;
    public final int index;
    public final NativeAd nativeAd;

    public VideoListNativeAdListener(ViVidVideoListActivity activity, int index, NativeAd nativeAd)
    {
        this.activity = activity;
        this.index = index;
        this.nativeAd = nativeAd;
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        this.activity.emptyHook();
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        // The slot is filled only if it still exists and still holds null, the placeholder for an
        // ad. For example, index 5 with only 4 items, or a slot already holding an ad, leaves the
        // list untouched. notifyItemChanged then redraws only that one row.
        if (this.activity.items.size() > this.index && this.activity.items.get(index) == null) {
            this.activity.items.set(this.index, nativeAd);
            this.activity.videoListAdapter.notifyItemChanged(this.index);
        }
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

    @Override
    public void onMediaDownloaded(Ad ad)
    {
    }
}
