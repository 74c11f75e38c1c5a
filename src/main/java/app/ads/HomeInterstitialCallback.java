package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

/**
 * Handles the AdMob interstitial load that comes before opening created videos from the home
 * activity. On failure it clears admobInterstitialAd, closes the progress dialog and opens created
 * videos at once. On success it keeps the ad, closes the dialog, shows the ad and attaches the
 * activity's fullScreenCallback.
 */
public class HomeInterstitialCallback extends com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback {

    public final ViaBit_HomeActivityStatus status;

    public HomeInterstitialCallback(ViaBit_HomeActivityStatus status) {
        this.status = status;
    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        status.admobInterstitialAd = null;
        status.progressDialog.dismiss();
        ViaBit_HomeActivityStatus.openCreatedVideos(status);
    }

    @Override
    public void onAdLoaded(com.google.android.gms.ads.interstitial.InterstitialAd result) {
        status.admobInterstitialAd = result;
        status.progressDialog.dismiss();

        if (status.admobInterstitialAd != null) {
            status.admobInterstitialAd.show(status);
        }

        status.admobInterstitialAd.setFullScreenContentCallback(status.fullScreenCallback);
    }
}
