// Stand-in for com.hzy.lib7z.Z7Extractor of the lib7z library (not served, it wraps native 7-Zip):
// extractAsset unpacks a 7z archive from the app's assets with commons-compress instead.
package com.hzy.lib7z;

import android.content.res.AssetManager;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.utils.SeekableInMemoryByteChannel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class Z7Extractor {

    // the error code onError reports when the archive cannot be read or a file cannot be written
    private static final int ERROR_CODE_EXTRACT = 1;

    /**
     * Extracts every entry of the 7z asset into outDir, keeping the entries' paths, on the calling
     * thread. The callback hears onStart, onGetFileNum with the number of entries, onProgress for
     * each entry, and then onSucceed, or onError at the first failure.
     */
    public static void extractAsset(AssetManager assetManager, String fileName, String outDir, IExtractCallback callback) {
        callback.onStart();
        try (SevenZFile archive = SevenZFile.builder()
                .setSeekableByteChannel(new SeekableInMemoryByteChannel(readAsset(assetManager, fileName)))
                .get()) {
            int fileNum = 0;
            for (SevenZArchiveEntry ignored : archive.getEntries()) {
                fileNum++;
            }
            callback.onGetFileNum(fileNum);
            byte[] buffer = new byte[8192];
            SevenZArchiveEntry entry;
            while ((entry = archive.getNextEntry()) != null) {
                File target = new File(outDir, entry.getName());
                if (entry.isDirectory()) {
                    target.mkdirs();
                } else {
                    target.getParentFile().mkdirs();
                    try (OutputStream out = new FileOutputStream(target)) {
                        int count;
                        while ((count = archive.read(buffer)) > 0) {
                            out.write(buffer, 0, count);
                        }
                    }
                }
                callback.onProgress(entry.getName(), entry.getSize());
            }
        } catch (IOException ex) {
            callback.onError(ERROR_CODE_EXTRACT, ex.toString());
            return;
        }
        callback.onSucceed();
    }

    private static byte[] readAsset(AssetManager assetManager, String fileName) throws IOException {
        try (InputStream in = assetManager.open(fileName)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) > 0) {
                bytes.write(buffer, 0, count);
            }
            return bytes.toByteArray();
        }
    }
}
