// Stand-in for Google Mobile Ads' request parcel maker (the SDK is not served): hands the request back.
package c.g.b.c.f.a;

import android.content.Context;

public class dt2 {
    public static final dt2 a = new dt2();

    private dt2() {
    }

    public i1 a(Context context, i1 request) {
        return request;
    }
}
