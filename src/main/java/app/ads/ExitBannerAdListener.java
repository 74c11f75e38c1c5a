package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_ExitActivity;

public class ExitBannerAdListener extends c.g.b.c.a.c_2 {

    /**
     * The activity argument is not stored; this listener keeps no state.
     */
    public ExitBannerAdListener(Vid_ExitActivity activity) {

    }

    @Override
    public void c(c.g.b.c.a.m error) {
        // Code to be executed when an ad request fails.
    }

}
