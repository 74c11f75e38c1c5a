// Stand-in for Google Mobile Ads' ad size (the SDK is not served).
package c.g.b.c.a;

import android.content.Context;

public class g_2 {
    private g_2() {
    }

    public static g_2 a(Context context, int widthDp) {
        return new g_2();
    }
}
