// Stand-in for Google Mobile Ads' interstitial load callback (the SDK is not served):
// a(m) is called when a load fails, b(Object) with the loaded ad.
package c.g.b.c.a.z;

import c.g.b.c.a.m;

public abstract class b_2 {
    public void a(m error) {
    }

    public void b(Object ad) {
    }
}
