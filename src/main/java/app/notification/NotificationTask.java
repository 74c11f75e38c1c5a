/*
 * Builds and posts a custom-layout notification from a pushed message's fields: the title, short
 * and long descriptions, two image URLs and a URI opened on tap. The notification is first posted
 * with text only. Picasso then loads the icon and feature images into the same RemoteViews and
 * re-posts under the same notificationId as each one arrives. On Android versions before Oreo, run
 * returns without doing anything.
 */
package app.notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.RemoteViews;

import com.squareup.picasso.Picasso;

import melvaria.vividbits.vidbits.FireMsgService;
import melvaria.vividbits.vidbits.R;

public final class NotificationTask implements Runnable {
    public final FireMsgService service;
    public final String iconUrl;
    public final String title;
    public final String shortDesc;
    public final String longDesc;
    public final String bigIconUrl;
    public final String videoUri;
    public final int notificationId;

    public NotificationTask(FireMsgService service, String iconUrl, String title, String shortDesc, String longDesc, String bigIconUrl, String videoUri, int notificationId) {
        this.service = service;
        this.iconUrl = iconUrl;
        this.title = title;
        this.shortDesc = shortDesc;
        this.longDesc = longDesc;
        this.bigIconUrl = bigIconUrl;
        this.videoUri = videoUri;
        this.notificationId = notificationId;
    }

    @Override
    public final void run() {
        // Notification.Builder with a channel id and NotificationChannel both need API 26, so the
        // whole body is skipped on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            FireMsgService service = this.service;
            String iconUrl = this.iconUrl;
            String title = this.title;
            String shortDesc = this.shortDesc;
            String longDesc = this.longDesc;
            String bigIconUrl = this.bigIconUrl;
            String videoUri = this.videoUri;
            int notificationId = this.notificationId;
            // Tapping the notification sends a VIEW intent for videoUri to whichever app handles
            // that URI.
            PendingIntent pendingIntent = PendingIntent.getActivity(service, 0, new Intent("android.intent.action.VIEW", Uri.parse(videoUri)), PendingIntent.FLAG_UPDATE_CURRENT);

            RemoteViews remoteViews = new RemoteViews(service.getPackageName(), R.layout.notification_app);
            remoteViews.setTextViewText(R.id.tv_title, title);
            remoteViews.setTextViewText(R.id.tv_short_desc, shortDesc);
            remoteViews.setTextViewText(R.id.tv_long_desc, longDesc);
            // The collapsed and expanded layouts share this one RemoteViews, so the long
            // description is hidden in both.
            remoteViews.setViewVisibility(R.id.tv_long_desc, View.GONE);

            // The title also serves as the channel id, so each distinct title gets its own
            // channel, which is created below before posting. setOnlyAlertOnce stops the later
            // re-posts, made as images arrive, from sounding again.
            Notification.Builder builder = (new Notification.Builder(service, title))
                    .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                    .setSmallIcon(R.drawable.ic_stat_noti)
                    .setContentIntent(pendingIntent)
                    .setOnlyAlertOnce(true)
                    .setCustomContentView(remoteViews)
                    .setCustomBigContentView(remoteViews);

            Object systemService = service.getSystemService("notification");
            if (systemService != null) {
                NotificationManager notificationManager = (NotificationManager) systemService;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Creating a channel whose id already exists does not duplicate it, so
                    // messages with the same title reuse one channel.
                    notificationManager.createNotificationChannel(new NotificationChannel(title, "tik kik", NotificationManager.IMPORTANCE_DEFAULT));
                }

                // Posting before the images load shows the text at once, and the Picasso calls
                // then update this same id.
                notificationManager.notify(notificationId, builder.build());

                // Each Picasso load runs asynchronously and, when it finishes, puts its image into
                // the given view and re-posts the notification under notificationId. A fresh
                // build() is passed because the builder has already produced one notification.
                Picasso.get().load(iconUrl).into(remoteViews, R.id.iv_icon, notificationId, builder.build());

                Picasso.get().load(bigIconUrl).into(remoteViews, R.id.iv_feature, notificationId, builder.build());
            }
        }
    }
}
