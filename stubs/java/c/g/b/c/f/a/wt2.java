// Stand-in for Google Mobile Ads' native loader builder task (the SDK is not served): makes a
// stand-in builder for the ad unit.
package c.g.b.c.f.a;

import android.content.Context;

public class wt2 {
    private final String adUnitId;

    public wt2(yt2 api, Context context, String adUnitId, xc adapterCreator) {
        this.adUnitId = adUnitId;
    }

    public Object d(Context context, boolean remote) {
        return new q(adUnitId);
    }
}
