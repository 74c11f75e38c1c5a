// Stand-in for Google Mobile Ads' unified native ad under readable names (the SDK is not
// served): the readable getters hand on to the obfuscated ones.
package lib.play.services.sdk.ads.nativead;

import c.g.b.c.a.b0.b_2;

public abstract class NativeAdItem extends b_2 {
    public interface OnLoadedListener extends b_2.c_2 {
        void onNativeAdLoaded(NativeAdItem ad);

        @Override
        default void a(b_2 ad) {
            onNativeAdLoaded((NativeAdItem) ad);
        }
    }

    public String getHeadline() {
        return e();
    }

    public String getBody() {
        return c();
    }

    public String getCallToAction() {
        return d();
    }

    public String getPrice() {
        return h();
    }

    public String getStore() {
        return j();
    }

    public Double getStarRating() {
        return i();
    }

    public String getAdvertiser() {
        return b();
    }

    public void destroy() {
        a();
    }
}
