// Stand-in for Google Mobile Ads' ad request (the SDK is not served): the builder keeps
// network extras, which the stand-in loads ignore.
package c.g.b.c.a;

import android.os.Bundle;

public class f_2 {
    public static class a_2 {
        private final Bundle extras = new Bundle();

        public a_2() {
        }

        public a_2 a(Class<?> adapterClass, Bundle extras) {
            this.extras.putBundle(adapterClass.getName(), extras);
            return this;
        }
    }

    public f_2(a_2 builder) {
    }
}
