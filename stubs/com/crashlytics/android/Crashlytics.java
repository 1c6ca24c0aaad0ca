// Stand-in for com.crashlytics.android.Crashlytics (Crashlytics is not served): logException writes
// the caught exception to the Android log instead of sending a crash report.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    private static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }
}
