package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_ExitActivity;

public class ExitBannerAdListener extends com.google.android.gms.ads.AdListener {

    /**
     * The activity argument is not stored; this listener keeps no state.
     */
    public ExitBannerAdListener(Vid_ExitActivity activity) {

    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // Code to be executed when an ad request fails.
    }

}
