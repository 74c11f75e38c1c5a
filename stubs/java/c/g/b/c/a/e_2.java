// Stand-in for Google Mobile Ads' ad loader (the SDK is not served): holds the context, the
// stand-in loader and the request parcel maker that the app calls in turn.
package c.g.b.c.a;

import android.content.Context;

import c.g.b.c.f.a.dt2;
import c.g.b.c.f.a.n;

public class e_2 {
    public final Context b;
    public final n c_4;
    public final dt2 a;

    public e_2(Context context, n loader, dt2 parcel) {
        this.b = context;
        this.c_4 = loader;
        this.a = parcel;
    }
}
