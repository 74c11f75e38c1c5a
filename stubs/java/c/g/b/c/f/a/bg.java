// Stand-in for Google Mobile Ads' native ad loaded listener wrapper (the SDK is not served).
package c.g.b.c.f.a;

import c.g.b.c.a.b0.b_2;

public class bg {
    final b_2.c_2 listener;

    public bg(b_2.c_2 listener) {
        this.listener = listener;
    }
}
