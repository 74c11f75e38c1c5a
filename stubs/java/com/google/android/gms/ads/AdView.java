// Stand-in for Google Mobile Ads' banner AdView (the SDK is not served).
package com.google.android.gms.ads;

import android.content.Context;

public class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
