/*
 * Renders an AdMob native ad on the exit screen. On each load it destroys the ad previously held
 * in activity.adManager and keeps the new ad there. It then inflates a fresh NativeAdView, maps
 * each asset view by id, fills those views from the ad and swaps the result into the activity's
 * native ad container. Each optional asset is checked for null and hidden when it is missing.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.internal.ads.NativeAdImpl;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import melvaria.vividbits.vidbits.Activity.Vid_ExitActivity;
import melvaria.vividbits.vidbits.R;

public class ExitNativeAdCallback implements com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener {
    public final Vid_ExitActivity activity;

    public ExitNativeAdCallback(Vid_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(com.google.android.gms.ads.nativead.NativeAd ad) {
        // Destroying the previous ad before the reference is replaced releases its resources; on
        // the first load the field is null and this step is skipped.
        if (activity.adManager != null) {
            activity.adManager.destroy();
        }

        activity.adManager = ad;
        activity.adContainer = activity.findViewById(R.id.native_ad_containers);
        activity.nativeAdView = (NativeAdView) activity.
                getLayoutInflater()
                .inflate(R.layout.native_ad_unified, null);
        NativeAdView adView = activity.nativeAdView;
        adView.setMediaView((MediaView) adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        // These setters tell the NativeAdView which child shows each asset, so the SDK can
        // attribute clicks and impressions to those views.
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        ((TextView) adView.getHeadlineView()).setText(ad.getHeadline());
        // A missing text asset uses INVISIBLE, which keeps its space, while a missing icon further
        // down uses GONE, which collapses it.
        if (ad.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(ad.getBody());
        }
        if (ad.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(ad.getCallToAction());
        }
        // The icon is read through the concrete NativeAdImpl type; any other implementation throws
        // ClassCastException here.
        NativeAdImpl nativeAdImpl = (NativeAdImpl) ad;
        if (nativeAdImpl.icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAdImpl.icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (ad.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(ad.getPrice());
        }
        if (ad.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(ad.getStore());
        }
        // getStarRating returns a Double, so it is null-checked here and then converted to float
        // for the RatingBar.
        if (ad.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(ad.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (ad.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(ad.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view has been filled and its visibility set.
        adView.setNativeAd(ad);
        // Clearing the container first leaves exactly one ad view in it, even when several loads
        // arrive one after another.
        activity.adContainer.removeAllViews();
        activity.adContainer.addView(activity.nativeAdView);
    }

}
