// Stand-in for Google Mobile Ads' full-screen content callback (the SDK is not served):
// a() is called when the ad is dismissed, c() when it is shown.
package c.g.b.c.a;

public abstract class l {
    public void a() {
    }

    public void c() {
    }
}
