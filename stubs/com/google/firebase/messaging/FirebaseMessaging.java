// Stand-in for Firebase Messaging: com.google.firebase.messaging.FirebaseMessaging.
package com.google.firebase.messaging;

public class FirebaseMessaging {
}
