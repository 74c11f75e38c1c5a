// Stand-in for Google Mobile Ads' null check helper (the SDK is not served).
package c.g.b.b.p1;

public class e_2 {
    private e_2() {
    }

    public static <T> T j(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
