// Stand-in for Audience Network's NativeBannerAd (the SDK is not served): view registration does nothing.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void registerViewForInteraction(View adView, MediaView icon, List<View> clickables) {
    }
}
