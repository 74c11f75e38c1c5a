// Stand-in for Google Mobile Ads' video options (the SDK is not served): the stand-in shows no video.
package c.g.b.c.a;

public class s {
    public static class a_2 {
        public boolean a;
    }

    public s(a_2 builder) {
    }
}
