/*
 * Covers the home screen and the screens it leads to, always reached the way the app starts.
 * @Before builds the splash screen, takes the activity it starts as home, and waits until home's
 * config has filled the txtVolte tile. The tests then drive home's views, the update-check
 * service, the push service and the exit screen; some feed config responses straight to
 * MoreAppsRequest. Started intents are checked through Robolectric's application shadow. started()
 * consumes the next started intent, while startedClass() first waits for one, since ad flows can
 * start the next screen late. @After resets the ad statics and the forceUpdate flag that tests
 * change.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.PopupMenu;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.messaging.RemoteMessage;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import app.ads.HomeStatusCallback;
import app.ads.HomeStatusNoOpListener;
import app.ads.UpdateCheckTask;
import melvaria.vividbits.vidbits.Activity.Melvaria_SettingActivity;
import melvaria.vividbits.vidbits.Activity.ViVidVideoListActivity;
import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;
import melvaria.vividbits.vidbits.Activity.Vid_ExitActivity;
import melvaria.vividbits.vidbits.Activity.Vid_SplashScreenActivity;
import melvaria.vividbits.vidbits.Activity.Viabit_update_checker;
import melvaria.vividbits.vidbits.Activity.Vivid_CreatedVideosListActivity;
import melvaria.vividbits.vidbits.globals.Eu_Consent_PrivacyPolicy;

/**
 * Jobs 2-11 and 19: home and what it opens, from the app's start on the stub server's data.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    ViaBit_HomeActivityStatus home;

    @Before
    public void openHome() throws Exception {
        AppRun.startServer();
        Robolectric.buildActivity(Vid_SplashScreenActivity.class).setup();
        home = AppRun.waitForNext(5000);
        // A filled txtVolte shows the config response has been handled, which the ad id and tile
        // tests rely on.
        assertTrue(AppRun.runUntil(() -> home.txtVolte.getText().length() > 0, 15000));
    }

    @After
    public void reset() {
        AppRun.resetAds();
        // One test sets this static; left on, it would carry into the next test.
        Vid_MyApplication.forceUpdate = false;
    }

    static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static String startedClass() {
        // Waits up to 5000 ms for an intent, then consumes it.
        AppRun.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 5000);
        return started().getComponent().getClassName();
    }

    @Test
    public void configSetsTheAdIdsAndFillsTheFourTiles() throws Exception {
        // The served file is read raw, so each tile name is looked for as a "name" field in its
        // JSON.
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/moreapp.json")));
        assertEquals("fb-interstitial", Vid_MyApplication.fbInterstitialId);
        assertEquals("admob-native", Vid_MyApplication.admobNativeId);
        assertEquals("facebook", Vid_MyApplication.adType);
        // The AdMob interstitial id is kept in FastSave under admobint, not on the application
        // class.
        assertEquals("admob-interstitial", com.appizona.yehiahd.fastsave.FastSave.getInstance().getString("admobint", ""));
        for (String name : new String[] {home.txtHistory.getText().toString(), home.txtHindi.getText().toString(),
                home.txtCalender.getText().toString(), home.txtVolte.getText().toString()}) {
            assertTrue(name, served.contains("\"name\":\"" + name + "\""));
        }
        // historyUrl must be one of the served links.
        assertTrue(served.contains(home.historyUrl));
    }

    @Test
    public void forceUpdateFlagShowsTheDialogThatOpensTheStore() throws Exception {
        String served = new String(Files.readAllBytes(Paths.get("stubs/server/data/moreapp.json")));
        // The request is built by hand and fed the served JSON with the Vidmagicalymbits flag
        // flipped to true, so no network call is made.
        new melvaria.vividbits.vidbits.webservice.MoreAppsRequest(0, "x", new HomeStatusCallback(home), new HomeStatusNoOpListener(home))
                .deliverResponse(served.replace("\"Vidmagicalymbits\":false", "\"Vidmagicalymbits\":true"));
        assertTrue(Vid_MyApplication.forceUpdate);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Touching outside must not close this dialog.
        assertFalse(shadowOf(dialog).isCancelableOnTouchOutside());
        dialog.findViewById(R.id.update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=example.sample8", started().getDataString());
    }

    @Test
    public void configWithFewerThanFourAppsFillsTheTilesItHas() {
        // statusList is cleared so that only the one delivered app fills the tiles; with one
        // entry, only the first tile, txtHistory, changes.
        home.statusList.clear();
        new melvaria.vividbits.vidbits.webservice.MoreAppsRequest(0, "x", new HomeStatusCallback(home), new HomeStatusNoOpListener(home))
                .deliverResponse("{\"data\":[{\"name\":\"Only\",\"imgURL\":\"x\",\"playstorLink\":\"y\"}]}");
        assertEquals("Only", home.txtHistory.getText().toString());
    }

    @Test
    public void tileAsksBeforeOpeningItsStoreLink() {
        home.imgCalender.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // No closes the dialog without starting anything.
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        home.imgCalender.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        // Yes starts a view of calenderUrl.
        assertEquals(home.calenderUrl, started().getDataString());
    }

    @Test
    public void createVideoOpensTheTemplateListOnlineAndToastsOffline() {
        home.layoutCreateVideo.performClick();
        assertEquals(ViVidVideoListActivity.class.getName(), startedClass());
        // With fill, the interstitial shows first, yet the template list still opens.
        AdSettings.setTestFill(true);
        home.layoutCreateVideo.performClick();
        assertEquals(ViVidVideoListActivity.class.getName(), startedClass());
        ConnectivityManager cm = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Offline, the click shows a toast instead of opening the list; the expected text keeps
        // its leading space.
        shadowOf(cm).setActiveNetworkInfo(null);
        home.layoutCreateVideo.performClick();
        assertEquals(" Sorry, No Internet Connection..!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void filledNativeAdsShowOnHomeAndExitOnBothNetworks() {
        AdSettings.setTestFill(true);
        AdRequest.setTestFill(true);
        // loadNativeAd is called again once fill is on, because home's first load ran without
        // fill.
        ViaBit_HomeActivityStatus.loadNativeAd(home);
        assertTrue(AppRun.runUntil(() -> home.nativeAdLayout != null && home.nativeAdLayout.getChildCount() > 0, 5000));
        // The exit screen is built after the switch to admob, so its ad comes from the other
        // network.
        Vid_MyApplication.adType = "admob";
        Vid_ExitActivity exit = Robolectric.buildActivity(Vid_ExitActivity.class).setup().get();
        assertTrue(AppRun.runUntil(() -> exit.adContainer != null && exit.adContainer.getChildCount() > 0
                && exit.nativeAdLayout != null, 5000));
    }

    @Test
    public void myVideoOpensTheCreatedListOnEitherNetwork() {
        home.layoutMyVideo.performClick();
        assertEquals(Vivid_CreatedVideosListActivity.class.getName(), startedClass());
        Vid_MyApplication.adType = "admob";
        home.layoutMyVideo.performClick();
        assertEquals(Vivid_CreatedVideosListActivity.class.getName(), startedClass());
        AdRequest.setTestFill(true);
        home.layoutMyVideo.performClick();
        assertEquals(Vivid_CreatedVideosListActivity.class.getName(), startedClass());
        // With AdMob fill the interstitial object is kept on home, and the created list still
        // opens.
        assertNotNull(home.admobInterstitialAd);
    }

    @Test
    public void menuItemsAndTheAdsByLabelOpenTheirPages() {
        home.findViewById(R.id.img_menu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is taken from the popup's shadow and called with each item, as a tap on
        // that item would call it.
        PopupMenu.OnMenuItemClickListener click = shadowOf(popup).getOnMenuItemClickListener();
        click.onMenuItemClick(popup.getMenu().findItem(R.id.share_item));
        assertEquals(Intent.ACTION_CHOOSER, started().getAction());
        click.onMenuItemClick(popup.getMenu().findItem(R.id.rate_app_item));
        assertEquals("https://play.google.com/store/apps/details?id=melvaria.vividbits.vidbits", started().getDataString());
        click.onMenuItemClick(popup.getMenu().findItem(R.id.more_app_item));
        // More apps opens the developer page; only the path part is checked.
        assertTrue(started().getDataString().contains("/store/apps/developer?id="));
        click.onMenuItemClick(popup.getMenu().findItem(R.id.privacy_item));
        assertEquals(Eu_Consent_PrivacyPolicy.class.getName(), started().getComponent().getClassName());
        // Cleared so that the ads-by check below sees only what the touch starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        long now = SystemClock.uptimeMillis();
        // The label gets a full down, move and up sequence rather than performClick.
        home.txtAdsBy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        home.txtAdsBy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 2, 1, 0));
        home.txtAdsBy.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 2, 1, 0));
        assertEquals("https://www.vendor.example/ads/policy.htm", started().getDataString());
        // The gesture starts exactly one activity.
        assertNull(started());
    }

    @Test
    public void consentChoiceIsStoredForTheAdRequests() throws Exception {
        home.txtPrivacy.performClick();
        // AppRun.next gives the privacy screen that the click started.
        Eu_Consent_PrivacyPolicy privacy = AppRun.next();
        privacy.findViewById(R.id.btn_non_personalized).performClick();
        // The non-personalized choice is kept under SHOW_NON_PERSONALIZE_ADS for later ad
        // requests, and the screen closes.
        assertTrue(com.appizona.yehiahd.fastsave.FastSave.getInstance().getBoolean("SHOW_NON_PERSONALIZE_ADS", false));
        assertTrue(privacy.isFinishing());
    }

    @Test
    public void settingsRowsAndBackThroughTheAd() throws Exception {
        home.findViewById(R.id.iv_settings).performClick();
        // Fill is turned on after the click but before the settings screen is built, so its native
        // ad can load.
        AdRequest.setTestFill(true);
        Melvaria_SettingActivity settings = AppRun.next();
        assertTrue(AppRun.runUntil(() -> settings.nativeAdView != null, 5000));
        // The loaded ad view is the first child of adContainer.
        assertEquals(settings.nativeAdView, settings.adContainer.getChildAt(0));
        settings.findViewById(R.id.privacy_policy).performClick();
        assertEquals(Eu_Consent_PrivacyPolicy.class.getName(), started().getComponent().getClassName());
        settings.findViewById(R.id.developer_page).performClick();
        assertEquals(Intent.ACTION_VIEW, started().getAction());
        settings.findViewById(R.id.back_button).performClick();
        assertTrue(AppRun.runUntil(settings::isFinishing, 5000));
    }

    @Test
    public void deniedStorageClosesHomeWithAToast() {
        // Request code 100 with its only result denied makes home show a toast and finish.
        home.onRequestPermissionsResult(100, home.permissions, new int[] {PackageManager.PERMISSION_DENIED});
        assertEquals("Please Allow Permission First", ShadowToast.getTextOfLatestToast());
        assertTrue(home.isFinishing());
    }

    @Test
    public void newerStoreVersionShowsTheUpdateDialog() throws Exception {
        // Home started the update checker at launch; its intent is taken and the service is run by
        // hand, since Robolectric does not run started services.
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(Viabit_update_checker.class.getName(), service.getComponent().getClassName());
        Robolectric.buildService(Viabit_update_checker.class, service).create().startCommand(0, 1);
        assertTrue(AppRun.runUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.cancel) != null, 15000));
        ShadowDialog.getLatestDialog().findViewById(R.id.update).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=melvaria.vividbits.vidbits", started().getDataString());
        // After the update click, a service has been stopped.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService());

        // A store note in place of the version offers no update.
        Path stored = Paths.get("stubs/server/data/store-version.txt");
        // The file is restored in finally, because other tests read the same store version.
        String version = Files.readString(stored);
        Dialog shown = ShadowDialog.getLatestDialog();
        try {
            Files.writeString(stored, "Varies with device");
            // The task runs directly, on a fresh service, against the changed file.
            new UpdateCheckTask(Robolectric.buildService(Viabit_update_checker.class).create().get()).run();
            // A condition that never holds runs the looper for 300 ms, giving any dialog time to
            // appear.
            AppRun.runUntil(() -> false, 300);
            // The latest dialog is still the earlier one, so no new update dialog was shown.
            assertSame(shown, ShadowDialog.getLatestDialog());
        } finally {
            Files.writeString(stored, version);
        }
    }

    @Test
    public void pushedMessagePostsTheNotificationThatOpensTheVideo() {
        // The message carries the notification's texts, two image links on the stub server and the
        // link to open.
        Map<String, String> data = new HashMap<>();
        data.put("title", "New status");
        data.put("short_desc", "Fresh templates");
        data.put("long_desc", "More");
        data.put("icon", "http://localhost:8080/files/icons/1.png");
        data.put("feature", "http://localhost:8080/files/icons/2.png");
        data.put("data", "https://www.vendor.example/video/1");
        // Android starts the manifest's providers with the app; Robolectric only on first use.
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class);
        // onMessageReceived is called directly on a created service, with a message built from the
        // map.
        Robolectric.buildService(FireMsgService.class).create().get().onMessageReceived(new RemoteMessage(data));
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        assertTrue(AppRun.runUntil(() -> shadowOf(manager).size() > 0, 5000));
        // The notification's content intent is unwrapped from its PendingIntent to check the link
        // it opens.
        Intent open = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        assertEquals("https://www.vendor.example/video/1", open.getDataString());
    }

    @Test
    public void backOpensExitWhoseYesClosesHomeAndNoReturns() throws Exception {
        home.onBackPressed();
        assertEquals(Vid_ExitActivity.class.getName(), startedClass());
        // The exit screen is built separately, since Robolectric does not start the intent that
        // home sent.
        Vid_ExitActivity exit = Robolectric.buildActivity(Vid_ExitActivity.class).setup().get();
        exit.noButton.performClick();
        assertTrue(exit.isFinishing());
        // No closes only the exit screen.
        assertFalse(home.isFinishing());
        Vid_ExitActivity again = Robolectric.buildActivity(Vid_ExitActivity.class).setup().get();
        again.yesButton.performClick();
        assertTrue(again.isFinishing());
        // Yes closes both the exit screen and home.
        assertTrue(home.isFinishing());
    }
}
