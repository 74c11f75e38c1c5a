// Stand-in for Google Mobile Ads' loaded interstitial under a readable name (the SDK is not served).
package lib.play.services.sdk.ads.fullscreen;

import c.g.b.c.a.z.a_2;

public class FullScreenAd extends a_2 {
    public FullScreenAd() {
    }
}
