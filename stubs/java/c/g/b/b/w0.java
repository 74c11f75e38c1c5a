// Stand-in for the player library's SimpleExoPlayer (not served): moves through its states and keeps a position; it decodes nothing, and once released it does nothing more.
package c.g.b.b;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import c.g.b.b.k1.v;

public class w0 implements q0 {

    public static final class b_2 {
        private final Context context;

        public b_2(Context context, z renderersFactory) {
            this.context = context;
        }

        public w0 a() {
            return new w0(context);
        }
    }

    // The player core: holds the registered listeners.
    public static final class Core {
        public final CopyOnWriteArrayList<s.a_2> h = new CopyOnWriteArrayList<>();
    }

    public final Core c_4 = new Core();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable readyTask = this::onReady;
    private final Runnable endTask = this::onEnd;
    private boolean released;
    private boolean playWhenReady;
    private int state = 1;
    private long basePositionMs;
    private long baseUptimeMs;
    private long durationMs = -1;

    private w0(Context context) {
        this.context = context;
    }

    public void e(boolean playWhenReady) {
        update(playWhenReady, state);
    }

    public boolean l() {
        return playWhenReady;
    }

    public void a(long positionMs) {
        long position = Math.max(0, positionMs);
        if (durationMs >= 0) {
            position = Math.min(position, durationMs);
        }
        basePositionMs = position;
        baseUptimeMs = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public int n() {
        return state;
    }

    public long I() {
        long position = basePositionMs;
        if (isAdvancing()) {
            position += SystemClock.uptimeMillis() - baseUptimeMs;
        }
        if (durationMs >= 0) {
            position = Math.min(position, durationMs);
        }
        return position;
    }

    public void M() {
        handler.removeCallbacks(readyTask);
        handler.removeCallbacks(endTask);
        update(playWhenReady, 1);
        released = true;
    }

    public void U() {
    }

    public void L(v source, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        handler.removeCallbacks(readyTask);
        handler.removeCallbacks(endTask);
        durationMs = readDuration(source.a);
        if (resetPosition) {
            basePositionMs = 0;
        }
        update(playWhenReady, 2);
        handler.post(readyTask);
    }

    private void onReady() {
        if (state == 2) {
            update(playWhenReady, 3);
        }
    }

    private void onEnd() {
        if (isAdvancing()) {
            update(playWhenReady, 4);
        }
    }

    private boolean isAdvancing() {
        return state == 3 && playWhenReady;
    }

    // Freezes the position, applies the new values, restarts the end timer and tells the listeners.
    private void update(boolean newPlayWhenReady, int newState) {
        basePositionMs = I();
        baseUptimeMs = SystemClock.uptimeMillis();
        boolean changed = newPlayWhenReady != playWhenReady || newState != state;
        playWhenReady = newPlayWhenReady;
        state = newState;
        scheduleEnd();
        if (changed) {
            notifyListeners(newPlayWhenReady, newState);
        }
    }

    private void scheduleEnd() {
        handler.removeCallbacks(endTask);
        if (isAdvancing() && durationMs >= 0) {
            handler.postDelayed(endTask, Math.max(0, durationMs - basePositionMs));
        }
    }

    private void notifyListeners(boolean playWhenReady, int state) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> notifyListeners(playWhenReady, state));
            return;
        }
        for (s.a_2 holder : c_4.h) {
            holder.a.g(playWhenReady, state);
        }
    }

    // Returns the duration in ms, or -1 when it cannot be read.
    private long readDuration(Uri uri) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if ("content".equals(uri.getScheme())) {
                retriever.setDataSource(context, uri);
            } else {
                retriever.setDataSource(uri.toString(), new HashMap<>());
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? -1 : Long.parseLong(duration);
        } catch (Throwable e) {
            return -1;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }
}
