package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

/**
 * Ad listener for category video list
 */
public class CategoryBannerAdListener extends c.g.b.c.a.c_2 {
    public final Vid_CategoryVideoListActivity activity;
    public final int position;

    public CategoryBannerAdListener(Vid_CategoryVideoListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void D() {

    }

    @Override
    public void c(c.g.b.c.a.m error) {
        // A failed banner request calls the activity's releaseAds; the stored position is not used
        // here.
        activity.releaseAds();
    }
}
