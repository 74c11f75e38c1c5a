package c.b.a.a;

/**
 * Thrown by b_2.b() when the preferences were never set up.
 */
public class a_2 extends RuntimeException {
    public a_2(String message) {
        super(message);
    }
}
