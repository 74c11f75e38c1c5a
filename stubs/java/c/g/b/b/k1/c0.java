// Stand-in for the player library's TrackGroupArray (not served): an empty type.
package c.g.b.b.k1;

public class c0 {
}
