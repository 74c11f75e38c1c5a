/*
 * Facebook Audience Network interstitial listener for the settings screen. The ad itself is read
 * from the activity's interstitialAd field rather than passed in. The progress dialog is closed at
 * every stage that ends the wait, and a loaded ad is shown. Closing the ad or any error finishes
 * the settings activity, so the screen always ends once the ad flow is over.
 */
package app.ads;

import android.app.ProgressDialog;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;

public class SettingsInterstitialListener implements InterstitialAdListener {
    public final Melvaria_SettingActivity activity;
    public final ProgressDialog progressDialog;

    public SettingsInterstitialListener(final Melvaria_SettingActivity activity, final ProgressDialog progressDialog) {
        this.activity = activity;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onInterstitialDismissed(final Ad ad) {
        this.progressDialog.dismiss();
        int state = Melvaria_SettingActivity.sharedState;
        // Finishing only after the user closes the ad keeps the settings screen under the
        // interstitial while it is visible.
        this.activity.finish();
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        this.progressDialog.dismiss();
        int state = Melvaria_SettingActivity.sharedState;
        // An error finishes the activity at once, so a failed ad does not hold the user here.
        this.activity.finish();
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        this.progressDialog.dismiss();
        // The activity's field is checked, so the ad registered with this listener has to be the
        // one stored there.
        if (this.activity.interstitialAd.isAdLoaded()) {
            this.activity.interstitialAd.show();
        }
    }

    @Override
    public void onAdClicked(final Ad ad) {
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(final Ad ad) {
        this.progressDialog.dismiss();
    }
}
