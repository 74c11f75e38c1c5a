/*
 * Volley error listener that ignores every failed request, so a failure leads to no retry, message
 * or state change.
 */
package app.ads;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

public class HomeStatusNoOpListener implements com.android.volley.Response.ErrorListener {

    public HomeStatusNoOpListener(ViaBit_HomeActivityStatus status) {}

    @Override
    public void onErrorResponse(com.android.volley.VolleyError error) {}
}
