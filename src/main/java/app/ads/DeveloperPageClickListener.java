/*
 * Opens the developer's page on the Play Store with a VIEW intent, in whichever app handles its
 * web address.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;
import melvaria.vividbits.vidbits.Vid_MyApplication;

public class DeveloperPageClickListener implements View.OnClickListener {
    public final Melvaria_SettingActivity activity;

    public DeveloperPageClickListener(final Melvaria_SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(final View view) {
        String developerId = Vid_MyApplication.developerId;
        Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Example Studio");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        try {
            this.activity.startActivity(intent);
        }
        catch (ActivityNotFoundException e) {
            // When no app can open the page, the failure is only logged, so the click does nothing
            // visible.
            e.printStackTrace();
        }
    }
}
