// Stand-in for Google Mobile Ads' client singleton (the SDK is not served).
package c.g.b.c.f.a;

public class au2 {
    public static final au2 a = new au2();

    public final yt2 c = new yt2();

    private au2() {
    }
}
