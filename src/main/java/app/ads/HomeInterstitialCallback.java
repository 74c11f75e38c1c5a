package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

public class HomeInterstitialCallback extends c.g.b.c.a.z.b_2 {

    public final ViaBit_HomeActivityStatus status;

    public HomeInterstitialCallback(ViaBit_HomeActivityStatus status) {
        this.status = status;
    }

    @Override
    public void a(c.g.b.c.a.m error) {
        // On failure the ad is cleared and the created-videos screen opens directly, so a missing
        // ad does not block the user.
        status.admobInterstitialAd = null;
        status.progressDialog.dismiss();
        ViaBit_HomeActivityStatus.openCreatedVideos(status);
    }

    @Override
    public void b(Object result) {
        // On success the result is kept on the activity before the progress dialog closes.
        status.admobInterstitialAd = (c.g.b.c.a.z.a_2) result;
        status.progressDialog.dismiss();

        if (status.admobInterstitialAd != null) {
            status.admobInterstitialAd.d(status);
        }

        status.admobInterstitialAd.b(status.fullScreenCallback);
    }
}
