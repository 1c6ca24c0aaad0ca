/*
 * Tests DescriptiveActivity on a freshly installed puzzle database, with PuzzleDatabase.install
 * run before each test and Glide torn down after each. The tests cover the ten-second lock on Show
 * answer and Next, question and answer images fetched from a local server, zoom and Back, sharing,
 * Prev and Back, and the video asked for before leaving level 5. The helpers move the main
 * looper's clock or poll it while image loads finish on other threads.
 */
package dranovio.hoosh.test.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.bumptech.glide.Glide;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

import dranovio.hoosh.test.infrastructure.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Native graphics mode lets the downloaded images decode into real drawables, which the image
 * assertions check for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DescriptiveActivityTest {

    @Before
    public void copyDatabase() throws Exception {
        PuzzleDatabase.install();
    }

    @After
    public void tearDown() {
        // Clears Glide's singleton so that loads and caches from one test do not reach the next.
        Glide.tearDown();
    }

    private static void click(View view) {
        view.performClick();
        // Idling after each click runs whatever the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new level keeps Show answer and Next locked for ten seconds. */
    private static void waitForUnlock() {
        // Advances the main looper's clock by ten seconds, running the posted unlock.
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
    }

    private static void waitUntilVisible(View view) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds, while the download on another thread
        // finishes; it stops without failing and leaves the assertion to do that.
        for (int i = 0; i < 500 && view.getVisibility() != View.VISIBLE; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void nextLoadsTheQuestionImageFromTheServerAndShowAnswerItsAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Serves the file named after the /descriptive/ prefix from the stubs folder, as raw bytes
        // with a 200 status.
        server.createContext("/descriptive/", exchange -> {
            // The server stand-in's images, in the app's own image format.
            String name = exchange.getRequestURI().getPath().substring("/descriptive/".length());
            byte[] image = Files.readAllBytes(Paths.get("stubs/server/data/descriptive", name));
            exchange.sendResponseHeaders(200, image.length);
            exchange.getResponseBody().write(image);
            exchange.close();
        });
        server.start();
        try {
            AppPreferences.getInstance().putString("PreUrl", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
            // Starting at level 2 gives a known answer text, and Next leads to a level 3 that has
            // images.
            AppPreferences.getInstance().putInt("Descriptive_level", 2);
            DescriptiveActivity activity = Robolectric.buildActivity(DescriptiveActivity.class).setup().get();
            assertEquals("2", activity.textViewLevelNum.getText().toString());

            // The first click falls inside the lock and leaves the answer hidden; after the wait
            // the same click shows it.
            click(activity.buttonShowAnswer);
            assertEquals(View.GONE, activity.textViewAnswer.getVisibility());
            waitForUnlock();
            click(activity.buttonShowAnswer);
            assertEquals(View.VISIBLE, activity.textViewAnswer.getVisibility());
            assertTrue(activity.textViewAnswer.getText().toString().contains("هفت روز"));

            click(activity.buttonNextText);
            assertEquals(3, activity.getCurrentDescriptiveLevel());
            assertEquals(View.GONE, activity.textViewAnswer.getVisibility());
            // The zoom button becomes visible only once the question image has loaded, so it marks
            // the end of the download.
            waitUntilVisible(activity.button_zoom);
            assertNotNull(activity.imageQuestion.getDrawable());

            click(activity.button_zoom);
            assertEquals(View.VISIBLE, activity.parentImageZoom.getVisibility());
            assertTrue(activity.imageViewZoomed.getDrawable() != null);
            // While the zoom is open, Back closes the zoom and leaves the activity running.
            activity.onBackPressed();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            assertEquals(View.GONE, activity.parentImageZoom.getVisibility());
            assertFalse(activity.isFinishing());

            click(activity.shareQuestion);
            assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());

            // Moving to level 3 started a new lock, so Show answer needs another wait.
            waitForUnlock();
            click(activity.buttonShowAnswer);
            waitUntilVisible(activity.button_zoom_answer);
            assertNotNull(activity.imageAnswer.getDrawable());

            click(activity.buttonPrev);
            assertEquals(2, activity.getCurrentDescriptiveLevel());
            click(activity.buttonBack);
            assertTrue(activity.isFinishing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void everyFifthLevelAsksForAVideoOnceBeforeNext() {
        AppPreferences.getInstance().putInt("Descriptive_level", 4);
        DescriptiveActivity activity = Robolectric.buildActivity(DescriptiveActivity.class).setup().get();

        waitForUnlock();
        // Next from level 4 moves straight to 5, with no video.
        activity.buttonNextText.performClick();
        assertEquals(5, activity.getCurrentDescriptiveLevel());

        shadowOf(Looper.getMainLooper()).idle();
        waitForUnlock();
        // The video answers later; the level moves on only once it was watched.
        activity.buttonNextText.performClick();
        assertEquals(5, activity.getCurrentDescriptiveLevel());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(6, activity.getCurrentDescriptiveLevel());
        // The watched video is recorded under isShowVideo_5, which lets the later Next from level
        // 5 pass without one.
        assertTrue(AppPreferences.getInstance().getBoolean("isShowVideo_5", false));

        // Back on level 5 the video is not asked for again.
        click(activity.buttonPrev);
        activity.buttonNextText.performClick();
        // The level is already 6 before any idle, so no video wait took place.
        assertEquals(6, activity.getCurrentDescriptiveLevel());
        // Lets ButterKnife's click debounce, shared by all tests, enable clicks again.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
