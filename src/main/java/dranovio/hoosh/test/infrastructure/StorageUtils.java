package dranovio.hoosh.test.infrastructure;

import android.graphics.Typeface;

import dranovio.hoosh.test.R;

/**
 * Where the app keeps its files and finds its server, and the shared typefaces that
 * ApplicationLoader loads from the assets.
 */
public class StorageUtils {

    public static Typeface boldTypeface;
    public static Typeface regularTypeface;

    /**
     * The directory images.7z is extracted into, ending in a separator so that a file name can be
     * appended. Its parent, the app's files directory, always exists.
     */
    public static String getExtractDir() {
        return ApplicationLoader.appContext.getFilesDir().getPath() + "/images/";
    }

    /**
     * The server address set by the remote config ("PreUrl"), else the built-in one.
     */
    public static String getBaseUrl() {
        return AppPreferences.getInstance().getString("PreUrl",
                ApplicationLoader.appContext.getString(R.string.base_url));
    }
}
