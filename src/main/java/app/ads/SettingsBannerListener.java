package app.ads;

import lib.play.services.sdk.ads.AdEventListener;
import lib.play.services.sdk.ads.AdLoadError;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;

/**
 * Banner listener for settings; load failures are ignored and the activity is not stored.
 */
public class SettingsBannerListener extends AdEventListener
{
    public SettingsBannerListener(final Melvaria_SettingActivity melvaria_SettingActivity) {
    }

    @Override
    public void onAdFailedToLoad(AdLoadError error) {
    }
}
