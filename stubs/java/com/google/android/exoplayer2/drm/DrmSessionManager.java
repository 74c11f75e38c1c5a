// Stand-in for the player library's DrmSessionManager (not served): only the shared no-DRM instance.
package com.google.android.exoplayer2.drm;

public class DrmSessionManager<T extends ExoMediaCrypto> {
    public static final DrmSessionManager<ExoMediaCrypto> DUMMY = new DrmSessionManager<>();
}
