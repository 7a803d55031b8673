// Stand-in for Firebase core (firebase-common): FirebaseApp under its real name, the default app
// (getInstance) and its options; hands on to y5.f_2, the same class under its renamed name.
// firebase-common is an AAR that brings the real Play services packages the other stand-ins
// replace, so it is not used here.
package com.google.firebase;

public final class FirebaseApp {
    private final y5.f_2 app;

    private FirebaseApp(y5.f_2 app) {
        this.app = app;
    }

    public static FirebaseApp getInstance() {
        return new FirebaseApp(y5.f_2.g("[DEFAULT]"));
    }

    public FirebaseOptions getOptions() {
        app.a();
        return app.options;
    }
}
