// Stand-in for the player library's listener holder (not served): wraps one player event listener.
package c.g.b.b;

public class s {

    public static final class a_2 {
        public final q0.a_2 a;

        public a_2(q0.a_2 listener) {
            this.a = listener;
        }
    }
}
