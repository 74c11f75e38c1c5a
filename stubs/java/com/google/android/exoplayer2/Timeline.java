// Stand-in for the player library's Timeline (not served): an empty type.
package com.google.android.exoplayer2;

public class Timeline {
}
