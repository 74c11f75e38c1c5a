// Stand-in for Google Mobile Ads' internal logger (the SDK is not served): writes to the log.
package com.google.android.gms.ads.internal;

import android.util.Log;

public class AdLog {
    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void warn(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void error(String msg, Throwable t) {
        Log.e(TAG, msg, t);
    }
}
