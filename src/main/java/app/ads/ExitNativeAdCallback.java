package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import c.g.b.c.f.a.ag;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import melvaria.vividbits.vidbits.Activity.Vid_ExitActivity;
import melvaria.vividbits.vidbits.R;

public class ExitNativeAdCallback implements c.g.b.c.a.b0.b_2.c_2 {
    public final Vid_ExitActivity activity;

    public ExitNativeAdCallback(Vid_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(c.g.b.c.a.b0.b_2 ad) {
        // Any earlier ad held in adManager has a() called on it before the new one replaces it, so
        // only the newest is kept.
        if (activity.adManager != null) {
            activity.adManager.a();
        }

        activity.adManager = ad;
        activity.adContainer = activity.findViewById(R.id.native_ad_containers);
        // Inflated with a null parent, so root layout params from the XML are not applied; the
        // container receives the view at the end.
        activity.nativeAdView = (NativeAdView) activity.
                getLayoutInflater()
                .inflate(R.layout.native_ad_unified, null);
        NativeAdView adView = activity.nativeAdView;
        // Every asset view is registered on the NativeAdView before values are filled and before
        // setNativeAd, so each asset has its view when the ad is bound.
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.e());
        // Optional text fields go INVISIBLE when null and keep their space; only the icon uses
        // GONE and collapses.
        if (ad.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.c());
        }
        if (ad.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.d());
        }
        // The icon is read through the concrete ag type; any other implementation throws
        // ClassCastException here.
        ag nativeAdImpl = (ag) ad;
        if (nativeAdImpl.c_4 == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.c_4.b);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.h() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.h());
        }
        if (ad.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.j());
        }
        if (ad.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // setNativeAd comes only after every asset view is set and filled.
        adView.setNativeAd(ad);
        // Clearing first keeps exactly one ad view in the container across reloads.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.nativeAdView);
    }

}
