// Stand-in for Google Mobile Ads' ad listener wrapper (the SDK is not served).
package c.g.b.c.f.a;

import com.google.android.gms.ads.AdListener;

public class ws2 {
    final AdListener listener;

    public ws2(AdListener listener) {
        this.listener = listener;
    }
}
