// Stand-in for Google Mobile Ads' ad listener under readable names (the SDK is not served):
// the obfuscated callbacks hand on to the readable ones.
package lib.play.services.sdk.ads;

import c.g.b.c.a.c_2;
import c.g.b.c.a.m;

public class AdEventListener extends c_2 {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdClicked() {
    }

    @Override
    public void c(m error) {
        onAdFailedToLoad(error);
    }

    @Override
    public void D() {
        onAdClicked();
    }
}
