// Stand-in for Firebase Cloud Messaging (needs Play services): keeps the topics subscribed to.
package com.google.firebase.messaging;

import java.util.ArrayList;
import java.util.List;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();
    public final List<String> topics = new ArrayList<>();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /**
     * Records synchronously; Firebase returns a pending Task instead.
     */
    public void subscribeToTopic(String topic) {
        topics.add(topic);
    }
}
