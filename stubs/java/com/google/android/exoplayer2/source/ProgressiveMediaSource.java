// Stand-in for the player library's ProgressiveMediaSource (not served): keeps the media Uri; it loads nothing.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory;

public class ProgressiveMediaSource {
    public static final int DEFAULT_LOADING_CHECK_INTERVAL_BYTES = 1024 * 1024;

    public final Uri uri;

    /**
     * Only the Uri is kept. The factories, DRM manager, policy, cache key, interval and tag are
     * ignored.
     */
    public ProgressiveMediaSource(Uri uri, CacheDataSourceFactory dataSourceFactory, DefaultExtractorsFactory extractorsFactory, DrmSessionManager<?> drmSessionManager,
            DefaultLoadErrorHandlingPolicy loadErrorPolicy, String customCacheKey, int checkIntervalBytes, Object tag) {
        this.uri = uri;
    }
}
