/*
 * Receives Firebase data messages and hands their fields to NotificationTask on the main looper.
 * Each notification gets an id from the current milliseconds modulo Integer.MAX_VALUE, so that
 * messages arriving in different milliseconds get different ids.
 */
package melvaria.vividbits.vidbits;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import app.notification.NotificationTask;

/**
 * Turns a pushed data message into the custom notification. The keys are icon, title, short_desc,
 * long_desc, feature (the big image) and data (the video link the notification opens).
 */
public class FireMsgService extends FirebaseMessagingService {
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        // Messages without a "data" link are dropped. The other keys are passed on as they are,
        // even when null.
        if (data == null || data.get("data") == null) {
            return;
        }
        // The image loads that NotificationTask starts belong on the main thread.
        new Handler(Looper.getMainLooper()).post(new NotificationTask(this, data.get("icon"), data.get("title"),
                data.get("short_desc"), data.get("long_desc"), data.get("feature"), data.get("data"),
                (int) (System.currentTimeMillis() % Integer.MAX_VALUE)));
    }
}
