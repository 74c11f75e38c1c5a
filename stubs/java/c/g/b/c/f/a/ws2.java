// Stand-in for Google Mobile Ads' ad listener wrapper (the SDK is not served).
package c.g.b.c.f.a;

import c.g.b.c.a.c_2;

public class ws2 {
    final c_2 listener;

    public ws2(c_2 listener) {
        this.listener = listener;
    }
}
