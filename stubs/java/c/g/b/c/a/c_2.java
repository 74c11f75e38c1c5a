// Stand-in for Google Mobile Ads' ad listener (the SDK is not served):
// D() is called on a click, c(m) when a load fails.
package c.g.b.c.a;

public abstract class c_2 {
    public void D() {
    }

    public void c(m error) {
    }
}
