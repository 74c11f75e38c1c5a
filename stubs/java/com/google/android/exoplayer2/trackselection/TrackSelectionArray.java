// Stand-in for the player library's TrackSelectionArray (not served): an empty type.
package com.google.android.exoplayer2.trackselection;

public class TrackSelectionArray {
}
