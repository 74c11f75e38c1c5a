// Stand-in for Google Mobile Ads' FullScreenContentCallback (the SDK is not served):
// onAdDismissedFullScreenContent is called when the ad is dismissed, onAdShowedFullScreenContent
// when it is shown.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
    public void onAdDismissedFullScreenContent() {
    }

    public void onAdShowedFullScreenContent() {
    }
}
