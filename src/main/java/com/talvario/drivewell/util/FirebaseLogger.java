/*
 * Gates Firebase Analytics events and screen views behind a flag that is read once from the
 * application. newInstance lazily creates one shared instance, so the flag comes from the first
 * context passed and later contexts are ignored. Each log call fetches FirebaseAnalytics for the
 * given activity and does nothing while the flag is false.
 */
package com.talvario.drivewell.util;

import android.app.Activity;
import android.content.Context;

import com.talvario.drivewell.app.DwApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

public class FirebaseLogger {
    private boolean isFirebaseEnabled = false;

    private static FirebaseLogger firebaseAnalytics;

    private FirebaseLogger(Context context) {
        DwApplication dwApplication = (DwApplication) context.getApplicationContext();
        if (dwApplication != null) {
            isFirebaseEnabled = dwApplication.isFirebaseAnalyticsEnabled();
        }
    }

    public static FirebaseLogger newInstance(Context context) {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = new FirebaseLogger(context);
        }
        return firebaseAnalytics;
    }

    public void logEvent(Activity activity, String key) {
        if (isFirebaseEnabled) {
            FirebaseAnalytics.getInstance(activity).logEvent(key, null);
        }
    }

    /**
     * logs current screen to firebase
     */
    public void logScreen(Activity activity, String screenName) {
        if (isFirebaseEnabled) {
            FirebaseAnalytics.getInstance(activity).setCurrentScreen(activity, screenName, null);
        }
    }
}
