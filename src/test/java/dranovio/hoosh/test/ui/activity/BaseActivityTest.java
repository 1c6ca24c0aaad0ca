/*
 * Tests MainActivity features against a local HTTP server that startServer recreates for each test
 * and registers under both "PreUrl" and "baseUrlInvite". The features covered are the invite-code
 * flow, bubble spending, season and level arithmetic, the menu video countdown, rewarded and
 * native ads, the sound setting and puzzle sharing. The invite tests launch the activity, type a
 * code into the dialog it opens, then let the main looper run while the POST travels. They judge
 * the result by the stored "InviteCode", the bubble count, the toasts and the bodies the server
 * recorded. Tests that do not exercise invites turn "BeforeShowInviting" off so that no invite
 * dialog opens.
 */
package dranovio.hoosh.test.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.model.PuzzleModel;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Rebuilt before each test on a fresh port and stopped after it; the network-failure test also
     * stops and restarts it mid-test.
     */
    private HttpServer server;
    /**
     * Body of every POST the server received, in arrival order; the handler adds to it under the
     * list's own lock because it runs on the server's thread.
     */
    private final List<String> invitePosts = new ArrayList<>();
    /**
     * Body returned to every POST; a test may replace it before launching, as the refused-code
     * test does.
     */
    private String reply = "{\"Success\":true}";

    /**
     * A local invite server giving reply to every POST; the config request is refused.
     */
    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back from getAddress to build the
        // URLs.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // An empty body marks a refused request: it is neither recorded nor answered with 200.
            byte[] body = "POST".equals(exchange.getRequestMethod()) ? reply.getBytes(StandardCharsets.UTF_8) : new byte[0];
            if (body.length > 0) {
                ByteArrayOutputStream in = new ByteArrayOutputStream();
                InputStream stream = exchange.getRequestBody();
                // Reads the request body byte by byte until end of stream, so the whole JSON post
                // is recorded.
                for (int b; (b = stream.read()) != -1; ) in.write(b);
                synchronized (invitePosts) {
                    invitePosts.add(in.toString("UTF-8"));
                }
            }
            // A length of -1 tells HttpServer that no body follows, which suits the 404 path where
            // body is empty.
            exchange.sendResponseHeaders(body.length > 0 ? 200 : 404, body.length > 0 ? body.length : -1);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // Both keys point at this server and must be written before launch, so the activity's
        // requests come here.
        AppPreferences.getInstance().putString("PreUrl", url);
        AppPreferences.getInstance().putString("baseUrlInvite", url + "invite");
    }

    @After
    public void stopServer() {
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    private MainActivity launch() {
        // setup() drives the activity through create, start, resume and visible, so any dialog it
        // opens at launch is already available to ShadowDialog.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Runs the main looper until check holds, while the invite request travels.
     */
    private void waitFor(java.util.function.BooleanSupplier check) throws InterruptedException {
        // Gives up after 100 rounds of 50 ms, about five seconds, without failing; the test's own
        // assertions then report a result that never arrived.
        for (int i = 0; i < 100 && !check.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Idling runs the callbacks the network thread posted to the main looper, where the
            // reply is applied.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void enterInviteCode(String code) {
        // Climbs from the invite field to its root view, so that the field and the start button
        // are both looked up in the dialog's own window.
        View dialog = ShadowDialog.getLatestDialog().findViewById(R.id.edit_text_invite).getRootView();
        ((EditText) dialog.findViewById(R.id.edit_text_invite)).setText(code);
        dialog.findViewById(R.id.dialog_start_btn_invite).performClick();
    }

    @Test
    public void acceptedInviteCodePaysBubblesAndIsCleared() throws Exception {
        MainActivity activity = launch();
        int before = activity.getPlayerBubbleCount();
        enterInviteCode("friend-1");
        waitFor(() -> AppPreferences.getInstance().getString("InviteCode", null) == null);

        assertEquals(before + activity.inviteValue, activity.getPlayerBubbleCount());
        assertFalse(AppPreferences.getInstance().getBoolean("BeforeShowInviting", true));
        String post = invitePosts.get(0);
        assertTrue(post, post.contains("\"inviterId\":\"friend-1\"") && post.contains("\"appname\":\"dranovio.hoosh.test\""));
    }

    @Test
    public void refusedInviteCodeShowsTheReason() throws Exception {
        // Set before launch so that the first POST already gets the refusal; its Description text
        // is what the toast must show.
        reply = "{\"Success\":false,\"Description\":\"Code already used\"}";
        MainActivity activity = launch();
        int before = activity.getPlayerBubbleCount();
        enterInviteCode("friend-2");
        waitFor(() -> "Code already used".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("Code already used", ShadowToast.getTextOfLatestToast());
        // A refused code is not kept for a later retry, and no bubbles are paid.
        assertNull(AppPreferences.getInstance().getString("InviteCode", null));
        assertEquals(before, activity.getPlayerBubbleCount());
    }

    @Test
    public void emptyInviteCodeIsRefused() {
        MainActivity activity = launch();
        // A code of only spaces counts as empty: the dialog stays open with a toast, and nothing
        // is stored and the prompt flag keeps its default.
        enterInviteCode("  ");

        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(activity.getString(R.string.base_invite_empty), ShadowToast.getTextOfLatestToast());
        assertNull(AppPreferences.getInstance().getString("InviteCode", null));
        assertTrue(AppPreferences.getInstance().getBoolean("BeforeShowInviting", true));
    }

    @Test
    public void inviteCodeKeptOnNetworkFailureIsReportedOnNextLaunch() throws Exception {
        // With the server stopped the POST cannot connect, so the code must stay stored for a
        // later launch.
        server.stop(0);
        MainActivity first = launch();
        int before = first.getPlayerBubbleCount();
        enterInviteCode("friend-3");
        // A fixed pause instead of waitFor, because the expected outcome is that the stored code
        // does not change.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("friend-3", AppPreferences.getInstance().getString("InviteCode", null));

        // Restarting binds a new port and rewrites both URLs, so the second launch sends the kept
        // code to a live server and pays once it succeeds.
        startServer();
        MainActivity second = launch();
        waitFor(() -> AppPreferences.getInstance().getString("InviteCode", null) == null);
        assertEquals(before + second.inviteValue, second.getPlayerBubbleCount());
    }

    @Test
    public void anInviteErrorPageIsClosedUnreadAndTheCodeKept() throws Exception {
        CountDownLatch released = new CountDownLatch(1);
        // The more specific /invite context takes invite requests away from the root handler and
        // answers them with the huge 503 page. The latch is released only after the app has read
        // or closed that page.
        server.createContext("/invite", MainActivityTest.errorPage(released));
        launch();
        enterInviteCode("friend-4");

        assertTrue(released.await(10, TimeUnit.SECONDS));
        // An error page is not an answer, so the code stays stored.
        assertEquals("friend-4", AppPreferences.getInstance().getString("InviteCode", null));
    }

    @Test
    public void spendingMoreBubblesThanOwnedIsRefused() {
        MainActivity activity = launch();
        // A one-element array lets the anonymous receiver count into a local variable.
        int[] broadcasts = {0};
        LocalBroadcastManager.getInstance(activity).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts[0]++;
            }
        }, new IntentFilter("BubbleCount"));
        // Written after launch so the balance is exactly 2, whatever the launch stored.
        AppPreferences.getInstance().putInt("BubbleCount", 2);

        // Asking for 3 of 2 returns false and leaves the count unchanged with no broadcast sent.
        assertFalse(activity.spendBubbles(3));
        assertEquals(2, activity.getPlayerBubbleCount());
        assertEquals(0, broadcasts[0]);
        assertTrue(activity.spendBubbles(2));
        // LocalBroadcastManager delivers through the main looper, so the broadcast is counted only
        // after idling.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.getPlayerBubbleCount());
        assertEquals(1, broadcasts[0]);
    }

    @Test
    public void lastLevelOfASeasonAndFirstOfTheNext() {
        // With ten levels per season, stored level 10 must read as season 1, level 10, and one
        // more level as season 2, level 1.
        AppPreferences.getInstance().putInt("seasonCount", 10);
        MainActivity activity = launch();
        AppPreferences.getInstance().putInt(PuzzleModel.Math + "_level", 10);
        assertEquals(1, activity.getMathSeason());
        assertEquals(10, activity.getMathLevelInSeason());

        activity.increaseMathLevel();
        assertEquals(2, activity.getMathSeason());
        assertEquals(1, activity.getMathLevelInSeason());
    }

    @Test
    public void menuCountdownEndsInTheRepeatedClick() {
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
        MainActivity activity = launch();
        // Starts the video allowance at 2; the countdown path is expected to leave it at 0.
        Hawk.put("seeVideoCount", 2);
        int[] clicks = {0};
        View hint = new View(activity);
        hint.setOnClickListener(v -> clicks[0]++);
        activity.setupMenuDialog(hint);
        View videoItem = activity.menuDialog.findViewById(R.id.menu_video);

        // The first click only starts a countdown and does not run the hint. After 16 seconds of
        // looper time, a second click must run the hint once and close the menu.
        videoItem.performClick();
        assertEquals(0, clicks[0]);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        videoItem.performClick();

        assertEquals(1, clicks[0]);
        assertFalse(activity.menuDialog.isShowing());
        assertEquals(0, (int) Hawk.get("seeVideoCount", 2));
    }

    @Test
    public void watchedVideoShowsTheTaggedAnswers() {
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
        MainActivity activity = launch();
        TextView answer = new TextView(activity);
        answer.setTag("42");
        ProgressBar progress = new ProgressBar(activity);
        progress.setVisibility(View.GONE);
        boolean[] result = {false};

        // The answer's text is filled from its tag. The progress bar is shown at once and hidden
        // again after the callback reports success.
        activity.showRewardedAdWithProgress(Collections.singletonList(answer), progress, success -> result[0] = success);
        assertEquals(View.VISIBLE, progress.getVisibility());
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(result[0]);
        assertEquals("42", answer.getText().toString());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void nativeAdFillsItsContainer() {
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
        MainActivity activity = launch();
        FrameLayout container = new FrameLayout(activity);
        boolean[] result = {false};

        activity.setNativeAdContainer(container);
        // The callback reports whether the ad loaded; the container must then hold the native ad
        // layout with a title that contains the box key text.
        activity.loadNativeAd(loaded -> result[0] = loaded);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(result[0]);
        TextView title = container.findViewById(R.id.tapsell_nativead_title);
        assertTrue(title.getText().toString().contains(activity.getString(R.string.advertise_tapsell_native_key_box)));
    }

    @Test
    public void settingsSwitchTurnsTheSoundOff() {
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
        MainActivity activity = launch();
        activity.findViewById(R.id.button_setting).performClick();
        CheckBox sound = ShadowDialog.getLatestDialog().findViewById(R.id.checkbox_sound);
        assertTrue(sound.isChecked());

        // The check reads with a default of true, so only a stored false lets it pass.
        sound.performClick();

        assertFalse(AppPreferences.getInstance().getBoolean("SoundEnabled", true));
    }

    @Test
    public void sharedPuzzleCarriesItsTextAndImage() throws Exception {
        // Registers a FileProvider under the share authority, so the activity can turn its cache
        // files into content URIs.
        ProviderInfo provider = new ProviderInfo();
        provider.authority = "dranovio.hoosh.test.share";
        provider.grantUriPermissions = true;
        Robolectric.buildContentProvider(FileProvider.class).create(provider);
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
        MainActivity activity = launch();
        ImageView image = new ImageView(activity);
        image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        PuzzleModel puzzle = new PuzzleModel();
        puzzle.setQuestionText("What has keys but no locks?");

        // The same view serves as question and answer image; the intent must still carry two
        // streams.
        activity.sharePuzzle(image, image, puzzle);

        // The activity starts a chooser, so the send intent under test is the chooser's
        // EXTRA_INTENT.
        Intent intent = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, intent.getAction());
        assertEquals("*/*", intent.getType());
        ArrayList<Uri> uris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // The question text file comes first, written under the cache directory's share folder
        // that the provider exposes as the share path.
        assertEquals("content://dranovio.hoosh.test.share/share/question.txt", uris.get(0).toString());
        String text = new String(Files.readAllBytes(new File(activity.getCacheDir(), "share/question.txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("What has keys but no locks?"));
    }
}
