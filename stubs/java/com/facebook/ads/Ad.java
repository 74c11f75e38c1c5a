// Stand-in for Audience Network's Ad interface (the SDK is not served).
package com.facebook.ads;

public interface Ad {
    void destroy();
}
