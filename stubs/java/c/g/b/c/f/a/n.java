// Stand-in for Google Mobile Ads' native ad loader (the SDK is not served): loads answer no
// fill unless a test sets a fill, in which case a short stand-in native ad is delivered.
package c.g.b.c.f.a;

import android.os.RemoteException;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.internal.ads.NativeAdImpl;

public class n {
    private final bg nativeListener;
    private final ws2 adListener;
    private final String adUnitId;

    n(bg nativeListener, ws2 adListener, String adUnitId) {
        this.nativeListener = nativeListener;
        this.adListener = adListener;
        this.adUnitId = adUnitId;
    }

    public void T(i1 request) throws RemoteException {
        AdRequest.answerLoad(() -> {
            if (nativeListener != null && nativeListener.listener != null) {
                nativeListener.listener.onNativeAdLoaded(new NativeAdImpl(adUnitId));
            }
        }, error -> {
            if (adListener != null && adListener.listener != null) {
                adListener.listener.onAdFailedToLoad(error);
            }
        });
    }
}
