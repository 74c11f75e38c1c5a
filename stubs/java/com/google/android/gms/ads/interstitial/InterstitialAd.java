// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served): loads answer no fill
// unless a test sets a fill; a shown ad closes at once.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialAd {
    private FullScreenContentCallback callback;

    InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        AdRequest.answerLoad(() -> {
            if (callback != null) {
                callback.onAdLoaded(new InterstitialAd());
            }
        }, error -> {
            if (callback != null) {
                callback.onAdFailedToLoad(error);
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    // The callback is read when the post runs, so one set right after show still hears of it.
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            callback.onAdShowedFullScreenContent();
            callback.onAdDismissedFullScreenContent();
        });
    }
}
