/*
 * Completion listener for a Task that has no result value. onComplete reads the success flag and
 * takes no further action on success or failure. The status text passed in is kept in a field.
 */
package app.ads;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

public class StatusSuccessListener implements OnCompleteListener<Void>
{
    public final String statusText;

    public StatusSuccessListener(ViaBit_HomeActivityStatus viaBit_HomeActivityStatus, String statusText) {
        this.statusText = statusText;
    }

    @Override
    public void onComplete(Task<Void> task) {
        task.isSuccessful();
    }
}
