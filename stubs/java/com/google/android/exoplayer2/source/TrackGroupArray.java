// Stand-in for the player library's TrackGroupArray (not served): an empty type.
package com.google.android.exoplayer2.source;

public class TrackGroupArray {
}
