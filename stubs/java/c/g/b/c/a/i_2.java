// Stand-in for Google Mobile Ads' banner view (the SDK is not served).
package c.g.b.c.a;

import android.content.Context;

public class i_2 extends k {
    public i_2(Context context) {
        super(context);
    }
}
