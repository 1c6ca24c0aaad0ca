/*
 * Stateless static helpers that any thread can call. Each main-thread call makes a new Handler on
 * the main looper. playSound, showMessage and the sound setting rely on
 * ApplicationLoader.appContext, so ApplicationLoader.onCreate must have run first. The size
 * helpers convert with the display metrics of the given context.
 */
package dranovio.hoosh.test.infrastructure;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.support.design.widget.Snackbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.util.Locale;

/**
 * Small static helpers shared by the screens: main-thread posting, sounds, messages, language and
 * sizes.
 */
public class AppUtils {

    public enum MessageType {success, warning, error}

    public enum Language {
        /**
         * Its code becomes the Locale language in setLanguage.
         */
        Farsi("fa");

        final String code;

        Language(String code) {
            this.code = code;
        }
    }

    public static void runOnMainThread(Runnable runnable) {
        // post always queues the runnable, even from the main thread, so it runs after the current
        // work rather than inline.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public static void runOnMainThread(Runnable runnable, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delayMillis);
    }

    /**
     * Plays a sound from the assets once, unless the settings turned sound off; a sound that
     * cannot be played is only logged.
     */
    public static void playSound(String assetName) {
        // An unset preference counts as enabled.
        if (!AppPreferences.getInstance().getBoolean("SoundEnabled", true))
            return;
        MediaPlayer player = new MediaPlayer();
        // The asset is read through a file descriptor with its start offset and length.
        // Try-with-resources closes the descriptor once prepare has run or failed.
        try (AssetFileDescriptor descriptor = ApplicationLoader.appContext.getAssets().openFd(assetName)) {
            player.setDataSource(descriptor.getFileDescriptor(), descriptor.getStartOffset(), descriptor.getLength());
            // Each call owns its own player, and the player frees itself when playback ends.
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.release();
                }
            });
            player.prepare();
            player.start();
        } catch (Exception ex) {
            // Completion never fires after a failure, so the player is freed here.
            player.release();
            Log.w("AppUtils", "playSound " + assetName, ex);
        }
    }

    public static void showMessage(String message, MessageType type) {
        // Success shows a short toast; warning and error show a long one.
        Toast.makeText(ApplicationLoader.appContext, message,
                type == MessageType.success ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG).show();
    }

    public static Snackbar showSnackbar(View view, String message) {
        return Snackbar.make(view, message, Snackbar.LENGTH_SHORT);
    }

    public static void setLanguage(Language language, Activity activity) {
        Locale locale = new Locale(language.code);
        Locale.setDefault(locale);
        Configuration configuration = activity.getResources().getConfiguration();
        configuration.setLocale(locale);
        // Only this activity's resources receive the new locale.
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
    }

    public static int dpToPx(int dp, Context context) {
        // The result is rounded, not truncated: 16 dp at density 2.75 is 44 px, and 10 dp at 1.5
        // is 15 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static View findViewByName(String name, Activity activity) {
        // The id is found by name at run time in the app's own package.
        int id = activity.getResources().getIdentifier(name, "id", activity.getPackageName());
        return activity.findViewById(id);
    }
}
