// Stand-in for Google Mobile Ads' adapter creator (the SDK is not served).
package c.g.b.c.f.a;

public class xc {
    public xc() {
    }
}
