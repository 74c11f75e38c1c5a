/*
 * Renders an Audience Network native banner ad inside a dialog on the video selection screen. When
 * a load callback arrives, it first checks that the ad is the one the activity currently holds in
 * nativeBannerAd. It then shows the container, inflates a native banner layout into the dialog's
 * ad container, adds the ad-choices view, fills the text fields and registers the title and
 * call-to-action button as clickable. The error, click, impression and media callbacks do nothing.
 */
package app.ads;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;

import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;
import melvaria.vividbits.vidbits.R;

public class DialogNativeAdListener implements NativeAdListener {

    public final RelativeLayout layout;
    public final ViaVid_PlaySelectVideoActivity activity;
    public final Dialog dialog;

    public DialogNativeAdListener(ViaVid_PlaySelectVideoActivity activity, RelativeLayout layout, Dialog dialog) {
        this.activity = activity;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // A callback for any ad other than the one the activity holds hides the container instead
        // of rendering it, so only the current ad is drawn.
        if (activity.nativeBannerAd == null || activity.nativeBannerAd != ad) {
            layout.setVisibility(View.GONE);
            return;
        }
        // Inflate Native Banner Ad into Container
        layout.setVisibility(View.VISIBLE);
        NativeBannerAd nativeAd = activity.nativeBannerAd;
        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        NativeAdLayout nativeAdLayout = dialog.findViewById(R.id.native_banner_ad_container);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // Inflate the Ad view.
        LinearLayout adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_unit, nativeAdLayout, false);
        nativeAdLayout.addView(adView);

        // Add the AdOptionsView
        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd, nativeAdLayout);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI
        TextView adTitle = adView.findViewById(R.id.native_ad_title);
        TextView adSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIcon = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        // The button's text is set in every case, but the button is shown only when the ad has a
        // call to action; INVISIBLE still keeps its space in the row.
        nativeAdCallToAction.setVisibility(
                nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        adTitle.setText(nativeAd.getAdvertiserName());
        adSocialContext.setText(nativeAd.getAdSocialContext());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(adTitle);
        clickableViews.add(nativeAdCallToAction);
        // The whole adView is registered and the MediaView receives the ad icon, but only the
        // title and button listed in clickableViews react to taps.
        nativeAd.registerViewForInteraction(
                adView, nativeAdIcon, clickableViews);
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
