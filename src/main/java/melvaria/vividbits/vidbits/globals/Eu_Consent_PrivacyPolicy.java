/*
 * Records the user's ad-personalisation choice and closes the screen. Each button calls choose
 * with its own flag, and choose writes the flag to FastSave's preferences and then finishes.
 */
package melvaria.vividbits.vidbits.globals;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.appizona.yehiahd.fastsave.FastSave;

import melvaria.vividbits.vidbits.R;

/**
 * The privacy policy with the EU consent choice: personalised or non-personalised ads, kept under
 * SHOW_NON_PERSONALIZE_ADS, which every ad request reads.
 */
public class Eu_Consent_PrivacyPolicy extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        findViewById(R.id.btn_personalized).setOnClickListener(v -> choose(false));
        findViewById(R.id.btn_non_personalized).setOnClickListener(v -> choose(true));
    }

    /**
     * true stores non-personalised ads and false stores personalised ones. apply writes in the
     * background, so finish does not wait for the disk.
     */
    public void choose(boolean nonPersonalised) {
        // Called first so that a missing FastSave setup fails here, before sharedPreferences is
        // used.
        FastSave.getInstance();
        FastSave.sharedPreferences.edit().putBoolean("SHOW_NON_PERSONALIZE_ADS", nonPersonalised).apply();
        finish();
    }
}
