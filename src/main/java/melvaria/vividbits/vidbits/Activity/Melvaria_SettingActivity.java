/*
 * Sets up the settings screen and its ads. onCreate wires the three click handlers and, only when
 * the device is online, adds an AdMob banner to banner_container and starts a native ad load whose
 * result goes to SettingsNativeAdLoader. Back does not close the screen by itself: it shows a
 * loading dialog, creates an Audience Network interstitial, and passes that dialog to
 * SettingsInterstitialListener.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.DeveloperPageClickListener;
import app.ads.PrivacyPolicyClickListener;
import app.ads.SettingsBackClickListener;
import app.ads.SettingsBannerListener;
import app.ads.SettingsInterstitialListener;
import app.ads.SettingsNativeAdLoader;
import com.google.android.gms.ads.nativead.NativeAd;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;

/**
 * Settings: back, the privacy policy, the developer's store page, a banner and a native ad. Back
 * shows an interstitial, and its end closes the screen.
 */
public class Melvaria_SettingActivity extends AppCompatActivity {
    /**
     * Static, so one value is shared by every instance of this screen.
     */
    public static int sharedState = 0;
    /**
     * Replaced on each back press; the listeners receive this activity and can reach these fields
     * through it.
     */
    public InterstitialAd interstitialAd;
    public NativeAd nativeAd;
    public LinearLayout adContainer;
    public NativeAdView nativeAdView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        findViewById(R.id.back_button).setOnClickListener(new SettingsBackClickListener(this));
        findViewById(R.id.privacy_policy).setOnClickListener(new PrivacyPolicyClickListener(this));
        findViewById(R.id.developer_page).setOnClickListener(new DeveloperPageClickListener(this));
        // Offline, no ad views are created and the banner container stays empty.
        if (melvaria.vividbits.vidbits.utils.AppUtils.isOnline(this)) {
            com.google.android.gms.ads.AdView bannerView = new com.google.android.gms.ads.AdView(this);
            bannerView.setAdUnitId(Vid_MyApplication.admobBannerId);
            bannerView.setAdListener(new SettingsBannerListener(this));
            ((LinearLayout) findViewById(R.id.banner_container)).addView(bannerView);
            // The banner joins the container before its load starts, so it shows in place as soon
            // as an ad arrives.
            bannerView.loadAd(new com.google.android.gms.ads.AdRequest(new com.google.android.gms.ads.AdRequest.Builder()));
            c.g.b.c.f.a.q loaderBuilder = (c.g.b.c.f.a.q) new c.g.b.c.f.a.wt2(c.g.b.c.f.a.au2.a.c, this,
                    Vid_MyApplication.admobNativeId, new c.g.b.c.f.a.xc()).d(this, false);
            try {
                // The loaded native ad is handed to SettingsNativeAdLoader together with this
                // activity.
                loaderBuilder.X1(new c.g.b.c.f.a.bg(new SettingsNativeAdLoader(this)));
                loaderBuilder.c().T(new c.g.b.c.f.a.i1(new c.g.b.c.f.a.h1()));
            } catch (android.os.RemoteException e) {
                // A failed remote call is only logged, so the screen stays usable without the
                // native ad.
                com.google.android.gms.ads.internal.AdLog.error("Failed to load ad.", e);
            }
        }
    }

    @Override
    public void onBackPressed() {
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Ads Loading..please wait..");
        // Nothing here dismisses the dialog; it is passed to the listener below.
        progressDialog.show();
        // A new interstitial is made on every back press, so repeated presses each start their own
        // load.
        interstitialAd = new InterstitialAd(this, Vid_MyApplication.fbInterstitialId);
        interstitialAd.loadAd(interstitialAd.buildLoadAdConfig()
                .withAdListener(new SettingsInterstitialListener(this, progressDialog)).build());
    }
}
