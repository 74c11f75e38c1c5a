// Stand-in for Google Mobile Ads' AdLoader (the SDK is not served): holds the context (b), the
// stand-in loader (c_4) and the request parcel maker (a) that the app calls in turn.
package com.google.android.gms.ads;

import android.content.Context;

import c.g.b.c.f.a.dt2;
import c.g.b.c.f.a.n;

public class AdLoader {
    public final Context b;
    public final n c_4;
    public final dt2 a;

    public AdLoader(Context context, n loader, dt2 parcel) {
        this.b = context;
        this.c_4 = loader;
        this.a = parcel;
    }
}
