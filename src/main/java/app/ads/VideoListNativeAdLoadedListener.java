/*
 * Google Mobile Ads native ad listener that writes a loaded ad into the video list's items at a
 * fixed index, then refreshes that row.
 */
package app.ads;

import com.google.android.gms.ads.nativead.NativeAd;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

public class VideoListNativeAdLoadedListener implements NativeAd.OnNativeAdLoadedListener
{
    public final ViVidVideoListActivity activity;
    public final int index;

    public VideoListNativeAdLoadedListener(ViVidVideoListActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd)
    {
        // The write happens only while the list still reaches index and the slot is still empty
        // (null). A shorter list or a filled slot drops the ad.
        if (this.activity.items.size() > this.index && this.activity.items.get(index) == null) {
            this.activity.items.set(this.index, nativeAd);
            this.activity.videoListAdapter.notifyItemChanged(this.index);
        }
    }
}
