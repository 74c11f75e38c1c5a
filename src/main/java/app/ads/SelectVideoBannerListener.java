package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;

public class SelectVideoBannerListener extends com.google.android.gms.ads.AdListener {

    public SelectVideoBannerListener(ViaVid_PlaySelectVideoActivity activity) {

    }

    /**
     * Failures are ignored; the activity argument is never stored.
     */
    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // Code to be executed when an ad request fails.
    }
}
