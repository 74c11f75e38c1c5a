// Stand-in for Google Mobile Ads' video options parcel (the SDK is not served).
package c.g.b.c.f.a;

import com.google.android.gms.ads.VideoOptions;

public class d2 {
    public d2(VideoOptions options) {
    }
}
