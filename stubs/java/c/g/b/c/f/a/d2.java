// Stand-in for Google Mobile Ads' video options parcel (the SDK is not served).
package c.g.b.c.f.a;

import c.g.b.c.a.s;

public class d2 {
    public d2(s options) {
    }
}
