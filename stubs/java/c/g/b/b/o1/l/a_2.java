// Stand-in for the player library's CacheDataSourceFactory (not served): holds nothing and caches nothing.
package c.g.b.b.o1.l;

import android.content.Context;

public class a_2 {

    public a_2(Context context) {
    }
}
