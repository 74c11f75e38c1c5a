/*
 * Application class that sets the static instance in onCreate, initialises FastSave and serves the
 * player cache factory. Its static ad ids start empty, adType starts as "facebook", and other code
 * overwrites these fields at run time.
 */
package melvaria.vividbits.vidbits;

import android.app.Application;

import com.appizona.yehiahd.fastsave.FastSave;

/**
 * Holds the ad ids and flags every screen reads. The more-apps config on home replaces the ids and
 * adType; the splash restores the stored interstitial ids.
 */
public class Vid_MyApplication extends Application {
    /**
     * Null until onCreate has run, so static helpers that use it need the application to be
     * created first.
     */
    public static Vid_MyApplication instance;
    /**
     * "admob" picks AdMob on every screen; any other value picks Audience Network.
     */
    public static String adType = "facebook";
    public static String appName = "";
    public static String fbBannerId = "", fbInterstitialId = "", fbNativeId = "", fbNativeBannerId = "";
    public static String admobBannerId = "", admobInterstitialId = "", admobNativeId = "", admobAppOpenId = "",
            admobRewardedId = "";
    public static String developerId = "", testDeviceId = "";
    /**
     * Becomes true only when the config reports the update flag. Nothing in this class resets it.
     */
    public static boolean forceUpdate = false;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // FastSave reads the default preferences from here on.
        FastSave.init(this);
    }

    /**
     * Builds a new CacheDataSourceFactory on this application context for every call.
     */
    public com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory buildCacheDataSourceFactory(Object transferListener) {
        return new com.google.android.exoplayer2.upstream.cache.CacheDataSourceFactory(this);
    }
}
