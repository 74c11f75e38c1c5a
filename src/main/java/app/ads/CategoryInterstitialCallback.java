package app.ads;

import melvaria.vividbits.vidbits.Activity.Vid_CategoryVideoListActivity;

public class CategoryInterstitialCallback extends c.g.b.c.a.z.b_2 {
    public final Vid_CategoryVideoListActivity activity;

    public CategoryInterstitialCallback(Vid_CategoryVideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.b.c.a.m error) {
        // On failure the ad reference is cleared, the dialog closed, and the held pendingIntent is
        // started anyway.
        this.activity.rewardedAd = null;
        activity.progressDialog.dismiss();
        activity.startActivity(activity.pendingIntent);
    }

    @Override
    public void b(Object result) {
        // On success the result is stored on the activity before the dialog closes.
        activity.rewardedAd = (c.g.b.c.a.z.a_2) result;
        activity.progressDialog.dismiss();

        if (activity.rewardedAd != null) {
            activity.rewardedAd.d(activity);
        }

        activity.rewardedAd.b(activity.adListener);
    }
}
