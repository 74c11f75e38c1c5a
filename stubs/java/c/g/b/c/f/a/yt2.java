// Stand-in for Google Mobile Ads' client API holder (the SDK is not served).
package c.g.b.c.f.a;

public class yt2 {
}
