// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback (the SDK is not served):
// onAdFailedToLoad is called when a load fails, onAdLoaded with the loaded ad.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {
    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded(InterstitialAd ad) {
    }
}
