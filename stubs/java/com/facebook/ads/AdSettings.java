// Stand-in for Audience Network's AdSettings (the SDK is not served): holds the test switch
// that makes the stand-in loads fill; only a test turns it on.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdSettings {
    private static volatile boolean testFill;

    private AdSettings() {
    }

    /**
     * The hash is ignored here, while Audience Network registers the device so that it gets test
     * ads.
     */
    public static void addTestDevice(String hash) {
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    // A stand-in load's answer, posted on the main looper: no fill unless a test set one; on a
    // fill, onFill runs before the listener hears of it.
    static void answerLoad(Ad ad, AdListener listener, Runnable onFill) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
            }
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onAdLoaded(ad);
            } else {
                listener.onError(ad, AdError.NO_FILL);
            }
        });
    }
}
