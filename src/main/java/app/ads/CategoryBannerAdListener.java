/*
 * Banner ad listener for the category video list that reacts only to a failed load, asking the
 * activity to release its ads; clicks do nothing.
 */
package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

/**
 * Ad listener for category video list
 */
public class CategoryBannerAdListener extends com.google.android.gms.ads.AdListener {
    public final Vid_CategoryVideoListActivity activity;
    public final int position;

    public CategoryBannerAdListener(Vid_CategoryVideoListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void onAdFailedToLoad(com.google.android.gms.ads.LoadAdError error) {
        // The error details are not inspected, so every failure cause leads to the same releaseAds
        // call.
        activity.releaseAds();
    }
}
