// Stand-in for the player library's playback error (not served): an empty exception type.
package com.google.android.exoplayer2;

public class ExoPlaybackException extends Exception {
}
