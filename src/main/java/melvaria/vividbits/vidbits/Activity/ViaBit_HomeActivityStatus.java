/*
 * Home screen of the app. On creation it asks for any missing storage permissions, subscribes to a
 * messaging topic, starts an update-check service, wires up the tiles, buttons and popup menu, and
 * fetches a more-apps list. Going to create a video, to my videos, or back first passes through an
 * interstitial ad. The shared field clickType records which action started it, and the ad listener
 * reads it on dismiss or error to choose the next activity. updateReceiver is registered in
 * onResume and unregistered in onPause, so update broadcasts are only handled while the screen is
 * in the foreground.
 */
package melvaria.vividbits.vidbits.Activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.messaging.FirebaseMessaging;

import app.ads.StatusSuccessListener;
import app.ads.PlayStoreClickListener;
import app.ads.DialogCancelListener;
import app.ads.HomeStatusCallback;
import app.ads.HomeStatusNoOpListener;
import app.ads.HomeInterstitialCallback;
import app.ads.HomeNativeAdListener;

import java.util.ArrayList;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;
import melvaria.vividbits.vidbits.globals.Eu_Consent_PrivacyPolicy;
import melvaria.vividbits.vidbits.models.Vid_PlayerModelStatus;

public class ViaBit_HomeActivityStatus extends AppCompatActivity {

    /**
     * Four tiles, each paired with the label on the next line. A click on a tile opens a
     * confirmation dialog titled with its label, and that dialog leads to the matching URL field.
     */
    public ImageView imgCallHistory, imgHindiEng, imgCalender, imgVolte;
    public TextView txtHistory, txtHindi, txtCalender, txtVolte;
    /**
     * Static, so it is shared by every instance of this class and refers to whichever instance ran
     * onCreate most recently.
     */
    public static Activity activity;
    /**
     * Rebuilt on every tile click. The no and yes handlers read this field rather than a local, so
     * they act on the most recently built dialog.
     */
    public Dialog statusDialog;
    public TextView txtAdsBy;
    public ArrayList<Vid_PlayerModelStatus> statusList = new ArrayList<>();
    public LinearLayout layoutAds;
    /**
     * These start empty. Each yes handler parses whatever the field holds at the moment it is
     * pressed, so any value must be set before then.
     */
    public String hindiUrl = "", historyUrl = "", volteUrl = "", calenderUrl = "";
    /**
     * Kept as a field so updateReceiver can stop the same service that onCreate started.
     */
    public Intent updateIntent;
    public TextView txtPrivacy;
    public RelativeLayout layoutMyVideo, layoutCreateVideo, adLayout;
    public AdRequest adRequest;
    /**
     * 1 means create video, 2 means back, 3 means my videos. It is set just before an ad is
     * requested and read when that ad closes or fails to load. Any other value leads to no
     * navigation.
     */
    public int clickType;
    /**
     * A field rather than a local because onAdLoaded reads it back to check and show the ad. Each
     * call of showInterstitialAd replaces it.
     */
    public InterstitialAd interstitialAd;
    public ProgressDialog progressDialog;

    public com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitialAd;

    public NativeAdLayout nativeAdLayout;
    public LinearLayout adView;
    public NativeAd nativeAd;

    /**
     * Checked one by one in onCreate, and only those not yet granted are requested.
     */
    public String[] permissions = {android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Must match the case label in onRequestPermissionsResult; if one changes without the other,
     * denials are no longer handled.
     */
    public int permissionRequestCode = 100;


    /**
     * Both methods dismiss progressDialog, which is assigned only in loadInterstitialAdmob.
     * Dismissal also opens the created-videos list; showing only dismisses.
     */
    public FullScreenContentCallback fullScreenCallback = new FullScreenContentCallback() {
        @Override
        public void onAdDismissedFullScreenContent() {
            progressDialog.dismiss();
            openCreatedVideos(ViaBit_HomeActivityStatus.this);
        }

        @Override
        public void onAdShowedFullScreenContent() {
            progressDialog.dismiss();
        }
    };

    /**
     * Static and given the activity explicitly, so callbacks such as fullScreenCallback can open
     * the created-videos list without their own context.
     */
    public static void openCreatedVideos(ViaBit_HomeActivityStatus mActivity) {
        mActivity.startActivity(new Intent(mActivity, Vivid_CreatedVideosListActivity.class));
    }

    /**
     * Does nothing when offline. When online it looks up the ad container, creates a native ad
     * with the application's placement id and starts loading it. HomeNativeAdListener receives the
     * outcome of the load.
     */
    public static void loadNativeAd(ViaBit_HomeActivityStatus mActivity) {
        if (mActivity.isOnline()) {
            AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

            // Looked up here rather than in onCreate, so adLayout stays null until this method has
            // run while online.
            mActivity.adLayout = (RelativeLayout) mActivity.findViewById(R.id.ad_layout);
            mActivity.nativeAd = new NativeAd(mActivity, Vid_MyApplication.fbNativeId);
            NativeAdBase.NativeAdLoadConfigBuilder nativeAdLoadConfigBuilder = mActivity.nativeAd.buildLoadAdConfig();
            nativeAdLoadConfigBuilder.withAdListener(new HomeNativeAdListener(mActivity));

            mActivity.nativeAd.loadAd(nativeAdLoadConfigBuilder.build());
        }
    }

    @Override
    public void onBackPressed() {
        // Setting clickType to 2 makes the ad callbacks open the exit screen. super.onBackPressed
        // is not called, so back never closes this screen directly; offline it goes straight to
        // the exit screen.
        clickType = 2;
        if (isOnline()) {
            showInterstitialAd();
        } else {
            startActivity(new Intent(ViaBit_HomeActivityStatus.this, Vid_ExitActivity.class));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mvbits_player_home);

        // The task result goes to StatusSuccessListener. Passing this activity to
        // addOnCompleteListener ties the listener to the activity's lifecycle, so it is removed
        // when the activity stops.
        FirebaseMessaging.getInstance().subscribeToTopic("vid_lyrical_video")
                .addOnCompleteListener(this, new StatusSuccessListener(this, "vid_lyrical_video"));

        activity = this;

        // Collects only the permissions not yet granted. For example, if read is granted and write
        // is not, the request holds just the write permission, and no prompt appears when both are
        // granted.
        ArrayList<String> reqPermission = new ArrayList<String>();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                reqPermission.add(permission);
            }
        }

        if (!reqPermission.isEmpty()) {
            // The array is sized to the list, so toArray fills and returns this same array instead
            // of allocating another.
            String[] req = new String[reqPermission.size()];
            req = reqPermission.toArray(req);
            ActivityCompat.requestPermissions(this, req, permissionRequestCode);
        }

        // startService can throw, for example when the app is not allowed to start a service from
        // the background. The failure is only logged and the screen still loads.
        try {
            updateIntent = new Intent(this, Viabit_update_checker.class);
            startService(updateIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        layoutCreateVideo = (RelativeLayout) findViewById(R.id.linear_create_video);
        layoutMyVideo = (RelativeLayout) findViewById(R.id.linear_my_video);
        txtPrivacy = (TextView) findViewById(R.id.linear_privacy);


        layoutCreateVideo.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Unlike the back button, going offline here shows a toast and navigates nowhere.
                clickType = 1;

                if (isOnline()) {
                    showInterstitialAd();
                } else {
                    Toast.makeText(ViaBit_HomeActivityStatus.this, " Sorry, No Internet Connection..!", Toast.LENGTH_SHORT).show();
                }
            }
        });

        layoutMyVideo.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                clickType = 3;
                // For AdMob, offline does nothing at all. For other ad types, showInterstitialAd
                // runs without a connectivity check, and its error callback still opens the
                // created-videos list.
                if (Vid_MyApplication.adType.equals("admob")) {
                    if (isOnline()) {
                        loadInterstitialAdmob();
                    }
                } else {
                    showInterstitialAd();
                }
            }
        });

        txtPrivacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(ViaBit_HomeActivityStatus.this,  Eu_Consent_PrivacyPolicy.class));
            }
        });


        ImageView settIcon = (ImageView) findViewById(R.id.iv_settings);


        ImageView more = (ImageView) findViewById(R.id.img_menu);
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopupMenu popup = new PopupMenu(ViaBit_HomeActivityStatus.this, view);
                // Returning true marks an item as handled. The default returns false for any id
                // not listed.
                popup.setOnMenuItemClickListener(item -> {
                    switch (item.getItemId()) {
                        case R.id.share_item:
                            final Activity context = ViaBit_HomeActivityStatus.this;
                            final ShareCompat.IntentBuilder intent = ShareCompat.IntentBuilder.from(context);
                            // The shared text is the store listing URL built from this app's
                            // package name.
                            intent.setText("http://play.google.com/store/apps/details?id=" + getPackageName());
                            intent.setType("text/plain");
                            context.startActivity(Intent.createChooser(intent.getIntent(), "Chooser title"));
                            return true;
                        case R.id.rate_app_item:
                            String shareBody = "https://play.google.com/store/apps/details?id=" + getPackageName();
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(shareBody)));
                            return true;
                        case R.id.more_app_item:
                            Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio");

                            Intent vMmoreApp = new Intent("android.intent.action.VIEW", uri);
                            // Only this branch catches a missing handler, so a device with no
                            // viewer for the link just logs it instead of crashing.
                            try {
                                startActivity(vMmoreApp);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                            return true;
                        case R.id.privacy_item:
                            startActivity(new Intent(ViaBit_HomeActivityStatus.this, Eu_Consent_PrivacyPolicy.class));
                            return true;
                        default:
                            return false;
                    }
                });
                popup.inflate(R.menu.popup_menu);
                popup.show();
            }
        });


        settIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(ViaBit_HomeActivityStatus.this, Melvaria_SettingActivity.class));
            }
        });


        txtAdsBy = (TextView) findViewById(R.id.adsby);
        layoutAds = (LinearLayout) findViewById(R.id.layout);

        imgCallHistory = (ImageView) findViewById(R.id.callhistory);
        imgHindiEng = (ImageView) findViewById(R.id.hindieng);
        imgCalender = (ImageView) findViewById(R.id.calender);
        imgVolte = (ImageView) findViewById(R.id.volte);
        txtHistory = (TextView) findViewById(R.id.txthistory);
        txtHindi = (TextView) findViewById(R.id.txthhindi);
        txtCalender = (TextView) findViewById(R.id.txtcalender);
        txtVolte = (TextView) findViewById(R.id.txtvolte);

        // A press only highlights the label; lifting the finger opens the ads policy page
        layoutAds.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction()) {
                // Returning true on ACTION_DOWN makes the view receive the rest of the gesture.
                // Without it, the UP event that opens the policy page would never arrive.
                case MotionEvent.ACTION_DOWN:
                    txtAdsBy.setTextColor(Color.RED);
                    return true;

                // break falls through to the browser launch, so releasing both resets the colour
                // and opens the page. Moves and other events in between open nothing.
                case MotionEvent.ACTION_UP:
                    txtAdsBy.setTextColor(Color.WHITE);
                    break;

                default:
                    return true;
            }
            Intent browserIntent = new Intent(
                    "android.intent.action.VIEW");
            browserIntent.setData(Uri
                    .parse("https://www.vendor.example/ads/policy.htm"));
            startActivity(browserIntent);
            return false;
        });
        // Same gesture handling on the label itself, so touches that land on the label behave like
        // touches on the surrounding layout.
        txtAdsBy.setOnTouchListener((view, motionEvent) -> {

            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    txtAdsBy.setTextColor(Color.RED);
                    return true;

                case MotionEvent.ACTION_UP:
                    txtAdsBy.setTextColor(Color.WHITE);
                    break;

                default:
                    return true;
            }
            Intent browserIntent = new Intent(
                    "android.intent.action.VIEW");
            browserIntent.setData(Uri
                    .parse("https://www.vendor.example/ads/policy.htm"));
            startActivity(browserIntent);
            return false;
        });


        imgCallHistory.setOnClickListener(new View.OnClickListener() {


            @SuppressLint("SetTextI18n")
            @Override
            public void onClick(View v) {

                // A new dialog is built on each click. requestFeature must run before
                // setContentView, because a window feature cannot be requested once content has
                // been added.
                statusDialog = new Dialog(ViaBit_HomeActivityStatus.this);
                statusDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                statusDialog.setContentView(R.layout.mvbits_status_get);
                statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                TextView title = statusDialog.findViewById(R.id.textviewtitle);
                TextView dis = statusDialog.findViewById(R.id.textviewmsg);
                title.setText(txtHistory.getText());
                // The message is built from the tile's label. A label "X" gives "Are you sure you
                // want to open X in Play Store?"
                dis.setText("Are you sure you want to open " + txtHistory.getText() + " in Play Store?");
                Button no = statusDialog.findViewById(R.id.no);
                Button yes = statusDialog.findViewById(R.id.yes);

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // cancel also fires any cancel listener; none is set on these dialogs, so
                        // here it behaves like dismiss.
                        statusDialog.cancel();
                    }
                });

                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is parsed at press time, so a change to historyUrl after the
                        // dialog opened is still picked up.
                        Intent browserIntent = new Intent(
                                "android.intent.action.VIEW");
                        browserIntent.setData(Uri
                                .parse(historyUrl));
                        startActivity(browserIntent);
                        statusDialog.dismiss();


                    }
                });

                statusDialog.show();

            }
        });

        // Same flow as the call-history tile, using the volte label and volteUrl. Its window calls
        // also run before setContentView.
        imgVolte.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                statusDialog = new Dialog(ViaBit_HomeActivityStatus.this);
                statusDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                statusDialog.setContentView(R.layout.mvbits_status_get);

                TextView title = statusDialog.findViewById(R.id.textviewtitle);
                TextView dis = statusDialog.findViewById(R.id.textviewmsg);

                title.setText(txtVolte.getText());
                dis.setText("Are you sure you want to open " + txtVolte.getText() + " in Play Store?");
                Button no = statusDialog.findViewById(R.id.no);
                Button yes = statusDialog.findViewById(R.id.yes);

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusDialog.cancel();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent = new Intent(
                                "android.intent.action.VIEW");
                        browserIntent.setData(Uri
                                .parse(volteUrl));
                        startActivity(browserIntent);
                        statusDialog.dismiss();


                    }
                });

                statusDialog.show();
            }
        });

        // Same flow as the call-history tile, using the calendar label and calenderUrl.
        imgCalender.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                statusDialog = new Dialog(ViaBit_HomeActivityStatus.this);
                statusDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                statusDialog.setContentView(R.layout.mvbits_status_get);

                TextView title = statusDialog.findViewById(R.id.textviewtitle);
                TextView dis = statusDialog.findViewById(R.id.textviewmsg);

                title.setText(txtCalender.getText());
                dis.setText("Are you sure you want to open " + txtCalender.getText() + " in Play Store?");
                Button no = statusDialog.findViewById(R.id.no);
                Button yes = statusDialog.findViewById(R.id.yes);

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusDialog.cancel();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent browserIntent = new Intent(
                                "android.intent.action.VIEW");
                        browserIntent.setData(Uri
                                .parse(calenderUrl));
                        startActivity(browserIntent);
                        statusDialog.dismiss();


                    }
                });
                statusDialog.show();
            }
        });

        // Same flow as the call-history tile, using the Hindi label and hindiUrl.
        imgHindiEng.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View v) {

                statusDialog = new Dialog(ViaBit_HomeActivityStatus.this);
                statusDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                statusDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                statusDialog.setContentView(R.layout.mvbits_status_get);

                TextView title = statusDialog.findViewById(R.id.textviewtitle);
                TextView dis = statusDialog.findViewById(R.id.textviewmsg);

                title.setText(txtHindi.getText());
                dis.setText("Are you sure you want to open " + txtHindi.getText() + " in Play Store?");
                Button no = statusDialog.findViewById(R.id.no);
                Button yes = statusDialog.findViewById(R.id.yes);

                no.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        statusDialog.cancel();
                    }
                });
                yes.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        Intent browserIntent = new Intent(
                                "android.intent.action.VIEW");
                        browserIntent.setData(Uri
                                .parse(hindiUrl));
                        startActivity(browserIntent);
                        statusDialog.dismiss();
                    }
                });
                statusDialog.show();
            }
        });


        // Fetch the more-apps list
        melvaria.vividbits.vidbits.webservice.MoreAppsRequest postrequest = new melvaria.vividbits.vidbits.webservice.MoreAppsRequest(Request.Method.GET, "https://www.vendor.example/ads/moreapp.json",
                new HomeStatusCallback(this), new HomeStatusNoOpListener(this));

        // A new request queue is created and started each time onCreate runs. It uses the
        // application context, so the queue does not hold this activity.
        RequestQueue requestQueue = Volley.newRequestQueue(getApplicationContext());
        requestQueue.add(postrequest);

    }

    /**
     * getActiveNetworkInfo returns null when there is no default network, which counts as offline;
     * a connection still being set up counts as online. Any exception, such as a SecurityException
     * without network-state permission, also yields false.
     */
    public final boolean isOnline() {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            return (networkInfo != null && networkInfo.isConnectedOrConnecting());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Shows a loading dialog and loads a fresh Meta interstitial on every call. When it loads, the
     * dialog closes and the ad shows, and navigation waits until the user closes the ad. If
     * loading fails, navigation happens at once. The loading dialog is a captured local, so each
     * call's listener closes only its own dialog.
     */
    public final void showInterstitialAd() {
        ProgressDialog loadingDialog = new ProgressDialog(ViaBit_HomeActivityStatus.this);
        loadingDialog.setMessage("Ads Loading..please wait..");
        loadingDialog.show();


        AdSettings.addTestDevice("YOUR_TEST_DEVICE_HASH");

        interstitialAd = new InterstitialAd(ViaBit_HomeActivityStatus.this, Vid_MyApplication.fbInterstitialId);
        interstitialAd.loadAd(
                interstitialAd.buildLoadAdConfig().withAdListener(
                        new InterstitialAdListener() {
                            @Override
                            public void onInterstitialDisplayed(Ad ad) {
                                // Dismissing a dialog that is no longer showing has no effect, so
                                // calling it here and again on later callbacks is harmless.
                                loadingDialog.dismiss();
                            }

                            @Override
                            public void onInterstitialDismissed(Ad ad) {
                                loadingDialog.dismiss();

                                // For example, after a back press clickType is 2, so closing the
                                // ad opens Vid_ExitActivity.
                                switch (clickType) {
                                    case 1:
                                        startActivity(new Intent(ViaBit_HomeActivityStatus.this, ViVidVideoListActivity.class));
                                        break;
                                    case 2:
                                        startActivity(new Intent(ViaBit_HomeActivityStatus.this, Vid_ExitActivity.class));
                                        break;
                                    case 3:
                                        startActivity(new Intent(ViaBit_HomeActivityStatus.this, Vivid_CreatedVideosListActivity.class));
                                        break;
                                }

                            }

                            @Override
                            public void onError(Ad ad, AdError adError) {
                                loadingDialog.dismiss();
                                // Mirrors the dismiss path, so a failed load still takes the user
                                // where they were going instead of leaving them on this screen.
                                switch (clickType) {
                                    case 1:
                                        startActivity(new Intent(ViaBit_HomeActivityStatus.this, ViVidVideoListActivity.class));
                                        break;
                                    case 2:
                                        startActivity(new Intent(ViaBit_HomeActivityStatus.this, Vid_ExitActivity.class));
                                        break;
                                    case 3:
                                        startActivity(new Intent(ViaBit_HomeActivityStatus.this, Vivid_CreatedVideosListActivity.class));
                                        break;
                                }
                            }

                            @Override
                            public void onAdLoaded(Ad ad) {
                                loadingDialog.dismiss();
                                // show is only called when the SDK reports a loaded ad.
                                if (interstitialAd.isAdLoaded()) {
                                    interstitialAd.show();
                                }
                            }

                            // Clicks and impressions need no handling here.
                            @Override
                            public void onAdClicked(Ad ad) {
                            }

                            @Override
                            public void onLoggingImpression(Ad ad) {
                            }
                        }

                ).build()
        );

    }

    @Override
    public void onPause() {
        super.onPause();

        // Pairs with the registration in onResume. Without it the receiver would stay registered
        // after the screen leaves the foreground and could build dialogs on a paused activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(updateReceiver);
    }

    @Override
    public void onResume() {

        // This runs on every resume while the flag is set, unless the dialog is still showing.
        if (Vid_MyApplication.forceUpdate && (forceUpdateDialog == null || !forceUpdateDialog.isShowing())) {
            // showForceUpdateDialog stores the dialog in forceUpdateDialog, which is what lets the
            // check above avoid stacking a second copy.
            showForceUpdateDialog(ViaBit_HomeActivityStatus.this);
        }

        super.onResume();
        // Only broadcasts sent through LocalBroadcastManager with the action "main2" reach
        // updateReceiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(updateReceiver, new IntentFilter("main2"));
    }

    /**
     * Builds a dialog that neither back nor an outside touch can close, so the update button is
     * its only exit. That button cancels the dialog and opens forceUpdateUrl. Because the dialog
     * is then no longer showing, the next resume with the flag still set shows it again. Any
     * exception while building it is only logged.
     */
    public final void showForceUpdateDialog(Context context) {
        try {
            // Assigns both the local, used by the button lambda, and the field that onResume
            // checks.
            final Dialog dialog = forceUpdateDialog = new Dialog(context);
            dialog.setContentView(R.layout.force_update_dialog);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);


            dialog.findViewById(R.id.update).setOnClickListener((View.OnClickListener) v -> {
                dialog.cancel();
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(forceUpdateUrl)));
            });
            dialog.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each broadcast builds a new dialog that cannot be closed by back or an outside touch. Its
     * update and cancel buttons are handled by the two listeners.
     */
    public BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            try {
                final Dialog dialog = new Dialog(ViaBit_HomeActivityStatus.this);
                dialog.setContentView(R.layout.update_dialog);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);

                dialog.findViewById(R.id.update).setOnClickListener(new PlayStoreClickListener(ViaBit_HomeActivityStatus.this, dialog, ViaBit_HomeActivityStatus.this));

                dialog.findViewById(R.id.cancel).setOnClickListener(new DialogCancelListener(ViaBit_HomeActivityStatus.this, dialog));

                dialog.show();

            } catch (Exception e) {
                e.printStackTrace();
            }

            // This sits outside the try, so the update service is stopped even if building the
            // dialog failed.
            if (updateIntent != null) {
                stopService(updateIntent);
            }

        }


    };

    /**
     * Read only when the force-update button is pressed, so it must hold the target URL before
     * then.
     */
    public String forceUpdateUrl = "";
    public Dialog forceUpdateDialog;
    public boolean updateFlag = false;

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case 100:
                // Only the first result is checked. With read and write both requested, a granted
                // read returns here even if write was denied, while a denied read shows the toast
                // and finishes. An empty result array, for example when the prompt was
                // interrupted, also finishes the activity.
                if (grantResults.length > 0 && grantResults[0] ==
                        PackageManager.PERMISSION_GRANTED) {
                    return;
                } else {
                    String message = "";
                    for (String str : permissions) {
                        message += "\n" + str;
                    }
                    Toast.makeText(this, "Please Allow Permission First", Toast.LENGTH_LONG).show();
                    finish();
                }
                break;
        }
    }


    /**
     * Creates the progress dialog that fullScreenCallback later dismisses, then builds the ad
     * request and starts an AdMob interstitial load. HomeInterstitialCallback receives the load
     * result.
     */
    private void loadInterstitialAdmob() {
        progressDialog = new ProgressDialog(ViaBit_HomeActivityStatus.this);
        progressDialog.setMessage("Ads Loading..please wait..");
        progressDialog.show();

        Bundle extras = new Bundle();
        // This bundle is attached only when the stored "SHOW_NON_PERSONALIZE_ADS" flag is true;
        // that flag defaults to false when it was never saved. Otherwise the request is built
        // plain.
        extras.putString("npa", "1");

        if (com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false))
            adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        else
            adRequest = new AdRequest.Builder()
                    .build();


        com.google.android.gms.ads.interstitial.InterstitialAd
                .load(ViaBit_HomeActivityStatus.this, Vid_MyApplication.admobInterstitialId, adRequest, new HomeInterstitialCallback(ViaBit_HomeActivityStatus.this));


    }

}
