// Stand-in for Audience Network's NativeAdBase (the SDK is not served): loads answer no fill
// unless a test sets a fill; a filled ad returns short texts.
package com.facebook.ads;

import android.content.Context;

public abstract class NativeAdBase implements Ad {
    public interface NativeLoadAdConfig {
    }

    public interface NativeAdLoadConfigBuilder {
        NativeAdLoadConfigBuilder withAdListener(NativeAdListener l);

        NativeLoadAdConfig build();
    }

    private static class LoadConfig implements NativeLoadAdConfig, NativeAdLoadConfigBuilder {
        NativeAdListener listener;

        @Override
        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener l) {
            listener = l;
            return this;
        }

        @Override
        public NativeLoadAdConfig build() {
            return this;
        }
    }

    private final String placementId;
    private NativeAdListener listener;
    private boolean loaded;

    public NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfig();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config instanceof LoadConfig ? ((LoadConfig) config).listener : null;
        AdSettings.answerLoad(this, listener, () -> loaded = true);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void unregisterView() {
    }

    /**
     * Once loaded, this gives the placement id as the advertiser name; a served ad gives the
     * advertiser's own name.
     */
    public String getAdvertiserName() {
        return loaded ? placementId : null;
    }

    public String getAdBodyText() {
        return loaded ? "Test ad" : null;
    }

    /**
     * This is always null here, even after a fill. A served ad can carry social context text.
     */
    public String getAdSocialContext() {
        return null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Install" : null;
    }

    public String getSponsoredTranslation() {
        return loaded ? "Sponsored" : null;
    }

    @Override
    public void destroy() {
        listener = null;
        loaded = false;
    }
}
