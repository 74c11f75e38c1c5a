// Stand-in for the FFmpeg wrapper's Config (not served): runs the system ffmpeg binary and cancels it by execution id.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class Config {
    private static final Object LOCK = new Object();
    private static final Map<Long, Process> running = new HashMap<>();
    private static final Set<Long> cancelled = new HashSet<>();

    // Runs ffmpeg and returns its exit code: 255 when cancelled, 1 when it cannot start.
    public static int ffmpegExecute(long executionId, String[] arguments) {
        // Unlike mobile-ffmpeg, which runs FFmpeg in-process through native libraries, this stub
        // starts a separate ffmpeg program found on the system path, adds -nostdin and
        // -hide_banner, and sends its output to a temporary file that is deleted afterwards.
        List<String> command = new ArrayList<>();
        command.add("ffmpeg");
        command.add("-nostdin");
        command.add("-hide_banner");
        Collections.addAll(command, arguments);
        File log = null;
        Process process;
        synchronized (LOCK) {
            if (cancelled.remove(executionId)) {
                return 255;
            }
            try {
                log = File.createTempFile("ffmpeg", ".log");
                process = new ProcessBuilder(command).redirectErrorStream(true).redirectOutput(log).start();
            } catch (IOException | RuntimeException e) {
                if (log != null) {
                    log.delete();
                }
                return 1;
            }
            running.put(executionId, process);
        }
        int code;
        try {
            code = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            code = 255;
        } finally {
            log.delete();
        }
        synchronized (LOCK) {
            running.remove(executionId);
            if (cancelled.remove(executionId)) {
                code = 255;
            }
        }
        return code;
    }

    public static void nativeFFmpegCancel(long executionId) {
        synchronized (LOCK) {
            cancelled.add(executionId);
            Process process = running.get(executionId);
            if (process != null) {
                process.destroy();
            }
        }
    }
}
