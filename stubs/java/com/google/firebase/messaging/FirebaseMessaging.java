// Stand-in for Firebase Messaging (not served): there is no messaging server, so topic subscriptions fail.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        Task<Void> task = new Task<>();
        task.complete(false);
        return task;
    }
}
