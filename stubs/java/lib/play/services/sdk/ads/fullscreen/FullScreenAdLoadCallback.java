// Stand-in for Google Mobile Ads' interstitial load callback under readable names (the SDK is
// not served): the obfuscated callbacks hand on to the readable ones.
package lib.play.services.sdk.ads.fullscreen;

import c.g.b.c.a.m;
import c.g.b.c.a.z.b_2;
import lib.play.services.sdk.ads.AdLoadError;

public class FullScreenAdLoadCallback extends b_2 {
    public void onAdFailedToLoad(AdLoadError error) {
    }

    public void onAdLoaded(Object ad) {
    }

    @Override
    public void a(m error) {
        onAdFailedToLoad(error);
    }

    @Override
    public void b(Object ad) {
        onAdLoaded(ad);
    }
}
