package dranovio.hoosh.test.infrastructure;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * The app's settings, kept in the default SharedPreferences of the application context.
 */
public class AppPreferences {

    private static AppPreferences instance;
    private final Context context;
    private final SharedPreferences preferences;

    private AppPreferences(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * One instance per application context (a new one when the application is created again).
     */
    public static synchronized AppPreferences getInstance() {
        if (instance == null || instance.context != ApplicationLoader.appContext) {
            instance = new AppPreferences(ApplicationLoader.appContext);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /**
     * A null value removes the key, so reads fall back to their default.
     */
    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
