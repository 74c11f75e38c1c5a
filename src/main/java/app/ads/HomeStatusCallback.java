package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

/**
 * String callback for home activity
 */
public class HomeStatusCallback implements c.a.b.p.b_2<String> {
    public final ViaBit_HomeActivityStatus status;

    /**
     * Holds the home activity; no callback method is overridden here.
     */
    public HomeStatusCallback(ViaBit_HomeActivityStatus status) {
        this.status = status;
    }
}
