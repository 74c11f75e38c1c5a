// Stand-in for Google Mobile Ads' AdRequest (the SDK is not served): the builder keeps network
// extras, which the stand-in loads ignore. It also holds the test switch that makes the stand-in
// loads fill; only a test turns it on.
package com.google.android.gms.ads;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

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

    // A stand-in load's answer, posted on the main looper: onFill if a test set a fill when the
    // load began, else onNoFill with a no-fill error.
    public static void answerLoad(Runnable onFill, Consumer<LoadAdError> onNoFill) {
        final boolean fill = testFill;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fill) {
                onFill.run();
            } else {
                onNoFill.accept(new LoadAdError(3, "No fill"));
            }
        });
    }
}
