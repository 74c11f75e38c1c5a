// Stand-in for the play services task completion listener (not served): told once a task is complete.
package lib.play.services.sdk.tasks;

public interface CompletionListener<T> {
    void onComplete(PendingTask<T> task);
}
