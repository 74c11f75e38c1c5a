package app.ads;

import android.app.Dialog;
import android.view.View;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

/**
 * Click handler that closes the dialog it was built with by cancelling it, which also runs any
 * cancel listener set on that dialog.
 */
public class DialogCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public DialogCancelListener(ViaBit_HomeActivityStatus homeActivity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
    }
}
