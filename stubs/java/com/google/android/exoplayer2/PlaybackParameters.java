// Stand-in for the player library's PlaybackParameters (not served): an empty type.
package com.google.android.exoplayer2;

public class PlaybackParameters {
}
