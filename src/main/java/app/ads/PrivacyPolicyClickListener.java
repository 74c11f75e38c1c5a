/*
 * Click listener on the settings screen that opens the Eu_Consent_PrivacyPolicy activity. It uses
 * an explicit intent with the settings activity as the context, and no result is expected back.
 */
package app.ads;

import android.content.Intent;
import android.view.View;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;
import melvaria.vividbits.vidbits.globals.Eu_Consent_PrivacyPolicy;

public class PrivacyPolicyClickListener implements View.OnClickListener {
    public final Melvaria_SettingActivity activity;

    public PrivacyPolicyClickListener(final Melvaria_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        int state = Melvaria_SettingActivity.sharedState;
        this.activity.startActivity(new Intent(this.activity, Eu_Consent_PrivacyPolicy.class));
    }
}
