/*
 * Checks under Robolectric the share that ChainContext starts on finish: a chooser wrapping a send
 * intent, single or multiple by URI count, with the item types merged into one MIME type.
 */
package app.request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChainContextTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final Uri png = Uri.parse("content://puzzles/1.png");
    private final Uri jpeg = Uri.parse("content://puzzles/2.jpg");

    /**
     * Pops the next started activity, so each call reads the next finish in order; it fails unless
     * that is a chooser, and returns the intent the chooser wraps.
     */
    private Intent shared() {
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    @Test
    public void oneUriIsSentAsOneStream() {
        ChainContext.from(activity).begin().withType("image/png").appendUri(png, "image/png").finish();

        Intent intent = shared();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertEquals("image/png", intent.getType());
        assertEquals(png, intent.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void severalUrisAreSentTogetherWithMergedType() {
        ChainContext.from(activity).begin().withType("image/png")
                .appendUri(png, "image/png").appendUri(jpeg, "image/jpeg").finish();

        Intent intent = shared();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        // Both items share the top type image, so only the subtype becomes a wildcard.
        assertEquals("image/*", intent.getType());
        assertEquals(Arrays.asList(png, jpeg), intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM));

        ChainContext.from(activity).begin().withType("image/png")
                .appendUri(png, "image/png").appendUri(jpeg, "text/plain").finish();
        // image and text differ at the top level, so the merged type is wild in both parts.
        assertEquals("*/*", shared().getType());
    }

    @Test(expected = IllegalArgumentException.class)
    public void typeWithoutSubtypeIsRefused() {
        // A type with no slash has no subtype, and withType throws at once, before any URI or
        // finish.
        ChainContext.from(activity).begin().withType("image");
    }
}
