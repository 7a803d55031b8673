/*
 * Stand-in for Firebase Messaging's FirebaseMessaging (renamed members; firebase-messaging is a
 * push service that is not rebuilt). c() is getInstance, j(Boolean) setAutoInitEnabled, e.h()
 * isAutoInitEnabled; getToken() hands out this installation's token at once (the real one is
 * asynchronous and comes from the FCM servers).
 */
package com.google.firebase.messaging;

import java.util.UUID;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final AutoInit e = new AutoInit();
    private String token;

    public static synchronized FirebaseMessaging c() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public void j(Boolean enabled) {
        e.enabled = enabled;
    }

    public synchronized String getToken() {
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        return token;
    }

    /** The auto-init switch. */
    public static final class AutoInit {
        Boolean enabled = Boolean.TRUE;

        public boolean h() {
            return enabled == null || enabled;
        }
    }
}
