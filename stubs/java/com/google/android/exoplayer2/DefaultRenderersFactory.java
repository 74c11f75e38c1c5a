// Stand-in for the player library's DefaultRenderersFactory (not served): holds nothing and renders nothing.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {

    public DefaultRenderersFactory(Context context) {
    }
}
