/*
 * Google Mobile Ads load callback for an interstitial on the created-video screen, kept in the
 * activity's rewardedAd field. On failure the field is cleared, the progress dialog is closed and
 * the activity is finished. On success the ad is stored, the dialog is closed, the ad is shown
 * over the activity and the activity's adCallback is attached for its full-screen events.
 */
package app.ads;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import melvaria.vividbits.vidbits.Activity.ViVid_PlayCreatedVideoActivity;

public class CreatedVideoRewardedListener extends InterstitialAdLoadCallback
{
    public final ViVid_PlayCreatedVideoActivity activity;

    public CreatedVideoRewardedListener(ViVid_PlayCreatedVideoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Clearing the field first means the activity holds no ad from an earlier load after this
        // one fails.
        this.activity.rewardedAd = null;
        this.activity.progressDialog.dismiss();
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(InterstitialAd loadedAd) {
        this.activity.rewardedAd = loadedAd;
        this.activity.progressDialog.dismiss();
        if (this.activity.rewardedAd != null) {
            this.activity.rewardedAd.show(this.activity);
        }
        this.activity.rewardedAd.setFullScreenContentCallback(this.activity.adCallback);
    }
}
