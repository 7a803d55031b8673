// Stand-in for Firebase core (firebase-common): com.google.firebase.FirebaseApp.
package com.google.firebase;

public class FirebaseApp {
}
