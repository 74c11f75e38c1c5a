// Stand-in for Google Mobile Ads' native loader builder (the SDK is not served): keeps the
// listeners for the loader it builds.
package c.g.b.c.f.a;

import android.os.RemoteException;

public class q {
    private final String adUnitId;
    private bg nativeListener;
    private ws2 adListener;

    q(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void X1(bg listener) throws RemoteException {
        nativeListener = listener;
    }

    public void C2(a5 options) throws RemoteException {
    }

    public void k0(ws2 listener) throws RemoteException {
        adListener = listener;
    }

    public n c() throws RemoteException {
        return new n(nativeListener, adListener, adUnitId);
    }
}
