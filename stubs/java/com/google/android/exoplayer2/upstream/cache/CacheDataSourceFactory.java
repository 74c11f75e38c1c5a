// Stand-in for the player library's CacheDataSourceFactory (not served): holds nothing and caches nothing.
package com.google.android.exoplayer2.upstream.cache;

import android.content.Context;

public class CacheDataSourceFactory {

    public CacheDataSourceFactory(Context context) {
    }
}
