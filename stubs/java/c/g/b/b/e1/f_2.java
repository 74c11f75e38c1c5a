// Stand-in for the player library's DrmSessionManager (not served): only the shared no-DRM instance.
package c.g.b.b.e1;

public class f_2<T extends h_2> {
    public static final f_2<h_2> a = new f_2<>();
}
