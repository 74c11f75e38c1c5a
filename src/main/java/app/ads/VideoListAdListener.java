/*
 * Facebook Audience Network interstitial listener for the video list, shown before the list opens
 * its pending intent. The activity's loading dialog is closed at each stage, and a loaded ad is
 * shown. The activity's pendingIntent is started only once the ad is closed or fails, so
 * navigation happens in both cases.
 */
package app.ads;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;

public class VideoListAdListener implements InterstitialAdListener
{
    public final ViVidVideoListActivity activity;

    public VideoListAdListener(ViVidVideoListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDismissed(Ad ad)
    {
        this.activity.loadingDialog.dismiss();
        // pendingIntent must be set on the activity before the ad load begins, because it is
        // started here when the ad goes away.
        this.activity.startActivity(this.activity.pendingIntent);
    }

    @Override
    public void onError(Ad ad, AdError adError)
    {
        this.activity.loadingDialog.dismiss();
        // An ad error navigates straight away, so the user never waits on a failed ad.
        this.activity.startActivity(this.activity.pendingIntent);
    }

    @Override
    public void onAdLoaded(Ad ad)
    {
        this.activity.loadingDialog.dismiss();
        // show is only called once the SDK reports the ad as loaded.
        if (this.activity.interstitialAd.isAdLoaded()) {
            this.activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(Ad ad)
    {
    }

    @Override
    public void onLoggingImpression(Ad ad)
    {
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad)
    {
        this.activity.loadingDialog.dismiss();
    }
}
