// Stand-in for the player library's DefaultLoadErrorHandlingPolicy (not served): an empty type.
package c.g.b.b.o1;

public class v {

    public v() {
    }
}
