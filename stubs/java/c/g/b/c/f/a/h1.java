// Stand-in for Google Mobile Ads' ad request builder data (the SDK is not served): test devices
// and network extras, which the stand-in loads ignore.
package c.g.b.c.f.a;

import android.os.Bundle;

import java.util.HashSet;

public class h1 {
    public final HashSet<String> d = new HashSet<>();
    public final Bundle b = new Bundle();
}
