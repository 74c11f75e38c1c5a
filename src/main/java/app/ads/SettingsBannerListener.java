/*
 * Banner ad listener for the settings screen whose failure handler is empty, so a failed banner
 * load leaves the screen unchanged.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;

public class SettingsBannerListener extends AdListener
{
    public SettingsBannerListener(final Melvaria_SettingActivity melvaria_SettingActivity) {
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
