/*
 * A Volley request for the home screen's remote config. parseNetworkResponse decodes the body and
 * builds a cache entry from the HTTP caching headers. deliverResponse then applies the JSON: the
 * update flag, the Audience Network and AdMob ids, the stored interstitial ids, adType, the
 * force-update link and the four promoted-app tiles, ending with the home native ad. The listener
 * given to the constructor must be a HomeStatusCallback, because its status field is the home
 * screen that every step writes into.
 */
package melvaria.vividbits.vidbits.webservice;

import android.content.SharedPreferences;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.bumptech.glide.Glide;
import com.appizona.yehiahd.fastsave.FastSave;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

import app.ads.HomeStatusCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;
import melvaria.vividbits.vidbits.Vid_MyApplication;
import melvaria.vividbits.vidbits.models.Vid_PlayerModelStatus;

public class MoreAppsRequest extends Request<String> {

    /**
     * Final and created in the constructor, so every thread synchronizes on the same object.
     */
    public final Object lock;
    public Response.Listener<String> listener;

    // Reads the ad ids and promoted apps from the config JSON and shows them on the home screen
    @Override
    public void deliverResponse(String result) {
        // The listener is read under the lock, so a listener swap in another thread is seen
        // whole; the work after that runs outside the lock.
        String response = (String) result;
        // Deliberately shadows the field, so the rest of the method works on one snapshot even if
        // the field changes meanwhile.
        Response.Listener<String> listener;
        synchronized (this.lock) {
            listener = this.listener;
        }
        if (listener != null) {
            // The cast needs a HomeStatusCallback, and a ClassCastException here is outside the
            // try below.
            HomeStatusCallback status = (HomeStatusCallback) listener;
            try {
                JSONObject jsonObject = new JSONObject(response);
                // A missing "data" array throws here, and the outer catch then skips every step
                // below.
                JSONArray array = jsonObject.getJSONArray("data");

                try {
                    // A missing key leaves updateFlag at its earlier value, and the ids below are
                    // still read.
                    status.status.updateFlag = jsonObject.getBoolean("Vidmagicalymbits");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The loop body runs once. If one key is missing, the ids assigned before it keep
                // their new values and the rest keep their previous ones.
                try {
                    while (true) {
                        // Each group of ids has its own try, so a missing banner id does not stop
                        // the AdMob ids or adType from being read.
                        Vid_MyApplication.fbBannerId = jsonObject.getString("Vidmagicalbanner");
                        Vid_MyApplication.fbInterstitialId = jsonObject.getString("Vidmagicalfullads");
                        Vid_MyApplication.fbNativeId = jsonObject.getString("Vidmagicalnative");
                        Vid_MyApplication.fbNativeBannerId = jsonObject.getString("Vidmagicalnativebanner");
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                try {
                    while (true) {
                        Vid_MyApplication.admobBannerId = jsonObject.getString("VidmagicalAdmobBannr");
                        Vid_MyApplication.admobInterstitialId = jsonObject.getString("VidmagicalAdmobInter");
                        Vid_MyApplication.admobNativeId = jsonObject.getString("VidmagicalAdmobNative");
                        Vid_MyApplication.admobAppOpenId = jsonObject.getString("VidmagicalAdmobOpen");
                        // These two values are read and dropped, so their keys only need to exist.
                        // If either is missing, the four AdMob ids above are already set.
                        jsonObject.getString("Vidmagicaladmob_pub_id");
                        jsonObject.getString("Vidmagicaladmob_app_id");
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // getInstance() throws if the preferences were never set up, so it is called before
                // sharedPreferences is used.
                FastSave.getInstance();
                SharedPreferences.Editor editor = FastSave.sharedPreferences.edit();
                // Stores whatever interstitial ids are current, so a failed fetch above writes the
                // previous values again.
                editor.putString("fbint", Vid_MyApplication.fbInterstitialId);
                editor.apply();
                FastSave.getInstance();
                SharedPreferences.Editor editor2 = FastSave.sharedPreferences.edit();
                editor2.putString("admobint", Vid_MyApplication.admobInterstitialId);
                editor2.apply();

                try {
                    while (true) {
                        // A missing "adType" keeps the current value, "facebook" at start.
                        Vid_MyApplication.adType = jsonObject.getString("adType");
                        break;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (status.status.updateFlag) {
                    Vid_MyApplication.forceUpdate = true;
                    // The dialog is shown before forceUpdateUrl is assigned from the array below.
                    status.status.showForceUpdateDialog(status.status);
                    // With the update flag set, "data" must hold at least eight entries. Otherwise
                    // the outer catch skips the tile list and the native ad.
                    JSONObject jsonObject1 = array.getJSONObject(7);
                    // The link comes from the eighth entry of "data", index 7.
                    status.status.forceUpdateUrl = jsonObject1.getString("playstorLink");
                }

                // A missing key in any entry throws and ends the loop, keeping the entries already
                // added. statusList is never cleared here, so a second delivery appends to the
                // first.
                for (int i = 0; i < array.length(); i++) {
                    Vid_PlayerModelStatus model = new Vid_PlayerModelStatus();
                    JSONObject object = array.getJSONObject(i);
                    model.setName(object.getString("name"));
                    model.setImageurl(object.getString("imgURL"));
                    model.setPlaystorelink(object.getString("playstorLink"));
                    status.status.statusList.add(model);
                    // The list is reshuffled after each add, so the four tiles below get entries
                    // in random order.
                    Collections.shuffle(status.status.statusList);
                }

                // Needs at least four models in statusList. With fewer, the catch below skips the
                // missing tiles and the native ad.
                Glide.with(status.status).load(status.status.statusList.get(0).getImageurl()).into(status.status.imgCallHistory);
                // Tile i takes the name, image and store link of statusList entry i, for i from 0
                // to 3.
                status.status.txtHistory.setText(status.status.statusList.get(0).getName());
                status.status.historyUrl = status.status.statusList.get(0).getPlaystorelink();

                Glide.with(status.status).load(status.status.statusList.get(1).getImageurl()).into(status.status.imgHindiEng);
                status.status.txtHindi.setText(status.status.statusList.get(1).getName());
                status.status.hindiUrl = status.status.statusList.get(1).getPlaystorelink();

                Glide.with(status.status).load(status.status.statusList.get(2).getImageurl()).into(status.status.imgCalender);
                status.status.txtCalender.setText(status.status.statusList.get(2).getName());
                status.status.calenderUrl = status.status.statusList.get(2).getPlaystorelink();

                Glide.with(status.status).load(status.status.statusList.get(3).getImageurl()).into(status.status.imgVolte);
                status.status.txtVolte.setText(status.status.statusList.get(3).getName());
                status.status.volteUrl = status.status.statusList.get(3).getPlaystorelink();

                // Reached only if all four tiles were filled without an exception.
                ViaBit_HomeActivityStatus.loadNativeAd(status.status);

            } catch (JSONException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * @param method        HTTPMethod
     * @param url           target URL
     * @param listener      listener for response
     * @param errorListener listener for errors
     */
    public MoreAppsRequest(int method, String url,
               Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The error listener goes to Volley's Request, and only the success listener is kept here.
        super(method, url, errorListener);
        // Lock object that guards listener between threads.
        this.lock = new Object();
        // Written after lock exists, so deliverResponse always finds a lock to synchronize on.
        this.listener = listener;
    }

    @Override
    public Response<String> parseNetworkResponse(NetworkResponse response) {
        String parsed;

        try {
            // Decodes with the charset from the response headers, falling back to the platform
            // default if that name is unsupported.
            parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
        } catch (UnsupportedEncodingException e) {
            // The bytes are kept even if the charset name is unknown.
            parsed = new String(response.data);
        }
        // Read once, so the soft and final expiries share the same base time.
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        Cache.Entry entry = null;

        // Builds the cache entry from the HTTP caching headers
        if (headers != null) {
            // Each value stays 0 when its header is absent.
            long serverDate = 0;
            long serverExpire = 0;
            long lastModified = 0;
            long maxAge = 0;
            long staleWhileRevalidate = 0;
            boolean hasCacheControl = false;
            boolean refreshNeeded = false;
            String serverEtag;
            String headerValue;

            headerValue = headers.get("Date");
            if (headerValue != null) {
                serverDate = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Cache-Control");
            if (headerValue != null) {
                hasCacheControl = true;
                // Splits, for example, "max-age=60, must-revalidate" into "max-age=60" and "
                // must-revalidate", and trim removes the space.
                String[] tokens = headerValue.split(",", 0);
                String trim;
                for (int i = 0; i < tokens.length; i++) {
                    trim = tokens[i].trim();
                    if (trim.equals("no-cache") || trim.equals("no-store")) {
                        // Either directive returns the body with a null cache entry.
                        return Response.success(parsed, null);
                    }
                    if (trim.startsWith("max-age=")) {
                        try {
                            // 8 is the length of "max-age=". A malformed number is ignored, and
                            // maxAge stays 0.
                            maxAge = Long.parseLong(trim.substring(8));
                        } catch (Exception ignored) {
                        }
                    } else if (trim.startsWith("stale-while-revalidate=")) {
                        try {
                            // 23 is the length of "stale-while-revalidate=".
                            staleWhileRevalidate = Long.parseLong(trim.substring(23));
                        } catch (Exception ignored) {
                        }
                    } else if (trim.equals("must-revalidate") || trim.equals("proxy-revalidate")) {
                        // A later stale-while-revalidate still gets parsed but has no effect once
                        // this is set.
                        refreshNeeded = true;
                    }
                }
            }

            headerValue = headers.get("Expires");
            if (headerValue != null) {
                serverExpire = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            headerValue = headers.get("Last-Modified");
            if (headerValue != null) {
                lastModified = HttpHeaderParser.parseDateAsEpoch(headerValue);
            }

            // May be null, and the entry then carries no ETag for revalidation.
            serverEtag = headers.get("ETag");

            long softExpire;
            long finalExpire;
            if (hasCacheControl) {
                // Cache-Control takes priority over Expires. For example, max-age=60 and
                // stale-while-revalidate=30 give soft = now+60000 ms and final = now+90000 ms.
                softExpire = now + maxAge * 1000;
                if (refreshNeeded) {
                    // With must-revalidate, no stale window is allowed after the soft expiry.
                    finalExpire = softExpire;
                } else {
                    finalExpire = softExpire + staleWhileRevalidate * 1000;
                }
            } else if (serverDate > 0 && serverExpire >= serverDate) {
                // Expires is taken relative to the server's Date, so a skewed device clock does
                // not shift it. For example, Expires one hour after Date gives now+3600000 ms.
                softExpire = now + (serverExpire - serverDate);
                finalExpire = softExpire;
            } else {
                // Without usable headers, both expiries are 0.
                softExpire = 0;
                finalExpire = 0;
            }

            // An entry is made even with both expiries at 0. Volley treats it as expired at once,
            // but it keeps the ETag and Last-Modified for a conditional request.
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.etag = serverEtag;
            entry.softTtl = softExpire;
            entry.ttl = finalExpire;
            entry.serverDate = serverDate;
            entry.lastModified = lastModified;
            entry.responseHeaders = headers;
            entry.allResponseHeaders = response.allHeaders;
        }
        // Without any headers, entry is still null and the body is returned uncached.
        return Response.success(parsed, entry);
    }
}
