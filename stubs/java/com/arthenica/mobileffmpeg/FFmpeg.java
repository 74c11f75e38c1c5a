// Stand-in for the FFmpeg wrapper's FFmpeg class (not served): only its execution id counter, shared by all executions; 0 means no execution.
package com.arthenica.mobileffmpeg;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpeg {
    public static final AtomicLong executionIdCounter = new AtomicLong(0);
}
