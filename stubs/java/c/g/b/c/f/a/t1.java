// Stand-in for Google Mobile Ads' fallback loader stub (the SDK is not served).
package c.g.b.c.f.a;

public class t1 {
    public t1() {
    }
}
