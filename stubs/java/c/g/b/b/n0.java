// Stand-in for the player library's playback error (not served): an empty exception type.
package c.g.b.b;

public class n0 extends Exception {
}
