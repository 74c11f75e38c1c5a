// Stand-in for Google Mobile Ads' InterstitialAd (the SDK is not served): load hands on to the
// stand-in loader.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import c.g.b.c.a.l;
import c.g.b.c.a.z.a_2;
import c.g.b.c.a.z.b_2;
import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, b_2 callback) {
        a_2.a(context, adUnitId, request, callback);
    }

    // Sets the content callback.
    public abstract void b(l callback);

    // Shows the ad.
    public abstract void d(Activity activity);
}
