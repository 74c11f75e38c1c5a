/*
 * Handles a click that abandons the current processing run and opens an image picker in its place.
 * It resets the activity's progress bar, cancels the recorded FFmpeg execution if there is one,
 * hides the processing overlay and dismisses the dialog. It then asks the system for any image,
 * and the result comes back through the activity's own result handling.
 */
package app.ads;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;

import melvaria.vividbits.vidbits.Activity.ViVId_VideoMakerActivity;
import melvaria.vividbits.vidbits.R;

public class CancelAndPickClickListener implements View.OnClickListener
{
    public final ViVId_VideoMakerActivity videoMakerActivity;
    public final Dialog dialog;

    public CancelAndPickClickListener(ViVId_VideoMakerActivity videoMakerActivity, Dialog dialog)
    {
        this.videoMakerActivity = videoMakerActivity;
        this.dialog = dialog;
    }

    @Override
    @SuppressLint({ "WrongConstant" })
    public void onClick(View view)
    {
        this.videoMakerActivity.binding.processingLayout.progressBar.setProgress(0);
        try {
            long executionId = this.videoMakerActivity.executionId;
            // An execution id of zero means no FFmpeg run is recorded, so there is nothing to
            // cancel. Any exception from the cancel call is swallowed, so the overlay and dialog
            // are still cleared.
            if (executionId != 0L) {
                Config.nativeFFmpegCancel(executionId);
            }
        }
        catch (Exception ex) {}
        this.videoMakerActivity.binding.processingLayout.progressOverlay.setVisibility(View.GONE);
        this.dialog.dismiss();
        try {
            // The picked image returns to the activity with request code PICK_IMAGE.
            this.videoMakerActivity.startActivityForResult(new Intent("android.intent.action.GET_CONTENT").setType("image/*"), ViVId_VideoMakerActivity.PICK_IMAGE);
        }
        catch (ActivityNotFoundException ex2) {
            // No installed app handles the get-content request, so a short toast reports it
            // instead of the click crashing; a duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(this.videoMakerActivity, R.string.crop__pick_error, 0).show();
        }
    }
}
