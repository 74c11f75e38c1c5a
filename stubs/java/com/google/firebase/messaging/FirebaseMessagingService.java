// Stand-in for Firebase's FirebaseMessagingService (not served): a plain service whose callbacks do nothing; nothing delivers messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public IBinder onBind(Intent intent) {
        return null;
    }
}
