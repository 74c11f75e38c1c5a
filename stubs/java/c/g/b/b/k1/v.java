// Stand-in for the player library's ProgressiveMediaSource (not served): keeps the media Uri; it loads nothing.
package c.g.b.b.k1;

import android.net.Uri;

import c.g.b.b.e1.f_2;
import c.g.b.b.o1.l.a_2;

public class v {
    public final Uri a;

    public v(Uri uri, a_2 dataSourceFactory, c.g.b.b.f1.f_2 extractorsFactory, f_2<?> drmSessionManager,
            c.g.b.b.o1.v loadErrorPolicy, String customCacheKey, int checkIntervalBytes, Object tag) {
        this.a = uri;
    }
}
