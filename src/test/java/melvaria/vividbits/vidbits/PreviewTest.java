/*
 * Drives the preview of a newly made video. setUp encodes a one-second test clip with ffmpeg,
 * opens the preview on its path as the maker does, and waits until it plays. back() taps back and
 * then runs main-looper tasks one at a time, at most 100, until the progress dialog closes, so
 * each test looks at the screen right at the ad's answer. With no fill, that answer already
 * finishes the screen; with a test fill, the screen stays until the interstitial is dismissed.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.facebook.ads.AdSettings;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import melvaria.vividbits.vidbits.Activity.Via_VideoMakerPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class PreviewTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    Via_VideoMakerPreviewActivity preview;

    // The preview as the maker opens it, on a made video; it plays.
    @Before
    public void setUp() throws Exception {
        File video = new File(tmp.getRoot(), "made.mp4");
        // A non-zero ffmpeg exit fails setUp before any activity exists.
        assertEquals(0, new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-f", "lavfi", "-i", "testsrc=size=320x240:duration=1",
                "-c:v", "mpeg4", video.getPath()).inheritIO().start().waitFor());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Via_VideoMakerPreviewActivity.class)
                .putExtra("videoFilePath", video.getAbsolutePath());
        preview = Robolectric.buildActivity(Via_VideoMakerPreviewActivity.class, intent).setup().get();
        // Both state 3 and playWhenReady must hold, so the preview is actually playing and not
        // just prepared.
        assertTrue(AppRun.runUntil(() -> preview.player.getPlaybackState() == 3 && preview.player.getPlayWhenReady(), 10000));
    }

    @After
    public void tearDown() {
        AppRun.resetAds();
    }

    // Back, then the main looper's tasks one at a time until the ad's answer closes the progress dialog.
    void back() {
        preview.findViewById(R.id.back_button).performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        // Stepping single tasks instead of idling stops before any later posted work runs, so the
        // filled case can still see the screen open; the cap of 100 ends the loop for a dialog
        // that never closes.
        for (int i = 0; i < 100 && progress.isShowing(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertFalse(progress.isShowing());
    }

    // Job 16: back waits on the interstitial; no fill closes the preview.
    @Test
    public void backWithoutFillFinishes() {
        back();
        assertTrue(preview.isFinishing());
    }

    // A filled interstitial is shown first; its dismissal closes the preview.
    @Test
    public void backWithFillShowsAdThenFinishes() {
        AdSettings.setTestFill(true);
        back();
        // When the dialog closes the interstitial is up, so the preview is still open until the ad
        // is dismissed.
        assertFalse(preview.isFinishing());
        assertTrue(AppRun.runUntil(preview::isFinishing, 5000));
    }
}
