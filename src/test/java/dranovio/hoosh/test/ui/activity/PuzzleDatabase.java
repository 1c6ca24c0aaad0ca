package dranovio.hoosh.test.ui.activity;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import dranovio.hoosh.test.infrastructure.ApplicationLoader;

/** For the puzzle screens' tests, which open a screen without going through the home screen. */
class PuzzleDatabase {

    /** Puts the bundled puzzle.db where PuzzleRepository reads it, as MainActivity does on a device. */
    static File install() throws Exception {
        File db = new File("/data/data/" + ApplicationLoader.appContext.getPackageName() + "/databases/puzzle.db");
        db.getParentFile().mkdirs();
        try (InputStream in = ApplicationLoader.appContext.getAssets().open("puzzle.db")) {
            Files.copy(in, db.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return db;
    }
}
