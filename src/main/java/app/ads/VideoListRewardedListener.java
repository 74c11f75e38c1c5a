package app.ads;

import lib.play.services.sdk.ads.AdLoadError;
import lib.play.services.sdk.ads.fullscreen.FullScreenAd;
import lib.play.services.sdk.ads.fullscreen.FullScreenAdLoadCallback;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

/**
 * Loads a full-screen ad before opening pendingIntent. If loading fails, the screen opens
 * directly.
 */
public class VideoListRewardedListener extends FullScreenAdLoadCallback
{
    public final ViVidVideoListActivity activity;

    public VideoListRewardedListener(ViVidVideoListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // Clears the field so an old ad is not shown later.
        this.activity.fullScreenCallback = null;
        this.activity.loadingDialog.dismiss();
        this.activity.startActivity(this.activity.pendingIntent);
    }

    @Override
    public void onAdLoaded(Object rewardedAd) {
        FullScreenAd loadedAd = (FullScreenAd)rewardedAd;
        this.activity.fullScreenCallback = loadedAd;
        this.activity.loadingDialog.dismiss();
        // Shows the ad, then attaches adDismissListener to receive its content events.
        if (this.activity.fullScreenCallback != null) {
            this.activity.fullScreenCallback.show(this.activity);
        }
        this.activity.fullScreenCallback.setContentCallback(this.activity.adDismissListener);
    }
}
