/*
 * Runs the launch splash. onCreate makes the window full-screen, refreshes the stored Facebook and
 * AdMob interstitial IDs and the app name in Vid_MyApplication, then schedules the next step:
 * SplashAdRunnable after 500 ms when online, or SplashFinishRunnable after 2000 ms when offline.
 * openHomeActivity starts ViaBit_HomeActivityStatus and finishes the splash, and adListener calls
 * it when a full-screen ad is dismissed.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.view.WindowManager;

import com.appizona.yehiahd.fastsave.FastSave;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.facebook.ads.InterstitialAd;

import app.ads.SplashAdRunnable;
import app.ads.SplashFinishRunnable;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;

public class Vid_SplashScreenActivity extends Activity
{
    public static final int DEFAULT_FLAG = 0;
    public InterstitialAd interstitialAd;
    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;
    public AdRequest adRequest;
    /**
     * Dismissal sends the user on to the home screen; showing does nothing.
     */
    public FullScreenContentCallback adListener = new FullScreenContentCallback()
    {
        @Override
        public void onAdDismissedFullScreenContent()
        {
            openHomeActivity(Vid_SplashScreenActivity.this);
        }

        @Override
        public void onAdShowedFullScreenContent()
        {
        }
    };

    public static void openHomeActivity(Vid_SplashScreenActivity splashScreenActivity) {
        splashScreenActivity.startActivity(new Intent(splashScreenActivity, ViaBit_HomeActivityStatus.class));
        // Finishing after startActivity takes the splash off the back stack, so Back from the home
        // screen does not return here.
        splashScreenActivity.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, the whole task moves to the background instead of
        // showing an earlier screen.
        moveTaskToBack(true);
        finish();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // The title feature is requested before setContentView, because Android requires window
        // features to be set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(bundle);
        // Values saved under fbint and admobint replace the built-in IDs, and when a key is
        // missing the current value is kept.
        Vid_MyApplication.fbInterstitialId = FastSave.getInstance().getString("fbint", Vid_MyApplication.fbInterstitialId);
        Vid_MyApplication.admobInterstitialId = FastSave.getInstance().getString("admobint", Vid_MyApplication.admobInterstitialId);
        setContentView(R.layout.mvbits_status_splash);

        Vid_MyApplication.appName = getApplicationContext().getString(R.string.app_name);
        boolean isNetworkAvailable = false;
        try {
            // A null active network throws inside the try and leaves the flag false, which takes
            // the offline path.
            isNetworkAvailable = ((ConnectivityManager) getSystemService("connectivity")).getActiveNetworkInfo().isConnectedOrConnecting();
        } catch (Exception e) {
        }

        if (isNetworkAvailable) {
            Handler handler = new Handler(Looper.getMainLooper());
            Runnable task = new SplashAdRunnable(this);
            handler.postDelayed(task, 500);
        } else {
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread inside onCreate.
            Handler handler = new Handler();
            Runnable task = new SplashFinishRunnable(this);
            handler.postDelayed(task, 2000);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
