// Stand-in for Google Mobile Ads' loaded native ad under a readable name (the SDK is not
// served): what a filled native load delivers; the icon stays null.
package lib.play.services.sdk.internal.ads;

import android.graphics.drawable.Drawable;

import c.g.b.c.f.a.ag;

public class NativeAdImpl extends ag {
    public static class Image {
        public Drawable drawable;
    }

    public Image icon;

    public NativeAdImpl(String adUnitId) {
        headline = adUnitId;
        body = "Test ad";
        callToAction = "Install";
    }
}
