// Stand-in for the player library's TrackSelectionArray (not served): an empty type.
package c.g.b.b.m1;

public class h_2 {
}
