// Stand-in for Audience Network's NativeAd (the SDK is not served): view registration does nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeAd extends NativeAdBase {
    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View adView, MediaView media, MediaView icon, List<View> clickables) {
    }
}
