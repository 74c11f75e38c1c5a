package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

/**
 * String callback for home activity
 */
public class HomeStatusCallback implements com.android.volley.Response.Listener<String> {
    public final ViaBit_HomeActivityStatus status;

    /**
     * Holds the home activity; no callback method is overridden here.
     */
    public HomeStatusCallback(ViaBit_HomeActivityStatus status) {
        this.status = status;
    }

    // The request MoreAppsRequest does the parsing itself in deliverResponse, so nothing is left to do here.
    @Override
    public void onResponse(String response) {
    }
}
