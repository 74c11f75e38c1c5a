/*
 * Drives the screen that plays a made video. setUp writes the video into the created folder
 * through CreatedListTest.video, and open() starts the screen as the list does and waits for
 * playback state 3 before any tap. The tests check tap-to-pause and resume against the main looper
 * clock, release on stop and a new player on restart, the delete confirmation, sharing through the
 * FileProvider, and that back closes the screen after the ad flow on either network, with or
 * without fill. FileProvider's static cache is cleared before and after each test, and tearDown
 * resets the ad switches.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import melvaria.vividbits.vidbits.Activity.ViVid_PlayCreatedVideoActivity;

/** Job 18: the player of a made video. */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * The video under test, written anew in setUp for each test.
     */
    File file;

    // FileProvider keeps its roots in a static cache, which outlives a test's own files folder
    // under Robolectric (robolectric/robolectric#8773); a real app's folder never moves.
    static void clearFileProviderCache() throws Exception {
        // sCache is private and static, so it is reached by reflection; if the field is missing,
        // getDeclaredField throws and every test fails in setUp.
        java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        // Cleared before the file is written, so the provider builds its roots from this test's
        // files folder.
        clearFileProviderCache();
        file = CreatedListTest.video(new File(RuntimeEnvironment.getApplication().getFilesDir(), "Tik Kik/Created"),
                "clip.mp4", 1_600_000_000_000L);
    }

    @After
    public void tearDown() throws Exception {
        // Cleared again so that no roots leak into whatever test runs next.
        clearFileProviderCache();
        AppRun.resetAds();
    }

    // Opened the way the list opens it.
    ActivityController<ViVid_PlayCreatedVideoActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViVid_PlayCreatedVideoActivity.class)
                .putExtra("videoFilePath", file.getAbsolutePath());
        ActivityController<ViVid_PlayCreatedVideoActivity> controller = Robolectric.buildActivity(ViVid_PlayCreatedVideoActivity.class, intent).setup();
        ViVid_PlayCreatedVideoActivity activity = controller.get();
        // Every test begins only after the player reached state 3; failing here means the file did
        // not get there within 5 s.
        assertTrue(AppRun.runUntil(() -> activity.player.getPlaybackState() == 3, 5000));
        return controller;
    }

    @Test
    public void playsAndTapsPauseAndResume() {
        ActivityController<ViVid_PlayCreatedVideoActivity> controller = open();
        ViVid_PlayCreatedVideoActivity activity = controller.get();
        assertTrue(activity.isPlayerReady);
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(View.GONE, activity.binding.progressBar.getVisibility());
        // Advancing the main looper by 500 ms moves the playback position, which the later check
        // paused >= 500 relies on.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        activity.binding.touchOverlay.performClick();
        assertFalse(activity.player.getPlayWhenReady());
        assertEquals(View.VISIBLE, activity.binding.playIcon.getVisibility());
        long paused = activity.player.getCurrentPosition();
        assertTrue(paused >= 500);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The position has not moved after 300 ms more of looper time, so the pause really stopped
        // playback.
        assertEquals(paused, activity.player.getCurrentPosition());

        activity.binding.touchOverlay.performClick();
        assertTrue(activity.player.getPlayWhenReady());
        assertEquals(View.GONE, activity.binding.playIcon.getVisibility());
        // Resumes where it paused.
        assertTrue(activity.player.getCurrentPosition() >= paused && activity.player.getCurrentPosition() - paused < 100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(activity.player.getCurrentPosition() > paused);

        // Leaving releases the player; coming back prepares a new one.
        com.google.android.exoplayer2.SimpleExoPlayer released = activity.player;
        controller.pause().stop();
        // After stop, the old instance is left in state 1. The activity gets a new player on
        // restart, so the wait below also checks for null.
        assertEquals(1, released.getPlaybackState());
        controller.restart().resume();
        assertTrue(AppRun.runUntil(() -> activity.player != null && activity.player.getPlaybackState() == 3, 5000));
    }

    @Test
    public void deleteAsksFirstAndYesRemovesTheFile() {
        ViVid_PlayCreatedVideoActivity activity = open().get();
        // Each dismiss button must leave the file and the screen in place, and playback must stay
        // paused while the dialog shows.
        for (int button : new int[] {R.id.btn_no, R.id.iv_close}) {
            activity.binding.deleteButton.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(activity.player.getPlayWhenReady());
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(file.exists());
            assertFalse(activity.isFinishing());
        }

        activity.binding.deleteButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // Yes removes the file from disk and closes the player screen.
        assertFalse(file.exists());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shareSendsTheFileThroughTheProvider() {
        ViVid_PlayCreatedVideoActivity activity = open().get();
        activity.binding.shareButton.performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("video/*", share.getType());
        // The receiving app needs this read grant, because the content Uri can only be read
        // through the provider.
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The path after the provider root matches the file's place under the files folder, with
        // the space in the folder name encoded as %20.
        assertEquals("content://melvaria.vividbits.vidbits.provider/files/Tik%20Kik/Created/clip.mp4", uri.toString());
    }

    // Back with the given network and fill: the ad flow must end by closing the screen.
    ViVid_PlayCreatedVideoActivity back(String adType, boolean fill) {
        // adType and both test-fill switches are static; each run sets them here, and tearDown's
        // resetAds runs after the test.
        Vid_MyApplication.adType = adType;
        com.facebook.ads.AdSettings.setTestFill(fill);
        com.google.android.gms.ads.AdRequest.setTestFill(fill);
        ViVid_PlayCreatedVideoActivity activity = open().get();
        activity.binding.backButton.performClick();
        // Right after the click, the latest dialog is the progress dialog of the ad flow, and the
        // screen must not have finished yet.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertFalse(activity.isFinishing());
        // The screen closes only when the ad flow ends, either on no fill or after the shown ad,
        // and it must do so within 5 s.
        assertTrue(AppRun.runUntil(activity::isFinishing, 5000));
        assertFalse(progress.isShowing());
        return activity;
    }

    @Test
    public void backWithAudienceNetworkFinishesOnNoFillAndAfterTheAd() {
        back("facebook", false);
        // Each back() opens its own screen, so the filled run does not depend on the one before
        // it.
        back("facebook", true);
    }

    @Test
    public void backWithAdMobFinishesOnNoFillAndAfterTheAd() {
        assertNull(back("admob", false).rewardedAd);
        // rewardedAd stays null on no fill and is set once a filled ad loads, which tells the two
        // AdMob paths apart.
        assertNotNull(back("admob", true).rewardedAd);
    }
}
