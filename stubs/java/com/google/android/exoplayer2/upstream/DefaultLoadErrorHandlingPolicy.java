// Stand-in for the player library's DefaultLoadErrorHandlingPolicy (not served): an empty type.
package com.google.android.exoplayer2.upstream;

public class DefaultLoadErrorHandlingPolicy {

    public DefaultLoadErrorHandlingPolicy() {
    }
}
