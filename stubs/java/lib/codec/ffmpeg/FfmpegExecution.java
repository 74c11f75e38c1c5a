// Stand-in for the FFmpeg wrapper's execution id source (not served): a shared counter; 0 means no execution.
package lib.codec.ffmpeg;

import java.util.concurrent.atomic.AtomicLong;

public class FfmpegExecution {
    public static final AtomicLong idCounter = new AtomicLong(0);
}
