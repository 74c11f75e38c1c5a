package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

/**
 * AdMob version of the native-row filler: when a native ad loads, it is placed into the activity's
 * items list at the bound position, and only that adapter row is redrawn.
 */
public class CategoryNativeBannerCallback implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final Vid_CategoryVideoListActivity activity;
    public final int position;

    public CategoryNativeBannerCallback(Vid_CategoryVideoListActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        // Same guard as the other row filler: nothing is done if the list has shrunk or the slot
        // is no longer null.
        if (activity.items.size() > position && activity.items.get(position) == null) {
            activity.items.set(position, ad);
            activity.videoAdapter.notifyItemChanged(position);
        }
    }
}
