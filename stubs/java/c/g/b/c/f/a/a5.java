// Stand-in for Google Mobile Ads' native ad options parcel (the SDK is not served): the stand-in ignores the options.
package c.g.b.c.f.a;

public class a5 {
    public a5(int version, boolean returnUrlsForImageAssets, int imageOrientation,
            boolean requestMultipleImages, int adChoicesPlacement, d2 videoOptions,
            boolean customMuteThisAd, int mediaAspectRatio) {
    }
}
