package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

/**
 * Handles an AdMob interstitial load that sits in front of the category screen's navigation. On
 * failure it clears the activity's rewardedAd field, closes the progress dialog and starts
 * pendingIntent directly. On success it stores the ad, closes the dialog, shows the ad and
 * attaches the activity's adListener as its full-screen callback.
 */
public class CategoryInterstitialCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {
    public final Vid_CategoryVideoListActivity activity;

    public CategoryInterstitialCallback(Vid_CategoryVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        this.activity.rewardedAd = null;
        activity.progressDialog.dismiss();
        activity.startActivity(activity.pendingIntent);
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
        activity.rewardedAd = result;
        activity.progressDialog.dismiss();

        if (activity.rewardedAd != null) {
            activity.rewardedAd.show(activity);
        }

        activity.rewardedAd.setFullScreenContentCallback(activity.adListener);
    }
}
