package app.ads;

import lib.play.services.sdk.tasks.CompletionListener;
import lib.play.services.sdk.tasks.PendingTask;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

/**
 * Completion listener for a Void task. The activity argument is not stored.
 */
public class StatusSuccessListener implements CompletionListener<Void>
{
    public final String statusText;

    public StatusSuccessListener(ViaBit_HomeActivityStatus viaBit_HomeActivityStatus, String statusText) {
        this.statusText = statusText;
    }

    @Override
    public void onComplete(PendingTask<Void> task) {
        task.isSuccessful();
    }
}
