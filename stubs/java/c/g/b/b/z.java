// Stand-in for the player library's DefaultRenderersFactory (not served): holds nothing and renders nothing.
package c.g.b.b;

import android.content.Context;

public class z {

    public z(Context context) {
    }
}
