/*
 * Click listener that does nothing but dismiss the dialog it was given. The activity argument is
 * accepted but not stored.
 */
package app.ads;

import android.app.Dialog;
import android.view.View;

import melvaria.vividbits.vidbits.Activity.ViVId_VideoMakerActivity;

public class DismissDialogClickHandler implements View.OnClickListener
{
    public final Dialog dialog;

    public DismissDialogClickHandler(ViVId_VideoMakerActivity viVId_VideoMakerActivity, Dialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view)
    {
        this.dialog.dismiss();
    }
}
