package app.ads;

import lib.play.services.sdk.ads.AdEventListener;
import lib.play.services.sdk.ads.AdLoadError;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

/**
 * Banner events for the list slot at index. A failed load only calls emptyHook; clicks are
 * ignored.
 */
public class VideoListBannerListener extends AdEventListener
{
    public final ViVidVideoListActivity activity;
    public final int index;

    public VideoListBannerListener(ViVidVideoListActivity activity, int index)
    {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        this.activity.emptyHook();
    }

    @Override
    public void onAdClicked()
    {
    }
}
