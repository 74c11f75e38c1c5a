/*
 * Drives the screen that plays a chosen template and downloads it for the maker, against the local
 * test server started in setUp. template() posts the same form the category list sends and takes
 * the first template of category 1 from the reply parsed by Gson, and open() hands the model back
 * as JSON in the video_object extra. The tests check a full download that opens the maker on
 * templates/<id>, the native banner in the download dialog on a test fill, and an unservable zip
 * that ends in a toast with nothing started.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.ads.AdSettings;
import com.google.gson.Gson;

import java.io.File;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import melvaria.vividbits.vidbits.Activity.ViVId_VideoMakerActivity;
import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;
import melvaria.vividbits.vidbits.models.ViVid_ModelVideoList;
import melvaria.vividbits.vidbits.models.Vid_Model_Video_List;

@RunWith(RobolectricTestRunner.class)
public class SelectTest {
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
    }

    @After
    public void tearDown() {
        AppRun.resetAds();
    }

    // The first template of category 1 as the API lists it.
    static ViVid_ModelVideoList template() throws Exception {
        // setDoOutput makes this a POST with a form body, and its sort and category fields ask for
        // the newest templates of category 1.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost:8080/api/get-cat-templates-pagination").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("sort_by=newest&cat_id=1&video_loaded_ids=".getBytes(StandardCharsets.UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)) {
            // get(0) throws on an empty list, so these tests need at least one template served in
            // category 1.
            return new Gson().fromJson(in, Vid_Model_Video_List.class).getVideoRefactor().getTemplates().get(0);
        }
    }

    // Opened as Vid_CategoryVideoListActivity.onVideoClicked opens it.
    static ViaVid_PlaySelectVideoActivity open(ViVid_ModelVideoList video) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViaVid_PlaySelectVideoActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).putExtra("video_object", new Gson().toJson(video));
        return Robolectric.buildActivity(ViaVid_PlaySelectVideoActivity.class, intent).setup().get();
    }

    // Job 14: the preview plays; "use" downloads the template behind the dialog and opens the maker on it.
    @Test
    public void useDownloadsTemplateAndOpensMaker() throws Exception {
        ViVid_ModelVideoList video = template();
        ViaVid_PlaySelectVideoActivity select = open(video);
        assertTrue(AppRun.visibleTexts(select).contains(video.getTitle()));
        // Playback must reach state 3 before use is tapped.
        assertTrue(AppRun.runUntil(() -> select.player.getPlaybackState() == 3, 10000));

        select.findViewById(R.id.use_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Allows up to 30 s for the download and unzip to finish and the maker to start.
        ViVId_VideoMakerActivity maker = AppRun.waitForNext(30000);
        assertTrue(maker != null);
        assertTrue(!dialog.isShowing());
        // No fill: the banner slot stays hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.native_ad_layout).getVisibility());
        // The template lands in templates/<id> under the files folder; the maker gets that folder
        // and must find a non-empty template.mp4 in it.
        File dir = new File(select.getFilesDir(), "templates/" + video.getId());
        assertEquals(dir.getAbsolutePath(), maker.getIntent().getStringExtra("template_dir"));
        assertTrue(new File(dir, "template.mp4").length() > 0);
        // The maker's input name equals the template title, which shows that the model's data
        // reached the maker too.
        assertEquals(video.getTitle(), maker.inputs.getName());
    }

    // A filled native banner shows in the download dialog; the maker still opens.
    @Test
    public void filledBannerShowsInDialog() throws Exception {
        AdSettings.setTestFill(true);
        ViaVid_PlaySelectVideoActivity select = open(template());
        select.findViewById(R.id.use_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The wait's result is not asserted; the child count below fails instead if the banner
        // never filled.
        AppRun.runUntil(() -> dialog.findViewById(R.id.native_ad_layout).getVisibility() == View.VISIBLE, 5000);
        ViewGroup slot = dialog.findViewById(R.id.native_banner_ad_container);
        assertEquals(1, slot.getChildCount());
        assertTrue(AppRun.waitForNext(30000) instanceof ViVId_VideoMakerActivity);
    }

    // A zip that cannot be had ends in the toast; no maker opens.
    @Test
    public void failedDownloadStaysWithToast() throws Exception {
        ViVid_ModelVideoList video = template();
        // A zip address the server cannot serve, so the download fails behind the dialog.
        video.setZipUrl("http://localhost:8080/files/999/template.zip");
        ViaVid_PlaySelectVideoActivity select = open(video);
        select.findViewById(R.id.use_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.runUntil(() -> !dialog.isShowing(), 30000));
        assertEquals("Could not download the template", ShadowToast.getTextOfLatestToast());
        // Nothing may be queued, so neither the maker nor any other screen was started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
