// Stand-in for Google Mobile Ads' loaded native ad (the SDK is not served): returns the texts
// it holds; the icon stays null, so no icon is drawn.
package c.g.b.c.f.a;

import android.graphics.drawable.Drawable;

import lib.play.services.sdk.ads.nativead.NativeAdItem;

public class ag extends NativeAdItem {
    public static class Icon {
        public Drawable b;
    }

    public Icon c_4;
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;

    @Override
    public void a() {
    }

    @Override
    public String b() {
        return advertiser;
    }

    @Override
    public String c() {
        return body;
    }

    @Override
    public String d() {
        return callToAction;
    }

    @Override
    public String e() {
        return headline;
    }

    @Override
    public String h() {
        return price;
    }

    @Override
    public Double i() {
        return starRating;
    }

    @Override
    public String j() {
        return store;
    }
}
