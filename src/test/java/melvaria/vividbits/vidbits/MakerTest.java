/*
 * Drives the video maker on a template that setUp unzips from the local test server into the files
 * folder, feeding it photos through the maker's own image pick request. pick() answers that
 * request, png() draws the photo with ffmpeg, and made() and overlayShown() read the outcome from
 * the created folder and the processing overlay. The tests cover a render that opens the preview,
 * a render cancelled from the change-photo dialog, and the toasts for a non-image, a missing file
 * and no picker app. The host needs /usr/bin/ffmpeg and ffprobe.
 */
package melvaria.vividbits.vidbits;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import melvaria.vividbits.vidbits.Activity.ViVId_VideoMakerActivity;
import melvaria.vividbits.vidbits.Activity.ViaVid_PlaySelectVideoActivity;
import melvaria.vividbits.vidbits.Activity.Via_VideoMakerPreviewActivity;

@RunWith(RobolectricTestRunner.class)
public class MakerTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * Built fresh in setUp for every test; the tests click views through its binding and read its
     * executionId.
     */
    ViVId_VideoMakerActivity maker;
    /**
     * The folder the maker writes finished videos into; made() lists it.
     */
    File created;

    // The maker as the select screen opens it, on template 1 unzipped where that screen puts it.
    @Before
    public void setUp() throws Exception {
        AppRun.startServer();
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "templates/1");
        // unzip is the select screen's own static helper, so the maker sees the folder layout that
        // screen leaves behind; if it reports failure, the test stops here.
        assertTrue(ViaVid_PlaySelectVideoActivity.unzip("http://localhost:8080/files/1/template.zip", dir));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViVId_VideoMakerActivity.class)
                .putExtra("template_dir", dir.getAbsolutePath());
        // setup() runs create, start and resume, after which the maker's photo request is already
        // pending for pick() to read.
        maker = Robolectric.buildActivity(ViVId_VideoMakerActivity.class, intent).setup().get();
        created = new File(maker.getFilesDir(), "Tik Kik/Created");
    }

    // The maker's photo request (GET_CONTENT image, 9162), answered with the file.
    void pick(File photo) {
        IntentForResult request = shadowOf(maker).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.getAction());
        assertEquals("image/*", request.intent.getType());
        assertEquals(9162, request.requestCode);
        // The same request also sits on the application's started-activity queue; popping it here
        // keeps later reads of that queue from seeing it.
        assertEquals(request.intent, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // The result carries a file Uri as its data, as a picker app would hand back a chosen
        // image.
        shadowOf(maker).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    File png(String source) throws Exception {
        File png = new File(tmp.getRoot(), "photo.png");
        // The lavfi input renders one frame of the given filter source to PNG, and -y lets every
        // call overwrite the same photo.png.
        Process p = new ProcessBuilder("/usr/bin/ffmpeg", "-v", "error", "-y", "-f", "lavfi", "-i", source, "-frames:v", "1",
                png.getPath()).inheritIO().start();
        assertEquals(0, p.waitFor());
        return png;
    }

    String[] made() {
        String[] names = created.list();
        // list() gives null while the folder does not exist yet, which counts here as no videos
        // made.
        return names == null ? new String[0] : names;
    }

    boolean overlayShown() {
        return maker.binding.processingLayout.progressOverlay.getVisibility() == View.VISIBLE;
    }

    // Job 15: a photo is rendered into the template behind the overlay; the video lands in the
    // created folder and the preview opens on it.
    @Test
    public void photoMakesVideoAndOpensPreview() throws Exception {
        // A plain 200x200 red frame, which the render is expected to finish.
        pick(png("color=c=red:size=200x200"));
        assertTrue(overlayShown());
        // Allows up to 60 s for the render to finish and start the next screen.
        Activity preview = AppRun.waitForNext(60000);
        assertTrue(preview instanceof Via_VideoMakerPreviewActivity);
        assertFalse(overlayShown());
        assertEquals(1, made().length);
        File video = new File(created, made()[0]);
        assertEquals(video.getAbsolutePath(), preview.getIntent().getStringExtra("videoFilePath"));
        // With csv=p=0, ffprobe prints one codec type per stream, so an output of exactly "video"
        // means the file has a single video stream and nothing else.
        Process probe = new ProcessBuilder("ffprobe", "-v", "error", "-show_entries", "stream=codec_type", "-of", "csv=p=0",
                video.getPath()).start();
        assertEquals("video", new String(probe.getInputStream().readAllBytes(), StandardCharsets.UTF_8).trim());
    }

    // Change-photo dialog: No and Close only close it; Pick during a render stops the render and
    // asks for a photo again.
    @Test
    public void changePhotoDialog() throws Exception {
        // A 2000x2000 frame of random noise makes a large input, and the render must still be
        // running while the dialog buttons are tried.
        pick(png("nullsrc=s=2000x2000,geq=random(1)*255:128:128"));
        assertTrue(overlayShown());
        // No and the close icon each get a fresh dialog; after each one the overlay must still
        // show, meaning the render goes on.
        for (int button : new int[] {R.id.btn_no, R.id.iv_close}) {
            maker.binding.processingLayout.changePhoto.performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            dialog.findViewById(button).performClick();
            assertFalse(dialog.isShowing());
            assertTrue(overlayShown());
        }
        maker.binding.processingLayout.changePhoto.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(overlayShown());
        // executionId falling to 0 marks the stopped render. After that no video may remain and no
        // toast may show, because a cancel is not a failure.
        assertTrue(AppRun.runUntil(() -> maker.executionId == 0, 60000));
        assertEquals(0, made().length);
        assertNull(ShadowToast.getLatestToast());
        // Exactly one new photo request follows Yes, so the second read must be null.
        assertEquals(9162, shadowOf(maker).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(maker).getNextStartedActivityForResult());
    }

    // A photo that is no image ends in the maker's failure toast, one that cannot be opened and a
    // missing picker app in their own toasts. No video is kept and the maker stays.
    @Test
    public void badPhotoEndsInFailure() throws Exception {
        File text = tmp.newFile("photo.txt");
        Files.write(text.toPath(), "not a photo".getBytes(StandardCharsets.UTF_8));
        // The file exists and opens, so only the render itself fails on its text content.
        pick(text);
        assertTrue(AppRun.runUntil(() -> maker.executionId == 0, 60000));
        assertEquals("The video could not be made from this photo", ShadowToast.getTextOfLatestToast());
        assertFalse(overlayShown());
        assertEquals(0, made().length);

        // This is the binding's own changePhoto, not the one inside processingLayout that the
        // render-time test uses.
        maker.binding.changePhoto.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        // This Uri names a file that was never created, so the failure comes when the photo is
        // opened and the overlay never shows.
        pick(new File(tmp.getRoot(), "missing.png"));
        assertEquals("This photo cannot be read", ShadowToast.getTextOfLatestToast());
        assertFalse(overlayShown());
        assertFalse(maker.isFinishing());
        // A read failure does not lead to another photo request.
        assertNull(shadowOf(maker).getNextStartedActivityForResult());

        // No app to pick with: the pick error toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        maker.binding.changePhoto.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_yes).performClick();
        assertEquals(maker.getString(R.string.crop__pick_error), ShadowToast.getTextOfLatestToast());
    }
}
