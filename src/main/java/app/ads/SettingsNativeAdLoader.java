/*
 * Renders a Google Mobile Ads native ad into the settings screen as soon as one loads. Any ad the
 * activity already holds is destroyed and replaced, and a fresh native_ad_unified view is
 * inflated. Each asset view is registered with the NativeAdView, and each optional asset is filled
 * in or hidden. Finally the ad is bound and the view becomes the only child of the activity's ad
 * container. The activity's nativeAd, adContainer and nativeAdView fields are overwritten on every
 * load.
 */
package app.ads;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.NativeAdImpl;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;
import melvaria.vividbits.vidbits.R;

public class SettingsNativeAdLoader implements NativeAd.OnNativeAdLoadedListener {
    public final Melvaria_SettingActivity activity;

    public SettingsNativeAdLoader(final Melvaria_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNativeAdLoaded(final NativeAd nativeAd) {
        // The old ad is destroyed before its reference is replaced; otherwise each reload would
        // leave the previous ad alive and never destroyed.
        if (this.activity.nativeAd != null) {
            this.activity.nativeAd.destroy();
        }
        this.activity.nativeAd = nativeAd;
        // The container is looked up again on each load, so the lookup works no matter when the
        // first ad arrives.
        this.activity.adContainer = (LinearLayout)this.activity.findViewById(R.id.linearAds);
        // The view is inflated with no parent because it is only attached to the container at the
        // end, after all its assets are filled.
        this.activity.nativeAdView = (NativeAdView)this.activity.getLayoutInflater().inflate(R.layout.native_ad_unified, null);
        final NativeAdView adView = this.activity.nativeAdView;
        // Registering each asset view tells the SDK which view shows which asset, so clicks and
        // impressions on them are tracked. All of this has to happen before setNativeAd binds the
        // ad.
        adView.setMediaView((MediaView)adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView)adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // A missing optional asset is made INVISIBLE, which keeps its space in the layout. Only
        // the icon below is removed with GONE.
        if (nativeAd.getBody() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView)adView.getBodyView()).setText(nativeAd.getBody());
        }
        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button)adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        // The icon is read from the internal NativeAdImpl field, so the cast assumes the loaded ad
        // is that implementation class.
        if (((NativeAdImpl)nativeAd).icon == null) {
            adView.getIconView().setVisibility(View.GONE);
        }
        else {
            ((ImageView)adView.getIconView()).setImageDrawable(((NativeAdImpl)nativeAd).icon.drawable);
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
        }
        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        }
        else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
        }
        // The rating arrives as a Double and goes to the RatingBar as a float, so for example 4.5
        // becomes 4.5f.
        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        }
        else {
            ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }
        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        }
        else {
            ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }
        // The ad is bound only after every asset view is registered and filled, so the SDK
        // attaches to a complete view.
        adView.setNativeAd(nativeAd);
        // Clearing the container first leaves exactly one ad view in it, even after many loads.
        this.activity.adContainer.removeAllViews();
        this.activity.adContainer.addView(this.activity.nativeAdView);
    }
}
