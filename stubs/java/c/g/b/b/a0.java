// Stand-in for the player library's PlaybackParameters (not served): an empty type.
package c.g.b.b;

public class a0 {
}
