// Stand-in for Google Mobile Ads' loaded interstitial (the SDK is not served): loads answer no
// fill unless a test sets a fill; a shown ad closes at once.
package c.g.b.c.a.z;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c.g.b.c.a.f_2;
import c.g.b.c.a.l;
import c.g.b.c.a.m;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import lib.play.services.sdk.ads.fullscreen.FullScreenAd;

public class a_2 extends InterstitialAd {
    private l callback;

    public static void a(Context context, String adUnitId, f_2 request, b_2 callback) {
        final boolean fill = AdRequest.isTestFill();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            if (fill) {
                callback.b(new FullScreenAd());
            } else {
                callback.a(new m(3, "No fill"));
            }
        });
    }

    public void b(l callback) {
        this.callback = callback;
    }

    // The callback is read when the post runs, so one set right after show still hears of it.
    public void d(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback == null) {
                return;
            }
            callback.c();
            callback.a();
        });
    }

    public void setContentCallback(l callback) {
        b(callback);
    }

    public void show(Activity activity) {
        d(activity);
    }
}
