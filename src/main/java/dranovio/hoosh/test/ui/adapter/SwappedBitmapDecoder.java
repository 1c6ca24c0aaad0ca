/*
 * A Glide decoder that reads a whole image stream into memory and swaps each adjacent byte pair in
 * the first half. It then decodes the result with BitmapFactory and wraps it as a BitmapDrawable
 * resource.
 */
package dranovio.hoosh.test.ui.adapter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import dranovio.hoosh.test.infrastructure.ApplicationLoader;

public class SwappedBitmapDecoder implements ResourceDecoder<InputStream, BitmapDrawable> {
    @Override
    public Resource<BitmapDrawable> decode(InputStream source, int width, int height, Options options) throws IOException {
        byte[] bytes = readStream(source);

        // Swap adjacent byte pairs in the first half of the data before decoding.
        int x = 0;
        // Only pairs that start before length/2 are swapped. For 10 bytes, x runs 0, 2 and 4,
        // which swaps indices 0-1, 2-3 and 4-5.
        while (x < (bytes.length / 2)) {
            int y = x + 1;
            if (y < bytes.length) {
                byte temp = bytes[y];
                bytes[y] = bytes[x];
                bytes[x] = temp;
            }
            x = x + 2;
        }

        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        // BitmapFactory returns null when the bytes cannot be decoded, and this decoder then
        // returns null to Glide.
        if (bitmap != null) {
            return LazyBitmapDrawableResource.obtain(ApplicationLoader.appContext, bitmap);
        } else return null;
    }

    @Override
    public boolean handles(InputStream source, Options options) {
        // The decoder claims every stream, so with prepend it takes every
        // InputStream-to-BitmapDrawable load.
        return true;
    }


    /**
     * Reads to the end of the stream in 1024-byte chunks and does not close the stream.
     */
    public byte[] readStream(InputStream inputStream) throws IOException {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len = 0;
        while ((len = inputStream.read(buffer)) != -1) {
            byteArrayOutputStream.write(buffer, 0, len);
        }
        return byteArrayOutputStream.toByteArray();
    }

}
