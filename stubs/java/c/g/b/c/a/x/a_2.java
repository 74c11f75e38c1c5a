// Stand-in for Google Mobile Ads' internal logger (the SDK is not served): writes warnings to the log.
package c.g.b.c.a.x;

import android.util.Log;

public class a_2 {
    private static final String TAG = "Ads";

    private a_2() {
    }

    public static void A2(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }

    public static void n2(String msg, Throwable t) {
        Log.w(TAG, msg, t);
    }
}
