// Stand-in for Firebase Messaging (not served): there is no messaging server, so topic subscriptions fail.
package com.google.firebase.messaging;

import lib.play.services.sdk.tasks.PendingTask;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public PendingTask<Void> subscribeToTopic(String topic) {
        PendingTask<Void> task = new PendingTask<>();
        task.complete(false);
        return task;
    }
}
