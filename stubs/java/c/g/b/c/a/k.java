// Stand-in for Google Mobile Ads' base ad view (the SDK is not served): an empty frame whose
// loads answer no fill unless a test sets a fill; a fill shows nothing and calls nothing.
package c.g.b.c.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;

public class k extends FrameLayout {
    private c_2 listener;

    public k(Context context) {
        super(context);
    }

    public void setAdSize(g_2 size) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void a(f_2 request) {
        if (AdRequest.isTestFill()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.c(new m(3, "No fill"));
            }
        });
    }
}
