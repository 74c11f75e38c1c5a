/*
 * Shows the exit confirmation screen and fills it with ads when a network connection is up.
 * onCreate wires the two buttons. Only when isNetworkAvailable reports a connection does it call
 * loadAd, which branches on Vid_MyApplication.adType: "admob" builds a native-ad loader with a
 * native callback, options and a banner listener, then issues one request, and any other value
 * adds a Facebook banner to native_ad_containers. After either branch, loadAd also starts a
 * Facebook native ad load handled by ExitNativeAdLoader. onCreate catches any exception thrown out
 * of loadAd and only prints it, so an ad failure does not stop the screen from opening.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import c.g.b.c.f.a.a5;
import c.g.b.c.f.a.au2;
import c.g.b.c.f.a.bg;
import c.g.b.c.f.a.dt2;
import c.g.b.c.f.a.h1;
import c.g.b.c.f.a.i1;
import c.g.b.c.f.a.q;
import c.g.b.c.f.a.s1;
import c.g.b.c.f.a.t1;
import c.g.b.c.f.a.ws2;
import c.g.b.c.f.a.wt2;
import c.g.b.c.f.a.xc;
import c.g.b.c.f.a.yt2;

import com.facebook.ads.AdSettings;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.ads.ExitBannerAdListener;
import app.ads.ExitNativeAdCallback;
import app.ads.ExitNativeAdLoader;

import java.util.Objects;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;

public class Vid_ExitActivity extends AppCompatActivity
{
    /**
     * The yes button closes the home screen together with this one, while the no button closes
     * only this screen.
     */
    public TextView noButton, yesButton;
    public AdView bannerAdView;
    public LinearLayout adContainer;
    public RelativeLayout adLayout;
    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public Activity activity;
    public NativeAd nativeAd;
    public com.google.android.gms.ads.nativead.NativeAd adManager;
    public NativeAdView nativeAdView;

    /**
     * method to load ad.
     */
    public final void loadAd()
    {
        // The connection is checked again here even though onCreate already checks it, so a direct
        // call to loadAd while offline does nothing.
        if (isNetworkAvailable())
        {
            // adType is compared by calling equals on it, so a null adType throws
            // NullPointerException, which the catch in onCreate prints.
            if (Vid_MyApplication.adType.equals("admob"))
            {
                ((RelativeLayout) findViewById(R.id.ad_layout)).setVisibility(View.VISIBLE);
                final String str = Vid_MyApplication.admobNativeId;
                Objects.requireNonNull(this, "context cannot be null");
                yt2 ads = au2.a.c;
                xc adapterCreator = new xc();
                Objects.requireNonNull(ads);
                final q adLoaderBuilder = (q) new wt2(ads, this, str, adapterCreator).d(this, false);

                // Each builder setup call has its own try, so a RemoteException in one is logged
                // and the remaining calls still run.
                try
                {
                    adLoaderBuilder.X1(new bg(new ExitNativeAdCallback(this)));
                }
                catch (RemoteException past)
                {
                    com.google.android.gms.ads.internal.AdLog.warn("Failed to add google native ad listener", past);
                }
                try
                {
                    adLoaderBuilder.C2(new a5(4, false, -1, false, 1, null, false, 0));
                }
                catch (RemoteException past)
                {
                    com.google.android.gms.ads.internal.AdLog.warn("Failed to specify native ad options", past);
                }
                try
                {
                    adLoaderBuilder.k0(new ws2(new ExitBannerAdListener(this)));
                }
                catch (RemoteException past)
                {
                    com.google.android.gms.ads.internal.AdLog.warn("Failed to set AdListener.", past);
                }

                com.google.android.gms.ads.AdLoader build;
                try
                {
                    // If building throws, a second AdLoader is created from new s1 and t1 objects,
                    // so build is non-null for the load calls below.
                    build = new com.google.android.gms.ads.AdLoader(this, adLoaderBuilder.c(), dt2.a);
                }
                catch (RemoteException e)
                {
                    com.google.android.gms.ads.internal.AdLog.error("Failed to build AdLoader.", e);
                    t1 fallbackLoader = new t1();
                    build = new com.google.android.gms.ads.AdLoader(this, new s1(fallbackLoader), dt2.a);
                }

                // The saved SHOW_NON_PERSONALIZE_ADS flag, false when never stored, decides the
                // request. When it is true, an extras bundle with npa set to "1" is attached under
                // the AdMobAdapter class name, which is the AdMob setting for non-personalized
                // ads.
                if (com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
                {
                    h1 adRequest1 = new h1();

                    adRequest1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
                    Bundle bundle = new Bundle();
                    bundle.putString("npa", "1");

                    adRequest1.b.putBundle(AdMobAdapter.class.getName(), bundle);

                    if (AdMobAdapter.class.equals(AdMobAdapter.class) && bundle.getBoolean("_emulatorLiveAds"))
                    {
                        adRequest1.d.remove("B3EEABB8EE11C2BE770B684D95219ECB");
                    }
                    i1 adRequestWrapper = new i1(adRequest1);

                    try
                    {
                        // Both branches use the same load call and differ only in the extras
                        // bundle. A RemoteException is logged and the load is not retried.
                        build.c_4.T(build.a.a(build.b, adRequestWrapper));
                    }
                    catch (RemoteException e2)
                    {
                        com.google.android.gms.ads.internal.AdLog.error("Failed to load ad.", e2);
                    }
                } else
                {
                    h1 adRequest1 = new h1();

                    adRequest1.d.add("B3EEABB8EE11C2BE770B684D95219ECB");

                    i1 adRequestWrapper = new i1(adRequest1);

                    try
                    {
                        build.c_4.T(build.a.a(build.b, adRequestWrapper));
                    }
                    catch (RemoteException e)
                    {
                        com.google.android.gms.ads.internal.AdLog.error("Failed to load ad.", e);
                    }
                }
            }
            else
            {
                LinearLayout adContainer = (LinearLayout) findViewById(R.id.native_ad_containers);
                String bannerPlacementId = Vid_MyApplication.admobBannerId;
                AdSettings.addTestDevice("20961e49-39e2-4930-bae6-24da51657ec5");
                // A banner is added only to an empty container, so a repeated loadAd does not
                // stack a second one.
                if (isNetworkAvailable() && adContainer.getChildCount() <= 0)
                {
                    bannerAdView = new AdView(this, Vid_MyApplication.fbBannerId, AdSize.BANNER_HEIGHT_50);
                    adContainer.addView(bannerAdView);
                    bannerAdView.loadAd();
                }
            }
            // This part sits outside the adType branch, so a Facebook native ad is requested for
            // every ad type each time loadAd runs.
            String bannerPlacementId = Vid_MyApplication.admobBannerId;
            AdSettings.addTestDevice("20961e49-39e2-4930-bae6-24da51657ec5");
            adLayout = (RelativeLayout) findViewById(R.id.ad_layout);
            nativeAd = new NativeAd(this, Vid_MyApplication.fbNativeId);
            nativeAd.loadAd((NativeAdBase.NativeLoadAdConfig) nativeAd.buildLoadAdConfig().withAdListener(new ExitNativeAdLoader(this)));
        }
    }

    @Override
    public void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_exit);

        yesButton = (TextView) findViewById(R.id.btn_yes);
        noButton = (TextView) findViewById(R.id.btn_no);
        activity = this;
        if (isNetworkAvailable())
        {
            try
            {
                loadAd();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
        }

        yesButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {

                // Finishes the home activity through its static activity field and then this one,
                // so the app leaves both screens.
                ViaBit_HomeActivityStatus.activity.finish();
                Vid_ExitActivity.this.finish();
            }
        });

        noButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // Only this screen closes, so the user returns to whatever activity is below it.
                Vid_ExitActivity.this.finish();
            }
        });
    }

    public final boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager;
        try
        {
            connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetworkInfo returns null when there is no default network. The resulting
            // NullPointerException is caught and reported as offline, as is any other failure.
            return connectivityManager.getActiveNetworkInfo().isConnectedOrConnecting();
        }
        catch (Exception e)
        {
            return false;
        }
    }
}
