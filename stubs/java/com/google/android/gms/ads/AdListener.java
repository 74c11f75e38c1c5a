// Stand-in for Google Mobile Ads' AdListener (the SDK is not served): onAdClicked is called on a
// click, onAdFailedToLoad when a load fails.
package com.google.android.gms.ads;

/**
 * Lacks onAdLoaded, onAdOpened and onAdClosed, which the SDK's class has.
 */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
