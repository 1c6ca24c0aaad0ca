/*
 * Registers SwappedBitmapDecoder with Glide ahead of the built-in InputStream-to-BitmapDrawable
 * decoders, so every streamed image is tried with it first.
 */
package dranovio.hoosh.test.ui.adapter;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import java.io.InputStream;

public class MyAppGlideModule extends AppGlideModule {
    @Override
    public void registerComponents(Context context, Glide glide, Registry registry) {
         registry.prepend(InputStream.class, BitmapDrawable.class, new SwappedBitmapDecoder());
    }
}
