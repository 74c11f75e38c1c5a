// Stand-in for the play services task completion listener (not served): told once a task is complete.
package com.google.android.gms.tasks;

public interface OnCompleteListener<T> {
    void onComplete(Task<T> task);
}
