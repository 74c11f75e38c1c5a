/*
 * Reads a template from template_dir/template.json, asks the user for a photo, copies it into the
 * cache and runs FFmpeg over the template's argument lists to make a video. Control passes from
 * onCreate to the picker result in onActivityResult, then to render, which starts an
 * AsyncFFmpegExecuteTask, and ends in onRendered on the main thread. executionId is the shared
 * state that ties a finished execution to the current one, so results of replaced runs leave the
 * screen alone. The change-photo dialog's listeners receive this activity and the dialog.
 */
package melvaria.vividbits.vidbits.Activity;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import app.ads.CancelAndPickClickListener;
import app.ads.DismissDialogClickHandler;
import app.ads.DismissDialogClickListener;
import app.databinding.ActivityVideoMakerBinding;
import app.video.AsyncFFmpegExecuteTask;
import com.arthenica.mobileffmpeg.FFmpeg;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.models.Via_ModelStaticInputs;

/**
 * Puts the picked photo into the template: FFmpeg runs prefix + photo + postfix + output, the
 * processing overlay shows meanwhile, and the result in filesDir/Tik Kik/Created opens the preview.
 */
public class ViVId_VideoMakerActivity extends AppCompatActivity {
    /**
     * The request code matched in onActivityResult; results for any other request are ignored.
     */
    public static final int PICK_IMAGE = 9162;
    public ActivityVideoMakerBinding binding;
    /**
     * The running FFmpeg execution, 0 when none.
     */
    public long executionId;
    /**
     * Set in onCreate; if the template cannot be read, the activity finishes before anything uses
     * it.
     */
    public Via_ModelStaticInputs inputs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = (ActivityVideoMakerBinding) DataBindingUtil.setContentView(this, R.layout.activity_video_maker);
        // The starting intent must carry template_dir: without it, new File gets null and throws
        // NullPointerException before the try.
        File templateDir = new File(getIntent().getStringExtra("template_dir"));
        try {
            // template.json must hold name, video, prefix and postfix; any missing key throws
            // JSONException and ends the screen with a toast.
            JSONObject template = new JSONObject(new String(Files.readAllBytes(new File(templateDir, "template.json").toPath()), StandardCharsets.UTF_8));
            // video is a file name relative to the template directory and is stored here as an
            // absolute path.
            inputs = new Via_ModelStaticInputs(template.getString("name"), new File(templateDir, template.getString("video")).getAbsolutePath(),
                    template.getJSONArray("prefix"), template.getJSONArray("postfix"));
        } catch (IOException | JSONException e) {
            Toast.makeText(this, "This template cannot be read", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        binding.titleText.setText(inputs.getName());
        binding.changePhoto.setOnClickListener(v -> showChangePhotoDialog());
        binding.processingLayout.changePhoto.setOnClickListener(v -> showChangePhotoDialog());
        // Runs only on first creation; after a recreate the picker is not opened again, and a
        // pending result still arrives in onActivityResult.
        if (savedInstanceState == null) {
            try {
                startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), PICK_IMAGE);
            } catch (ActivityNotFoundException e) {
                // With no app that can pick images, the screen stays open with nothing to render.
                Toast.makeText(this, R.string.crop__pick_error, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showChangePhotoDialog() {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_change_photo);
        dialog.findViewById(R.id.btn_yes).setOnClickListener(new CancelAndPickClickListener(this, dialog));
        dialog.findViewById(R.id.btn_no).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.findViewById(R.id.iv_close).setOnClickListener(new DismissDialogClickHandler(this, dialog));
        dialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, another request code or an empty result returns here and leaves the
        // current state unchanged.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        // The timestamp keeps names apart between picks; onRendered deletes this copy whatever the
        // result.
        File photo = new File(getCacheDir(), "photo_" + System.currentTimeMillis());
        // openInputStream can return null, and then in.read throws NullPointerException, which is
        // caught below like an I/O error.
        try (InputStream in = getContentResolver().openInputStream(data.getData()); OutputStream out = new FileOutputStream(photo)) {
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read signals the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException | NullPointerException e) {
            Toast.makeText(this, "This photo cannot be read", Toast.LENGTH_SHORT).show();
            return;
        }
        render(photo);
    }

    public void render(File photo) {
        // The output goes to app-private storage; mkdirs also creates any missing parent folders.
        File createdDir = new File(getFilesDir(), "Tik Kik" + File.separator + "Created");
        createdDir.mkdirs();
        // Example: the name "Happy Birthday!" becomes Happy_Birthday_, because each run of other
        // characters turns into one underscore, giving Happy_Birthday__ followed by the
        // millisecond time and .mp4.
        File output = new File(createdDir, inputs.getName().replaceAll("[^A-Za-z0-9]+", "_") + "_" + System.currentTimeMillis() + ".mp4");
        ArrayList<String> args = new ArrayList<>();
        // The order matters: the photo path sits between prefix and postfix and the output path
        // comes last, so the template's lists must be written for those places.
        addArguments(args, inputs.getPrefix());
        args.add(photo.getAbsolutePath());
        addArguments(args, inputs.getPostfix());
        args.add(output.getAbsolutePath());
        // Shown before the task starts; onRendered hides it only for the current execution.
        binding.processingLayout.progressOverlay.setVisibility(View.VISIBLE);
        // A fresh id from FFmpeg's shared counter, stored before execute so onRendered can compare
        // against it.
        executionId = FFmpeg.executionIdCounter.incrementAndGet();
        // The lambda captures output and photo so that onRendered can clean up the files of this
        // run.
        new AsyncFFmpegExecuteTask(executionId, args.toArray(new String[0]), (id, returnCode) -> onRendered(id, returnCode, output, photo)).execute();
    }

    // The template's own video is named in the arguments by its file name; FFmpeg gets its path.
    public void addArguments(ArrayList<String> args, JSONArray part) {
        // Example: a video path of /t/1/clip.mp4 gives clip.mp4, so the argument "clip.mp4"
        // becomes "/t/1/clip.mp4", while every other argument passes unchanged.
        String videoName = new File(inputs.getVideoPath()).getName();
        for (int i = 0; i < part.length(); i++) {
            // optString turns elements that are not strings into text, so numbers in the lists are
            // accepted.
            String arg = part.optString(i);
            args.add(arg.equals(videoName) ? inputs.getVideoPath() : arg);
        }
    }

    public void onRendered(long id, int returnCode, File output, File photo) {
        // The cached photo is deleted in every case, including runs that were replaced.
        photo.delete();
        if (returnCode != 0) {
            // A failed or cancelled run has its partial output deleted before the stale check, so
            // replaced runs leave no files behind.
            output.delete();
        }
        // A cancelled execution that was replaced by a new one leaves the screen alone.
        if (id != executionId) {
            return;
        }
        // Reset so that no execution counts as running any more.
        executionId = 0;
        binding.processingLayout.progressOverlay.setVisibility(View.GONE);
        if (returnCode == 0) {
            startActivity(new Intent(this, Via_VideoMakerPreviewActivity.class).putExtra("videoFilePath", output.getAbsolutePath()));
        } else if (returnCode != 255) {
            Toast.makeText(this, "The video could not be made from this photo", Toast.LENGTH_SHORT).show();
        }
    }
}
