package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

public class HomeStatusNoOpListener implements c.a.b.p.a_2 {

    /**
     * The home activity argument is ignored; this listener keeps no state.
     */
    public HomeStatusNoOpListener(ViaBit_HomeActivityStatus status) {}
}
