/*
 * Sends a click on its view to the settings activity's onBackPressed, so the click acts exactly
 * like the system back key.
 */
package app.ads;

import android.view.View;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;

public class SettingsBackClickListener implements View.OnClickListener {
    public final Melvaria_SettingActivity activity;

    public SettingsBackClickListener(final Melvaria_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        this.activity.onBackPressed();
    }
}
