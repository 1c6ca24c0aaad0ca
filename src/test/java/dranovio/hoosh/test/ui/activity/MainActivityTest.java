/*
 * Tests the launch path and home screen of MainActivity against a local server that serves
 * config.json from configBody. startServer sets configBody to a version-17 config, points "PreUrl"
 * at the server and turns off the invite prompt before each test. The tests cover splash setup,
 * the first-launch database copy, config storage and the update prompt, a config error page,
 * ConfigLoader parsing, the home screen counters, the finished toast, the reminder alarm and its
 * notification, and the back-press flow. errorPage is also used by BaseActivityTest for the invite
 * endpoint.
 */
package dranovio.hoosh.test.ui.activity;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.data.ConfigLoader;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.infrastructure.localnotif.AlarmReceiver;
import dranovio.hoosh.test.infrastructure.localnotif.AlarmService;
import dranovio.hoosh.test.model.PuzzleModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Exact toast text expected when a category is past its last level.
     */
    private static final String FINISHED = "مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید";

    private HttpServer server;
    private String serverUrl;
    /**
     * Counts config.json requests across launches; it is atomic because the server thread
     * increments it.
     */
    private final AtomicInteger configRequests = new AtomicInteger();
    /**
     * volatile because the server thread reads what the test thread sets; a test may change it
     * before launching.
     */
    private volatile String configBody;

    /** A server of the test's own answers config.json; the app finds it through "PreUrl". */
    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/config.json", exchange -> {
            configRequests.incrementAndGet();
            byte[] body = configBody.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        serverUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Set after serverUrl is known, because config() embeds it as baseUrl.
        configBody = config(17);
        AppPreferences.getInstance().putString("PreUrl", serverUrl);
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private String config(int version) {
        // Builds a config whose baseUrl is this server and whose appVersion.version is the
        // argument, with minVersion fixed at 17; config(18), for example, yields version 18 and
        // minVersion 17.
        return "{\"baseUrl\":\"" + serverUrl + "\",\"VideoValue\":20,\"seasonCount\":8,\"MathSeasonPrize\":40,"
                + "\"buyValue1\":\"1000\",\"buyValue2\":\"2500\",\"buyValue3\":\"5000\",\"orderShowTapselAds\":1,"
                + "\"appVersion\":{\"minVersion\":17,\"version\":" + version + ",\"ChangeLog\":[\"new levels\"],\"IsForce\":false}}";
    }

    /**
     * An error page far larger than the socket buffers: its write ends, and released counts down,
     * only once the app has read or closed the response.
     */
    static HttpHandler errorPage(CountDownLatch released) {
        return exchange -> {
            // 64 << 20 is 67,108,864 bytes (64 MiB), far beyond the socket buffers, so the write
            // cannot finish on its own.
            byte[] page = new byte[64 << 20];
            exchange.sendResponseHeaders(503, page.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(page);
            } finally {
                // In finally, so the latch is also released when the write fails because the
                // client closed the connection.
                released.countDown();
            }
        };
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run until done holds (the config arrives on OkHttp's thread). */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of 10 ms, about five seconds; unlike the BaseActivityTest helper, it
        // fails the test if done never holds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static MainActivity home() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets delayed startup work that setup posted run before the
        // test looks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    private static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void launcherSetsUpTheAppAndOpensTheHomeScreen() {
        splashActivity splash = Robolectric.buildActivity(splashActivity.class).setup().get();

        // The splash screen finishes itself, starts MainActivity, and by then must have set up
        // analytics, both typefaces and Hawk.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(ApplicationLoader.analytics);
        assertNotNull(StorageUtils.regularTypeface);
        assertNotNull(StorageUtils.boldTypeface);
        assertTrue(Hawk.isBuilt());
    }

    @Test
    public void firstLaunchCopiesTheDatabaseAndExtractsTheImages() {
        // A fresh install has no databases directory yet.
        File dir = new File("/data/data/" + ApplicationLoader.appContext.getPackageName() + "/databases");
        File[] files = dir.listFiles();
        // The files go first, because File.delete only removes an empty directory.
        for (int i = 0; files != null && i < files.length; i++) files[i].delete();
        // Either no directory existed or it is removed now, so the launch has to create it.
        assertTrue(!dir.exists() || dir.delete());
        MainActivity activity = home();

        File db = new File(dir, "puzzle.db");
        assertTrue(db.isFile());
        // After the copy, the stored database version is 17 and the image archive is marked
        // extracted under its file name, with a known image present in the extract directory.
        assertEquals(17, AppPreferences.getInstance().getInt("dbVersion", 0));
        assertTrue(AppPreferences.getInstance().getBoolean("images.7z", false));
        assertTrue(new File(StorageUtils.getExtractDir() + "math_3.png").isFile());
    }

    @Test
    public void configIsStoredAndACancelledUpdateIsNotOfferedAgain() throws Exception {
        // A config of version 18, for which this launch shows the update dialog that the wait
        // below looks for.
        configBody = config(18);
        home();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        AppPreferences preferences = AppPreferences.getInstance();
        assertEquals(20, preferences.getInt("VideoValue", 0));
        assertEquals(8, preferences.getInt("seasonCount", 0));
        assertEquals("2500", preferences.getString("buyValue2", null));
        assertEquals(serverUrl, StorageUtils.getBaseUrl());
        Dialog update = ShadowDialog.getLatestDialog();
        // Cancelling stores skeep_18, keyed by the offered version, so the same version is not
        // offered again.
        update.findViewById(R.id.dialog_cancel_btn).performClick();
        idle();
        assertFalse(update.isShowing());
        assertTrue(preferences.getBoolean("skeep_18", false));

        // The next launch gets the same version and stores the config again, without a prompt.
        preferences.putInt("VideoValue", 0);
        home();
        waitFor(() -> AppPreferences.getInstance().getInt("VideoValue", 0) == 20);
        // A short pause and idle give any prompt time to appear before the check that none did:
        // the latest dialog is still the cancelled one.
        Thread.sleep(100);
        idle();
        assertEquals(update, ShadowDialog.getLatestDialog());
        // One config request per launch.
        assertEquals(2, configRequests.get());
    }

    @Test
    public void aConfigErrorPageIsClosedUnread() throws Exception {
        CountDownLatch released = new CountDownLatch(1);
        // The normal handler is removed first, since HttpServer refuses a second context on the
        // same path.
        server.removeContext("/config.json");
        server.createContext("/config.json", errorPage(released));
        home();

        assertTrue(released.await(10, TimeUnit.SECONDS));
    }

    @Test
    public void aBodyThatIsNotAConfigParsesToNull() {
        ConfigLoader loader = new ConfigLoader();
        // A non-JSON body and JSON holding only VideoValue both parse to null, while a full config
        // parses with its version.
        assertNull(loader.parse("<html>502 Bad Gateway</html>"));
        assertNull(loader.parse("{\"VideoValue\":20}"));
        assertEquals(18, loader.parse(config(18)).getAppVersion().getVersion());
    }

    @Test
    public void homeScreenShowsBubblesAndLevelsAndOpensTheCategories() {
        AppPreferences.getInstance().putInt("BubbleCount", 25);
        AppPreferences.getInstance().putInt(PuzzleModel.Test + "_level", 3);
        AppPreferences.getInstance().putInt(PuzzleModel.Math + "_level", 2);
        // With no active network, the launch must mark the app offline.
        shadowOf((ConnectivityManager) ApplicationLoader.appContext.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        MainActivity activity = home();

        assertEquals("25", text(activity, R.id.text_view_count_bubble));
        assertEquals("3", text(activity, R.id.button_test_level));
        assertEquals("2", text(activity, R.id.button_math_level));
        // Categories with no stored level show 1.
        assertEquals("1", text(activity, R.id.button_one_word_level));
        assertEquals("1", text(activity, R.id.button_descriptive_level));
        assertFalse(ApplicationLoader.isOnline);

        // 25 plus 5 must show as 30 once a second of looper time has run the update.
        activity.addBubbles(5);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("30", text(activity, R.id.text_view_count_bubble));

        activity.findViewById(R.id.button_test).performClick();
        idle();
        assertEquals(TestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCategoryPastItsLastLevelShowsTheFinishedMessage() {
        // The test takes math level 7 as past the last math level, so opening math shows the toast
        // and starts no activity.
        AppPreferences.getInstance().putInt(PuzzleModel.Math + "_level", 7);
        MainActivity activity = home();

        activity.findViewById(R.id.button_math).performClick();
        idle();
        assertEquals(FINISHED, ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void eachLaunchSchedulesTheReminderThatPostsTheNotification() {
        // Two days in milliseconds: 2 × 24 × 3600 × 1000 = 172,800,000.
        long twoDays = 2L * 24 * 3600 * 1000;
        long before = System.currentTimeMillis();
        MainActivity activity = home();

        AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarmManager).getNextScheduledAlarm();
        // The trigger must fall within a minute of two days after the launch.
        assertTrue(Math.abs(alarm.getTriggerAtMs() - before - twoDays) < 60000);
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        assertEquals(AlarmReceiver.class.getName(), broadcast.getComponent().getClassName());

        // Drives the chain by hand: the receiver starts AlarmService, whose start command posts
        // the notification, and tapping that notification opens the splash screen as the last
        // intent of its stack.
        new AlarmReceiver().onReceive(activity, broadcast);
        Intent service = shadowOf(activity.getApplication()).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        // startCommand with flags 0 and start id 1 runs the service's work once.
        Robolectric.buildService(AlarmService.class, service).create().startCommand(0, 1);

        NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(notificationManager).getAllNotifications().get(0);
        Intent[] opens = shadowOf(notification.contentIntent).getSavedIntents();
        assertEquals(splashActivity.class.getName(), opens[opens.length - 1].getComponent().getClassName());
    }

    @Test
    public void backTwiceShowsTheRateDialogFirstAndThenExits() {
        MainActivity activity = home();

        // The first press shows the exit message and stays open. A second press right after shows
        // the rate dialog and records it, and a third press finishes.
        activity.onBackPressed();
        idle();
        assertTrue(hasText(activity.getWindow().getDecorView(), activity.getString(R.string.message_exit_app)));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        idle();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(AppPreferences.getInstance().getBoolean("showReqRateDialog_exit1", false));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backPressesMoreThanTwoSecondsApartDoNotExit() {
        MainActivity activity = home();

        activity.onBackPressed();
        // 2.1 seconds is past the two-second window, so the second press acts as a new first press
        // and no dialog appears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.onBackPressed();
        idle();
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(activity.isFinishing());
    }

    private static boolean hasText(android.view.View view, String text) {
        // Depth-first search of the view tree for a TextView with exactly this text, so the exit
        // message is found anywhere in the window.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()))
            return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                if (hasText(group.getChildAt(i), text))
                    return true;
        }
        return false;
    }
}
