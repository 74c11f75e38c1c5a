// Stand-in for Google Mobile Ads' fallback native ad loader (the SDK is not served): loads do nothing.
package c.g.b.c.f.a;

import android.os.RemoteException;

public class s1 extends n {
    public s1(t1 stub) {
        super(null, null, null);
    }

    @Override
    public void T(i1 request) throws RemoteException {
    }
}
