/*
 * Static helpers: a lazily built Retrofit client for the template API, a network check and a
 * dp-to-pixel conversion.
 */
package melvaria.vividbits.vidbits.utils;

import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import melvaria.vividbits.vidbits.R;
import melvaria.vividbits.vidbits.Vid_MyApplication;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The template API client, the online check and dp to pixels.
 */
public class AppUtils {
    /**
     * Cached by getClient, so later base_url changes do not reach an already built client.
     */
    public static Retrofit retrofit;

    // Built once, on the base URL setting (string base_url). Callbacks run on the main looper, as
    // Retrofit's Android platform does (off a device it would pick a background thread).
    public static Retrofit getClient() {
        if (retrofit == null) {
            retrofit = new Retrofit.Builder().baseUrl(Vid_MyApplication.instance.getString(R.string.base_url))
                    .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                    .addConverterFactory(GsonConverterFactory.create()).build();
        }
        return retrofit;
    }

    public static boolean isOnline(Context context) {
        try {
            NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            // A network that is still connecting counts as online, and no active network counts as
            // offline.
            return info != null && info.isConnectedOrConnecting();
        } catch (Exception e) {
            // Any failure, such as a missing connectivity service, reports offline.
            return false;
        }
    }

    public static int dpToPx(double dp) {
        // Uses the system display density and truncates, for example 10 dp at density 2.625 gives
        // 26.25 and then 26 px.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
