/*
 * Banner listener tied to one video-list slot by its index. A failed load only calls the
 * activity's emptyHook, clicks are ignored, and other AdListener events fall to the base class's
 * empty defaults.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

public class VideoListBannerListener extends AdListener
{
    public final ViVidVideoListActivity activity;
    public final int index;

    public VideoListBannerListener(ViVidVideoListActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        this.activity.emptyHook();
    }

    @Override
    public void onAdClicked()
    {
    }
}
