package kit.framework.platform.core;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.io.File;

/**
 * A kit's context: its files live under the kit's path and its preferences carry its id, so kits
 * do not share them with the app or with each other.
 */
class KitContext extends ContextWrapper {

    private final String identifier;

    private final String path;

    KitContext(Context base, String identifier, String path) {
        super(base);
        this.identifier = identifier;
        this.path = path;
    }

    @Override
    public File getFilesDir() {
        File dir = new File(super.getFilesDir(), path);
        dir.mkdirs();
        return dir;
    }

    @Override
    public SharedPreferences getSharedPreferences(String name, int mode) {
        return super.getSharedPreferences(identifier + ":" + name, mode);
    }
}
