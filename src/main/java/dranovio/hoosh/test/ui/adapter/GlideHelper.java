package dranovio.hoosh.test.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.bumptech.glide.Glide;

/**
 * Returns the app's request manager for a context.
 */
public final class GlideHelper {

    public static AppRequestManager getRequestManager(@NonNull Context context) {
        // This cast throws ClassCastException unless Glide.with returns an AppRequestManager for
        // this context.
        return (AppRequestManager) Glide.with(context);
    }
}
