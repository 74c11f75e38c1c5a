/*
 * Bridges a blocking FFmpeg call and the main thread. doInBackground runs Config.ffmpegExecute on
 * a worker thread, and onPostExecute then passes the result to the callback on the main thread,
 * tagged with the same id. Calling execute() starts the task.
 */
package app.video;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;

// Runs an FFmpeg command in the background and hands the return code to the callback
public class AsyncFFmpegExecuteTask extends AsyncTask {

    /**
     * Id passed to Config.ffmpegExecute and handed back to the callback unchanged.
     */
    public final Long executionId;
    /**
     * One argument per array element, so a path that contains spaces stays a single argument.
     */
    public final String[] arguments;
    public final ExecuteCallback executeCallback;

    public AsyncFFmpegExecuteTask(final long executionId, final String[] arguments, final ExecuteCallback callback) {
        this.executionId = executionId;
        this.arguments = arguments;
        this.executeCallback = callback;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        // Runs off the main thread. The result is the FFmpeg return code as an Integer.
        return Config.ffmpegExecute(this.executionId, this.arguments);
    }

    @Override
    public void onPostExecute(Object returnCode) {
        ExecuteCallback executionCallback = this.executeCallback;
        // A null callback drops the return code.
        if (executionCallback != null) {
            // The unboxing cast relies on doInBackground having returned the boxed int from
            // Config.ffmpegExecute.
            executionCallback.apply(this.executionId, (int) ((Integer) returnCode));
        }
    }
}
