// Stand-in for the player library's ExoMediaCrypto (not served): an empty marker interface.
package com.google.android.exoplayer2.drm;

public interface ExoMediaCrypto {
}
