/*
 * Renders an Audience Network native ad on the exit screen. A load callback is acted on only if it
 * is for the ad the activity holds in nativeAd; otherwise the ad area is hidden. It inflates a
 * native ad unit into the activity's container and keeps that view in activity.adView. It also
 * adds the ad-choices view, fills the text fields and registers the title and call-to-action for
 * clicks. The remaining callbacks do nothing.
 */
package app.ads;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.ArrayList;

import melvaria.vividbits.vidbits.Activity.Vid_ExitActivity;
import melvaria.vividbits.vidbits.R;

public class ExitNativeAdLoader implements NativeAdListener {

    public final Vid_ExitActivity activity;

    public ExitNativeAdLoader(Vid_ExitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Comparing identity with activity.nativeAd drops callbacks from any ad object that is no
        // longer the current one.
        if (activity.nativeAd == null || activity.nativeAd != ad) {
            activity.adLayout.setVisibility(View.GONE);
            return;
        }
        // Inflate Native Ad into Container
        activity.adLayout.setVisibility(View.VISIBLE);
        NativeAd nativeAd = activity.nativeAd;
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        activity.nativeAdLayout = activity.findViewById(R.id.native_ad_container);
        // The view is inflated against the container to get its layout params but not attached
        // there; the next line attaches it. The context used is activity.activity.
        activity.adView = (LinearLayout) LayoutInflater.from(activity.activity)
                .inflate(R.layout.native_ad_unit, activity.nativeAdLayout, false);
        activity.nativeAdLayout.addView(activity.adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = activity.findViewById(R.id.ad_choices_container);
        // The options view is built from the same ad and layout so the SDK can place its
        // ad-choices icon, but its container is looked up on the whole activity rather than inside
        // adView.
        AdOptionsView adOptionsView = new AdOptionsView(activity.activity, nativeAd, activity.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI
        MediaView nativeAdIcon = activity.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = activity.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = activity.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = activity.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = activity.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = activity.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = activity.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Visibility follows hasCallToAction, with INVISIBLE keeping the button's space, and the
        // button's text is set either way.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // Registers the whole ad view with separate media and icon views, but only the title and
        // button in clickableViews respond to taps.
        nativeAd.registerViewForInteraction(
                activity.adView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    @Override
    public void onAdClicked(Ad ad) {
        // Native ad clicked
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        // Native ad failed to load
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Native ad impression
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Native ad finished downloading all assets
    }
}
