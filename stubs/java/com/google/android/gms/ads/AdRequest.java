// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): also holds the test switch
// that makes the stand-in loads fill; only a test turns it on.
package com.google.android.gms.ads;

import android.os.Bundle;

import c.g.b.c.a.f_2;

public class AdRequest extends f_2 {
    private static volatile boolean testFill;

    public static class Builder extends f_2.a_2 {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            a(adapterClass, extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    private AdRequest(Builder builder) {
        super(builder);
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static boolean isTestFill() {
        return testFill;
    }
}
