// Stand-in for the player library's SimpleExoPlayer (not served): moves through its states and keeps a position; it decodes nothing, and once released it does nothing more.
package com.google.android.exoplayer2;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

public class SimpleExoPlayer implements Player {

    public static final class Builder {
        private final Context context;

        public Builder(Context context, DefaultRenderersFactory renderersFactory) {
            this.context = context;
        }

        public SimpleExoPlayer build() {
            return new SimpleExoPlayer(context);
        }
    }

    // The player core: holds the registered listeners.
    public static final class Core {
        public final CopyOnWriteArrayList<BasePlayer.ListenerHolder> listeners = new CopyOnWriteArrayList<>();
    }

    public final Core core = new Core();

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable readyTask = this::onReady;
    private final Runnable endTask = this::onEnd;
    private boolean released;
    private boolean playWhenReady;
    private int state = STATE_IDLE;
    private long basePositionMs;
    private long baseUptimeMs;
    private long durationMs = -1;

    private SimpleExoPlayer(Context context) {
        this.context = context;
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        update(playWhenReady, state);
    }

    public boolean getPlayWhenReady() {
        return playWhenReady;
    }

    /**
     * Unlike ExoPlayer, this only moves the clock-based position, clamped to 0 and the read
     * duration. The state stays the same, and no buffering, discontinuity or seek-processed event
     * follows.
     */
    public void seekTo(long positionMs) {
        long position = Math.max(0, positionMs);
        if (durationMs >= 0) {
            position = Math.min(position, durationMs);
        }
        basePositionMs = position;
        baseUptimeMs = SystemClock.uptimeMillis();
        scheduleEnd();
    }

    public int getPlaybackState() {
        return state;
    }

    /**
     * Elapsed uptime is added only while ready and playing. With a duration of 10000 and a base of
     * 4000, 2500 ms of playing gives 6500. The result never passes the duration.
     */
    public long getCurrentPosition() {
        long position = basePositionMs;
        if (isAdvancing()) {
            position += SystemClock.uptimeMillis() - baseUptimeMs;
        }
        if (durationMs >= 0) {
            position = Math.min(position, durationMs);
        }
        return position;
    }

    public void release() {
        handler.removeCallbacks(readyTask);
        handler.removeCallbacks(endTask);
        update(playWhenReady, STATE_IDLE);
        released = true;
    }

    public void verifyApplicationThread() {
    }

    /**
     * Nothing is loaded or decoded here. The stub only reads the duration and turns ready on the
     * next main-looper pass. After release the call is ignored.
     */
    public void prepare(ProgressiveMediaSource source, boolean resetPosition, boolean resetState) {
        if (released) {
            return;
        }
        handler.removeCallbacks(readyTask);
        handler.removeCallbacks(endTask);
        // When the duration is -1, no end task is ever scheduled, so the player never reaches
        // STATE_ENDED.
        durationMs = readDuration(source.uri);
        if (resetPosition) {
            basePositionMs = 0;
        }
        update(playWhenReady, STATE_BUFFERING);
        handler.post(readyTask);
    }

    private void onReady() {
        if (state == STATE_BUFFERING) {
            update(playWhenReady, STATE_READY);
        }
    }

    private void onEnd() {
        if (isAdvancing()) {
            update(playWhenReady, STATE_ENDED);
        }
    }

    private boolean isAdvancing() {
        return state == STATE_READY && playWhenReady;
    }

    // Freezes the position, applies the new values, restarts the end timer and tells the listeners.
    private void update(boolean newPlayWhenReady, int newState) {
        basePositionMs = getCurrentPosition();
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

    /**
     * Only onPlayerStateChanged is ever called. The other EventListener callbacks never fire in
     * this stub.
     */
    private void notifyListeners(boolean playWhenReady, int state) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(() -> notifyListeners(playWhenReady, state));
            return;
        }
        for (BasePlayer.ListenerHolder holder : core.listeners) {
            holder.listener.onPlayerStateChanged(playWhenReady, state);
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
