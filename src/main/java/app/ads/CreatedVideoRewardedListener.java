package app.ads;

import lib.play.services.sdk.ads.AdLoadError;
import lib.play.services.sdk.ads.fullscreen.FullScreenAd;
import lib.play.services.sdk.ads.fullscreen.FullScreenAdLoadCallback;

import melvaria.vividbits.vidbits.Activity.ViVid_PlayCreatedVideoActivity;

/**
 * Loads a full-screen ad for the created-video screen. If loading fails, the screen closes.
 */
public class CreatedVideoRewardedListener extends FullScreenAdLoadCallback
{
    public final ViVid_PlayCreatedVideoActivity activity;

    public CreatedVideoRewardedListener(ViVid_PlayCreatedVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
        // Clears the field so an old ad is not reused.
        this.activity.rewardedAd = null;
        this.activity.progressDialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(Object rewardedAd) {
        FullScreenAd loadedAd = (FullScreenAd)rewardedAd;
        this.activity.rewardedAd = loadedAd;
        this.activity.progressDialog.dismiss();
        if (this.activity.rewardedAd != null) {
            // Shows the ad, then attaches adCallback to receive its content events.
            this.activity.rewardedAd.show(this.activity);
        }
        this.activity.rewardedAd.setContentCallback(this.activity.adCallback);
    }
}
