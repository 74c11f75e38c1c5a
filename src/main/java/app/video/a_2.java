package app.video;

import android.os.AsyncTask;

import com.arthenica.mobileffmpeg.Config;

// Runs an FFmpeg command in the background and hands the return code to the callback
public class a_2 extends AsyncTask {

    /**
     * Id passed to Config.a and handed back to the callback unchanged.
     */
    public final Long c;
    public final String[] a;
    public final b_2 b;

    public a_2(final long executionId, final String[] arguments, final b_2 callback) {
        this.c = executionId;
        this.a = arguments;
        this.b = callback;
    }

    @Override
    public Object doInBackground(Object[] objArr) {
        // Runs off the main thread. The result is the FFmpeg return code as an Integer.
        return Config.a(this.c, this.a);
    }

    @Override
    public void onPostExecute(Object returnCode) {
        b_2 executionCallback = this.b;
        // A null callback drops the return code.
        if (executionCallback != null) {
            executionCallback.apply(this.c, (int) ((Integer) returnCode));
        }
    }
}
