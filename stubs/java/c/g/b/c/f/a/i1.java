// Stand-in for Google Mobile Ads' built ad request (the SDK is not served).
package c.g.b.c.f.a;

public class i1 {
    public i1(h1 builder) {
    }
}
