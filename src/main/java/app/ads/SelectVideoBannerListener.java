package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;

public class SelectVideoBannerListener extends c.g.b.c.a.c_2 {

    public SelectVideoBannerListener(ViaVid_PlaySelectVideoActivity activity) {

    }

    /**
     * Failures are ignored; the activity argument is never stored.
     */
    @Override
    public void c(c.g.b.c.a.m error) {
        // Code to be executed when an ad request fails.
    }
}
