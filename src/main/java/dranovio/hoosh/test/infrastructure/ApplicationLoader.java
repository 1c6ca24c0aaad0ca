package dranovio.hoosh.test.infrastructure;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.orhanobut.hawk.Hawk;

/**
 * The Application. Sets up what the rest of the code reads statically: the application context,
 * the analytics logger, Hawk storage and the two shared typefaces.
 */
public class ApplicationLoader extends Application {

    public static Context appContext;
    public static FirebaseAnalytics analytics;
    /**
     * Written by MainActivity from NetworkMonitor's report.
     */
    public static boolean isOnline = false;
    /**
     * Cleared when an interstitial is shown, with the time of showing in lastAdTime.
     */
    public static boolean adAllowed = true;
    public static long lastAdTime = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        analytics = FirebaseAnalytics.getInstance(this);
        Hawk.init(this).build();
        StorageUtils.regularTypeface = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans.ttf");
        StorageUtils.boldTypeface = Typeface.createFromAsset(getAssets(), "fonts/DejaVuSans-Bold.ttf");
    }
}
