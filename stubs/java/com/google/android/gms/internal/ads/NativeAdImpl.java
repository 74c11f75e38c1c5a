// Stand-in for Google Mobile Ads' loaded native ad (the SDK is not served): what a filled native
// load delivers; it returns the texts it holds, and the icon stays null, so no icon is drawn.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeAdImpl extends NativeAd {
    public static class Image {
        public Drawable drawable;
    }

    public Image icon;
    public String headline;
    public String body;
    public String callToAction;
    public String advertiser;
    public String price;
    public String store;
    public Double starRating;

    public NativeAdImpl(String adUnitId) {
        headline = adUnitId;
        body = "Test ad";
        callToAction = "Install";
    }

    @Override
    public void destroy() {
    }

    @Override
    public String getAdvertiser() {
        return advertiser;
    }

    @Override
    public String getBody() {
        return body;
    }

    @Override
    public String getCallToAction() {
        return callToAction;
    }

    @Override
    public String getHeadline() {
        return headline;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public Double getStarRating() {
        return starRating;
    }

    @Override
    public String getStore() {
        return store;
    }
}
