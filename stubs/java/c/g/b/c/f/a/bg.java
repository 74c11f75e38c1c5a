// Stand-in for Google Mobile Ads' native ad loaded listener wrapper (the SDK is not served).
package c.g.b.c.f.a;

import com.google.android.gms.ads.nativead.NativeAd;

public class bg {
    final NativeAd.OnNativeAdLoadedListener listener;

    public bg(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
