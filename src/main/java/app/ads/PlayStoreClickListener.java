/*
 * Click handler that closes its dialog and then opens this app's store details page through an
 * ACTION_VIEW intent.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import melvaria.vividbits.vidbits.Activity.ViaBit_HomeActivityStatus;

public class PlayStoreClickListener implements View.OnClickListener {

    public final Dialog dialog;
    public final Context context;

    public PlayStoreClickListener(ViaBit_HomeActivityStatus homeActivity, Dialog dialog, Context context) {
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onClick(View v) {
        dialog.cancel();
        Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW);
        // The package name is read from the given context, so the link points at the running app's
        // own store listing.
        myAppLinkToMarket.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        context.startActivity(myAppLinkToMarket);
    }
}
