// Stand-in for Firebase Analytics: com.google.firebase.analytics.FirebaseAnalytics.
package com.google.firebase.analytics;

public class FirebaseAnalytics {
}
