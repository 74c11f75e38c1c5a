// Stand-in for Google Mobile Ads' VideoOptions (the SDK is not served): the stand-in shows no video.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public boolean startMuted;
    }

    public VideoOptions(Builder builder) {
    }
}
