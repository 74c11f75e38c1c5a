// Stand-in for Audience Network's banner AdView (the SDK is not served): an empty frame;
// loading shows nothing, fill or not, and has no listener to answer.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    @Override
    public void destroy() {
    }
}
