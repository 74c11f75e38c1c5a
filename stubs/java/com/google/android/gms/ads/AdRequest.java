// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): the builder keeps network
// extras, which the stand-in loads ignore. It also holds the test switch that makes the stand-in
// loads fill; only a test turns it on.
package com.google.android.gms.ads;

import android.os.Bundle;

public class AdRequest {
    private static volatile boolean testFill;

    public static class Builder {
        private final Bundle extras = new Bundle();

        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            this.extras.putBundle(adapterClass.getName(), extras);
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }
    }

    public AdRequest(Builder builder) {
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static boolean isTestFill() {
        return testFill;
    }
}
