/*
 * Checks whether a newer build of this app is listed on the Play Store. It fetches the app's
 * public store page with jsoup, pulls a version string out of the HTML and compares it with the
 * installed versionName. When the store version is higher, it sends a local broadcast with action
 * main2 and the extra int set to 2 to listeners inside the app. Any network, parse or package
 * lookup failure is logged and the check stays silent. The fetch blocks, and Android rejects
 * network calls on the main thread, so run must be called on a background thread.
 */
package app.ads;

import android.content.Intent;
import android.content.pm.PackageManager;

import java.io.IOException;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.Validate;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Collector;
import org.jsoup.select.Evaluator;

import melvaria.vividbits.vidbits.Activity.Viabit_update_checker;

public class UpdateCheckTask implements Runnable
{
    public final Viabit_update_checker updateActivity;

    public UpdateCheckTask(Viabit_update_checker updateActivity)
    {
        this.updateActivity = updateActivity;
    }

    @Override
    public void run() {
        String version = null;
        try {
            // The page is requested for this app's own package, with hl=en so that its labels,
            // including the Current Version text matched below, come back in English.
            final Connection connect = Jsoup.connect("https://play.google.com/store/apps/details?id=" + this.updateActivity.getPackageName() + "&hl=en");
            final Connection.Request request = connect.request();
            Validate.isTrue(true, "Timeout milliseconds must be 0 (infinite) or greater");
            request.timeout(30000); // 30 seconds web resources wait
            Validate.notNull("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6", "User agent must not be null");
            request.header("User-Agent", "Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6");
            Validate.notNull("http://www.google.com", "Referrer must not be null");
            request.header("Referer", "http://www.google.com");
            final Document document = connect.get();
            // ContainsText matches every element whose text contains the label, ancestors
            // included. The loops keep overwriting version, so it ends up as the text of the last
            // child of the last match in document order.
            for (final Element ol : Collector.collect(new Evaluator.ContainsText("Current Version"), document)) {
                ol.children();
                for (final Element div : ol.children()) {
                    version = div.text();
                }
            }
        }
        catch (IOException e) {
            // After a fetch failure, version stays null and the comparison below is skipped.
            e.printStackTrace();
        }
        // A null or empty version means no label was found, so no update is offered.
        if (version != null && !version.isEmpty()) {
            try {
                // Dots are stripped and the digits compared as ints, e.g. "1.2.3" → 123 against
                // "1.2.4" → 124. Text that is not digits (a store note such as "Varies with
                // device") is no version, so no update is offered.
                final int i = Integer.parseInt(this.updateActivity.getPackageManager().getPackageInfo(this.updateActivity.getPackageName(), 0).versionName.replace(".", ""));
                final int j = Integer.parseInt(version.replace(".", ""));
                // Only a strictly higher store number triggers the broadcast; equal numbers send
                // nothing.
                if (i < j) {
                    LocalBroadcastManager.getInstance(this.updateActivity.getApplicationContext()).sendBroadcast(new Intent("main2").putExtra("int", 2));
                }
            }
            catch (PackageManager.NameNotFoundException | NumberFormatException e2) {
                e2.printStackTrace();
            }
        }
    }
}
