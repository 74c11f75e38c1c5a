// Stand-in for Audience Network's AdSettings (the SDK is not served): holds the test switch
// that makes the stand-in loads fill; only a test turns it on.
package com.facebook.ads;

public class AdSettings {
    private static volatile boolean testFill;

    private AdSettings() {
    }

    public static void addTestDevice(String hash) {
    }

    public static void setTestFill(boolean fill) {
        testFill = fill;
    }

    public static boolean isTestFill() {
        return testFill;
    }
}
