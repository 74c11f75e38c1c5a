/*
 * The callback type that AsyncFFmpegExecuteTask calls once for each finished execution.
 */
package app.video;

/**
 * Receives an FFmpeg execution's id and return code (0 success, 255 cancelled) on the main thread.
 */
public interface ExecuteCallback {
    void apply(long executionId, int returnCode);
}
