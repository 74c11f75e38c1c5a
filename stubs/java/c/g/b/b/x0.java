// Stand-in for the player library's Timeline (not served): an empty type.
package c.g.b.b;

public class x0 {
}
