/*
 * Renders an Audience Network native ad on the home screen. A load callback is acted on only if it
 * is for the ad held in status.nativeAd; otherwise the ad area is hidden. It inflates a native ad
 * unit into the home container and stores it in status.adView. It then adds the ad-choices view,
 * fills the advertiser, body, social context, sponsored label and call-to-action, and registers
 * the title and button for clicks. The error, click, impression and media callbacks do nothing.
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

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;
import melvaria.vividbits.vidbits.R;

public class HomeNativeAdListener implements NativeAdListener {

    public final ViaBit_HomeActivityStatus status;

    public HomeNativeAdListener(ViaBit_HomeActivityStatus status) {
        this.status = status;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only the ad object the activity currently holds is rendered; a callback for any other ad
        // hides the layout and returns.
        if (status.nativeAd == null || status.nativeAd != ad) {
            status.adLayout.setVisibility(View.GONE);
            return;
        }
        // Inflate Native ad into Container
        status.adLayout.setVisibility(View.VISIBLE);
        NativeAd nativeAd = status.nativeAd;
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        status.nativeAdLayout = status.findViewById(R.id.native_ad_container);
        // The inflater context comes from the static ViaBit_HomeActivityStatus.activity field, not
        // from the status instance this listener holds, so that field must be set before this
        // runs.
        status.adView = (LinearLayout) LayoutInflater.from(ViaBit_HomeActivityStatus.activity)
                .inflate(R.layout.native_ad_unit, status.nativeAdLayout, false);
        status.nativeAdLayout.addView(status.adView);

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = status.findViewById(R.id.ad_choices_container);
        // The AdOptionsView uses that same static context, and the ad-choices container is found
        // on the activity layout rather than inside adView.
        AdOptionsView adOptionsView = new AdOptionsView(ViaBit_HomeActivityStatus.activity, nativeAd, status.nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI
        MediaView nativeAdIcon = status.adView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = status.adView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = status.adView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = status.adView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = status.adView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = status.adView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = status.adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // Visibility follows hasCallToAction, with INVISIBLE keeping the button's space, while its
        // text is assigned in every case.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole adView is registered with distinct media and icon views, and only the title
        // and call-to-action button are made tappable.
        nativeAd.registerViewForInteraction(
                status.adView, nativeAdMedia, nativeAdIcon, clickableViews);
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
