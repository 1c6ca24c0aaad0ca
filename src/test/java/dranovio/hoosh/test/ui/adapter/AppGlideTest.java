/*
 * Checks the app's Glide setup. One test loads a question image that MainActivity extracted, going
 * through GlideHelper, and reads real pixels from the decoded bitmap. The other checks that
 * AppRequestOptions and AppRequestBuilder keep their own types through chained calls, locking and
 * cloning. Native graphics mode gives decoded bitmaps real pixel data, and Glide is torn down
 * after each test so its singleton does not carry over.
 */
package dranovio.hoosh.test.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.RequestOptions;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.net.InetSocketAddress;

import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.ui.activity.MainActivity;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppGlideTest {

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    @Test
    public void decodesAByteSwappedImageFromTheArchive() throws Exception {
        // MainActivity extracts images.7z (its config request goes to a local server that has
        // nothing to give); the app loads its question images through GlideHelper.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Port 0 lets the system pick a free port. The server has no contexts, so any request to
        // it gets a 404 and the config fetch ends at once.
        server.start();
        AppPreferences.getInstance().putString("PreUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // Setting up MainActivity extracts images.7z into StorageUtils.getExtractDir(), which is
        // where test_2.png is read from.
        Robolectric.buildActivity(MainActivity.class).setup();
        server.stop(0);
        Uri uri = Uri.fromFile(new File(StorageUtils.getExtractDir() + "test_2.png"));
        FutureTarget<Drawable> target = GlideHelper.getRequestManager(ApplicationLoader.appContext).load(uri).submit();
        // Waits up to 500 rounds of 10 ms, idling the main looper each round so Glide can finish
        // and deliver the request.
        for (int i = 0; i < 500 && !target.isDone(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        Bitmap bitmap = ((BitmapDrawable) target.get()).getBitmap();
        // The decoded image must be 64 px wide, red at its centre and white near its corner.
        assertEquals(64, bitmap.getWidth());
        assertEquals(Color.rgb(220, 40, 40), bitmap.getPixel(32, 32));
        assertEquals(Color.WHITE, bitmap.getPixel(2, 2));
    }

    @Test
    public void customOptionsAndBuildersKeepTheirTypeThroughAChain() {
        RequestOptions locked = new AppRequestOptions().skipMemoryCache(true).useAnimationPool(true)
                .dontAnimate().optionalFitCenter().lock();
        assertTrue(locked.isLocked());
        // Cloning a locked options object gives an unlocked copy of the same subclass that keeps
        // every option. skipMemoryCache(true) reads back as not memory-cacheable, and
        // optionalFitCenter counts as a set transformation.
        RequestOptions options = locked.clone();
        assertTrue(options instanceof AppRequestOptions);
        assertFalse(options.isLocked());
        assertFalse(options.isMemoryCacheable());
        assertTrue(options.getUseAnimationPool());
        assertTrue(options.isTransformationSet());

        RequestBuilder<Drawable> builder = GlideHelper.getRequestManager(ApplicationLoader.appContext)
                .load(Uri.parse("file:///x.png")).apply(options).listener(null).clone();
        // After apply, listener and clone, the chain still returns an AppRequestBuilder.
        assertTrue(builder instanceof AppRequestBuilder);
    }
}
