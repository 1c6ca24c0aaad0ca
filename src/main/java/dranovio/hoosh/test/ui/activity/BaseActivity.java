/*
 * Shared base for the game screens, keeping the player's bubbles and game levels in AppPreferences
 * and reading them again on every call instead of caching them. onCreate copies the config values
 * into fields and must run before the bubble methods, which use localBroadcastManager and
 * firstBubble. Every bubble change sends a local "BubbleCount" broadcast so open screens can
 * refresh their count. The menu's countdown is a chain of small classes: MenuVideoCountdown posts
 * a CountdownTick each second and a CountdownFinish at the end, which installs a
 * ReopenMenuClickListener on the video item. setNativeAdContainer must be called before
 * loadNativeAd, and setContentView before anything reads contentView.
 */
package dranovio.hoosh.test.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.support.v4.content.FileProvider;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.orhanobut.hawk.Hawk;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import app.request.ChainContext;
import app.request.UriStep;
import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.AppUtils;
import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.model.InviteModel;
import dranovio.hoosh.test.model.PostModel;
import dranovio.hoosh.test.model.PuzzleModel;
import dranovio.hoosh.test.network.HttpRequester;
import dranovio.hoosh.test.network.JobModel;
import dranovio.hoosh.test.ui.customview.MyButtonBold;
import dranovio.hoosh.test.ui.customview.MyCheckBox;
import dranovio.hoosh.test.ui.customview.MyEditText;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;
import dranovio.hoosh.test.ui.customview.MyTextViewRegular;
import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;
import okhttp3.OkHttpClient;

/**
 * What every screen shares: the player's bubbles, the levels and seasons of the four games, the
 * remote config values, the menu, settings, invite and rate dialogs, the ads and sharing.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Set in onCreate. addBubbles and spendBubbles broadcast through it, so calling either before
     * onCreate throws a NullPointerException.
     */
    LocalBroadcastManager localBroadcastManager;
    /**
     * The content root, the anchor for snackbars.
     */
    View contentView;
    /**
     * Replaced by each showMenuDialog call. setupMenuDialog and ReopenMenuClickListener read it,
     * so they always act on the most recently built menu.
     */
    AlertDialog menuDialog;
    /**
     * The view whose click opened the menu through setupMenuDialog; clicked again once the
     * menu's video countdown has ended.
     */
    View menuContainer;
    /**
     * Set by setNativeAdContainer and bound by loadNativeAd when an ad arrives, so the container
     * must be set before an ad is requested.
     */
    TapsellNativeBannerViewManager nativeAdManager;

    // Config values, as MainActivity stores them after loading the remote config.
    int videoRewardValue;
    /**
     * Static because getSeason and getLevelInSeason are static, so every instance shares it and
     * each onCreate overwrites it with the stored value. A stored 0 would make the season
     * arithmetic throw an ArithmeticException.
     */
    static int seasonCount = 10;
    int mathSeasonPrize;
    int wordSeasonPrize;
    int testSeasonPrize;
    int rateValue;
    int inviteValue;
    int instagramValue;
    int firstBubble;
    String buyPack1Value;
    String buyPack2Value;
    String buyPack3Value;
    /**
     * Static, so the value read by the latest onCreate is seen by every instance.
     */
    static boolean bannerAutoSwitch;
    int cheshmakAdsOrder;
    int tapsellAdsOrder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        localBroadcastManager = LocalBroadcastManager.getInstance(this);
        AppPreferences preferences = AppPreferences.getInstance();
        // Keys must match the writer's spelling exactly, including case; these read both
        // "mathSeasonPrize" and "WordSeasonPrize". Missing keys give 3 for the video reward and 10
        // for the other counts.
        videoRewardValue = preferences.getInt("VideoValue", 3);
        seasonCount = preferences.getInt("seasonCount", 10);
        mathSeasonPrize = preferences.getInt("mathSeasonPrize", 10);
        wordSeasonPrize = preferences.getInt("WordSeasonPrize", 10);
        testSeasonPrize = preferences.getInt("TestSeasonPrize", 10);
        rateValue = preferences.getInt("rateValue", 10);
        inviteValue = preferences.getInt("inviteValue", 10);
        instagramValue = preferences.getInt("instagramValue", 10);
        firstBubble = preferences.getInt("firstBubble", 10);
        // With a null default, these stay null until the config has stored a value.
        buyPack1Value = preferences.getString("buyValue1", null);
        buyPack2Value = preferences.getString("buyValue2", null);
        buyPack3Value = preferences.getString("buyValue3", null);
        bannerAutoSwitch = preferences.getBoolean("bannerAutoSwitch", false);
        cheshmakAdsOrder = preferences.getInt("orderShowCheshmakAds", 2);
        tapsellAdsOrder = preferences.getInt("orderShowTapselAds", 1);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Looked up after super inflates the layout. android.R.id.content is the framework's
        // content frame, so contentView stays null until setContentView has been called.
        contentView = findViewById(android.R.id.content);
    }

    //region Bubbles
    public int getPlayerBubbleCount() {
        // firstBubble is the starting balance: until "BubbleCount" is first written, the player
        // has firstBubble (10 by default). A first spend of 4 then stores 6.
        return AppPreferences.getInstance().getInt("BubbleCount", firstBubble);
    }

    public void addBubbles(int count) {
        // apply() updates the in-memory preferences at once, so a receiver of the broadcast that
        // reads getPlayerBubbleCount already sees the new total.
        AppPreferences.getInstance().putInt("BubbleCount", getPlayerBubbleCount() + count);
        localBroadcastManager.sendBroadcast(new Intent("BubbleCount"));
    }

    /**
     * Takes the bubbles only when the player has enough; otherwise nothing changes.
     */
    public boolean spendBubbles(int count) {
        // With 5 bubbles, a cost of 5 passes and leaves 0. A cost of 6 returns false with no write
        // and no broadcast.
        if (getPlayerBubbleCount() < count)
            return false;
        AppPreferences.getInstance().putInt("BubbleCount", getPlayerBubbleCount() - count);
        localBroadcastManager.sendBroadcast(new Intent("BubbleCount"));
        return true;
    }
    //endregion

    //region Levels and seasons
    public int getTestLevel() {
        // Each game stores its level under its type name plus "_level". A missing key means level
        // 1.
        return AppPreferences.getInstance().getInt(PuzzleModel.Test + "_level", 1);
    }

    public int getMathLevel() {
        return AppPreferences.getInstance().getInt(PuzzleModel.Math + "_level", 1);
    }

    public int getOneWordLevel() {
        return AppPreferences.getInstance().getInt(PuzzleModel.OneWord + "_level", 1);
    }

    public int getCurrentDescriptiveLevel() {
        return AppPreferences.getInstance().getInt(PuzzleModel.Descriptive + "_level", 1);
    }

    public void increaseOneWordLevel() {
        AppPreferences.getInstance().putInt(PuzzleModel.OneWord + "_level", getOneWordLevel() + 1);
    }

    public void increaseMathLevel() {
        AppPreferences.getInstance().putInt(PuzzleModel.Math + "_level", getMathLevel() + 1);
    }

    public void increaseDescriptiveLevel() {
        AppPreferences.getInstance().putInt(PuzzleModel.Descriptive + "_level", getCurrentDescriptiveLevel() + 1);
    }

    public void decreaseDescriptiveLevel() {
        // There is no lower bound. From level 1 this stores 0, and the season helpers then give
        // season 1 and level-in-season 0, because Java integer division and remainder truncate
        // toward zero.
        AppPreferences.getInstance().putInt(PuzzleModel.Descriptive + "_level", getCurrentDescriptiveLevel() - 1);
    }

    /**
     * Seasons hold seasonCount levels each and count from 1: with 10 a season, levels 1-10 are
     * season 1 and level 11 is the first level of season 2.
     */
    private static int getSeason(int level) {
        // With seasonCount 10, level 25 gives 24 / 10 + 1 = season 3 and level 10 gives 9 / 10 + 1
        // = season 1.
        return (level - 1) / seasonCount + 1;
    }

    private static int getLevelInSeason(int level) {
        // For any level of 1 or more the result runs from 1 to seasonCount. Level 25 gives 24 % 10
        // + 1 = 5, and level 10 gives 10, the last level of its season.
        return (level - 1) % seasonCount + 1;
    }

    public int getTestSeason() {
        return getSeason(getTestLevel());
    }

    public int getTestLevelInSeason() {
        return getLevelInSeason(getTestLevel());
    }

    public int getOneWordSeason() {
        return getSeason(getOneWordLevel());
    }

    public int getOneWordLevelInSeason() {
        return getLevelInSeason(getOneWordLevel());
    }

    public int getMathSeason() {
        return getSeason(getMathLevel());
    }

    public int getMathLevelInSeason() {
        return getLevelInSeason(getMathLevel());
    }

    public int getDescriptiveSeason() {
        return getSeason(getCurrentDescriptiveLevel());
    }

    public int getDescriptiveLevelInSeason() {
        return getLevelInSeason(getCurrentDescriptiveLevel());
    }
    //endregion

    //region Menu and settings
    /**
     * The ways to earn bubbles: a rewarded video pays videoRewardValue, inviting a friend leads to
     * the invite request.
     */
    public void showMenuDialog() {
        // Each call builds a new dialog and replaces menuDialog.
        View view = getLayoutInflater().inflate(R.layout.dialog_menu, null);
        menuDialog = new AlertDialog.Builder(this, R.style.CustomDialog).setView(view).create();
        ((TextView) view.findViewById(R.id.menu_video_text)).setText(getString(R.string.base_menu_video, videoRewardValue));
        view.findViewById(R.id.menu_video).setOnClickListener(v -> {
            AppUtils.playSound("tick.mp3");
            // The bubbles are added only when the listener reports success; otherwise a warning is
            // shown and the balance is unchanged.
            showRewardedAdWithListener(success -> {
                if (success) {
                    addBubbles(videoRewardValue);
                    AppUtils.showMessage(getString(R.string.base_bubbles_added, videoRewardValue), AppUtils.MessageType.success);
                } else {
                    AppUtils.showMessage(getString(R.string.base_video_failed), AppUtils.MessageType.warning);
                }
            });
        });
        view.findViewById(R.id.menu_invite).setOnClickListener(v -> {
            AppUtils.playSound("tick.mp3");
            // The menu is dismissed first so that the invite request does not open on top of it.
            menuDialog.dismiss();
            showRequestInviteDialog();
        });
        menuDialog.show();
    }

    /**
     * Opens the menu from view with its video item locked behind a countdown. When it ends the
     * video count starts again, and a tap on the item closes the menu and clicks view again.
     */
    public void setupMenuDialog(View view) {
        // Kept so that ReopenMenuClickListener can replay this view's click once the countdown
        // ends.
        menuContainer = view;
        showMenuDialog();
        // These lookups find the inflated views only because showMenuDialog has already called
        // show(), which installs the dialog's content.
        ViewGroup videoItem = menuDialog.findViewById(R.id.menu_video);
        TextView timerText = menuDialog.findViewById(R.id.menu_video_timer);
        LottieAnimationView lottie = menuDialog.findViewById(R.id.menu_video_lottie);
        // Removes the listener showMenuDialog set, so the item cannot start a video while the
        // countdown runs.
        videoItem.setOnClickListener(null);
        videoItem.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
        timerText.setVisibility(View.VISIBLE);
        lottie.setVisibility(View.VISIBLE);
        lottie.playAnimation();
        // Counts down 15000 ms with a tick about every 1000 ms. The shown number starts at
        // MenuVideoCountdown's remainingSeconds of 14, not at 15.
        new MenuVideoCountdown(this, 15000, 1000, timerText, lottie, videoItem).start();
    }

    /**
     * The sound switch; AppUtils.playSound stays silent while "SoundEnabled" is false.
     */
    public void showSettingsDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_settings, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog).setView(view).create();
        MyCheckBox checkBoxSound = view.findViewById(R.id.checkbox_sound);
        // Defaults to true, so sound stays on until the box is cleared.
        checkBoxSound.setChecked(AppPreferences.getInstance().getBoolean("SoundEnabled", true));
        // Written on every change, so the setting holds even if the dialog is closed some other
        // way than its button.
        checkBoxSound.setOnCheckedChangeListener((buttonView, isChecked) ->
                AppPreferences.getInstance().putBoolean("SoundEnabled", isChecked));
        view.findViewById(R.id.dialog_ok_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
    //endregion

    //region Invite
    /**
     * The player's own invite code, which a friend enters to be counted as invited by them.
     */
    private String getOwnInviteCode() {
        // The device's ANDROID_ID. It is also sent as deviceId in reportInviteUsage, so one value
        // both identifies this device to the server and is the code a friend types in.
        return Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /**
     * First launch: start right away, or start with a friend's invite code.
     */
    public void showInviteDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_invite, null);
        final ViewHolderInviteDialog holder = new ViewHolderInviteDialog(view);
        // Not cancelable, so only its two buttons can close it and the first-launch step always
        // ends through one of them.
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog).setView(view).setCancelable(false).create();
        holder.dialog_start_btn.setOnClickListener(v -> {
            AppUtils.playSound("tick.mp3");
            startGameSilently();
            dialog.dismiss();
        });
        holder.dialog_start_btn_invite.setOnClickListener(v -> {
            AppUtils.playSound("tick.mp3");
            // An empty code after trimming only shows a warning and keeps the dialog open.
            String code = holder.editTextInvite.getText().toString().trim();
            if (code.isEmpty()) {
                AppUtils.showMessage(getString(R.string.base_invite_empty), AppUtils.MessageType.warning);
                return;
            }
            // Stored before the report is sent. reportInviteUsage clears it only after the server
            // has answered.
            AppPreferences.getInstance().putString("InviteCode", code);
            dialog.dismiss();
            reportInviteUsage(code);
        });
        dialog.show();
    }

    /**
     * Tells the invite server that this device used code. An accepted code pays inviteValue
     * bubbles and a refused one shows the server's reason; both clear the stored code. When the
     * server cannot be reached the code stays stored and the next launch reports it again.
     */
    public void reportInviteUsage(final String code) {
        // Cleared before the request, so the first-launch invite step counts as done whatever the
        // server replies.
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
        PostModel postModel = new PostModel();
        postModel.setAppname(getPackageName());
        postModel.setDeviceId(getOwnInviteCode());
        postModel.setInviterId(code);
        // A stored "baseUrlInvite" takes priority. The fallback appends "invite" directly to the
        // base URL, so that URL must already end with its own separator.
        String url = AppPreferences.getInstance().getString("baseUrlInvite", StorageUtils.getBaseUrl() + "invite");
        new HttpRequester(new OkHttpClient(), false).post(url, new Gson().toJson(postModel), new HttpRequester.ResponseCallback() {
            @Override
            public void onResult(JobModel jobModel) {
                // On a failed request, return early, leaving "InviteCode" stored.
                if (!jobModel.IsSuccess)
                    return;
                InviteModel inviteModel;
                // A body that is not valid JSON also returns here and keeps the code. A null model
                // still reaches the main-thread step below, where the code is cleared with no
                // bubbles and no message.
                try {
                    inviteModel = new Gson().fromJson(jobModel.stringResult, InviteModel.class);
                } catch (JsonSyntaxException ex) {
                    return;
                }
                // The preference write, the bubble broadcast and the message all run on the main
                // thread, not on the thread that delivered the response.
                AppUtils.runOnMainThread(() -> {
                    AppPreferences.getInstance().putString("InviteCode", null);
                    // Boolean.TRUE.equals treats a missing success field as a refusal.
                    if (inviteModel != null && Boolean.TRUE.equals(inviteModel.getSuccess())) {
                        addBubbles(inviteValue);
                        AppUtils.showMessage(getString(R.string.base_bubbles_added, inviteValue), AppUtils.MessageType.success);
                    } else if (inviteModel != null) {
                        AppUtils.showMessage(inviteModel.getDescription(), AppUtils.MessageType.error);
                    }
                });
            }
        });
    }

    /**
     * Ends the invite step without a code.
     */
    public void startGameSilently() {
        AppPreferences.getInstance().putBoolean("BeforeShowInviting", false);
    }
    //endregion

    //region Requests
    /**
     * A dialog of the shared request layout; ok runs on its first button, the second closes it.
     */
    private AlertDialog showRequestDialog(int title, String content, int okText, final Runnable ok) {
        // Shared by the rate, invite and descriptive prompts. The dialog is returned so that a
        // caller can change it after it is shown.
        View view = getLayoutInflater().inflate(R.layout.dialog_request, null);
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.CustomDialog).setView(view).create();
        ((TextView) view.findViewById(R.id.text_view_title)).setText(title);
        ((TextView) view.findViewById(R.id.dialog_content)).setText(content);
        TextView okButton = view.findViewById(R.id.dialog_ok_btn);
        okButton.setText(okText);
        // The dialog is dismissed before ok runs, so any activity or dialog that ok opens does not
        // appear above this one.
        okButton.setOnClickListener(v -> {
            AppUtils.playSound("tick.mp3");
            dialog.dismiss();
            ok.run();
        });
        view.findViewById(R.id.dialog_cancel_btn).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        return dialog;
    }

    /**
     * Asks for a rating and opens the app's store page.
     */
    public void showRequestRateDialog() {
        showRequestDialog(R.string.base_rate_title, getString(R.string.base_rate_content), R.string.base_rate_ok, () -> {
            // The store scheme fails with ActivityNotFoundException when no store app can handle
            // it. The catch then opens the same page in a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()));
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getPackageName())));
            }
        });
    }

    /**
     * Asks the player to invite friends and shares a text carrying the player's own invite code.
     */
    public void showRequestInviteDialog() {
        // The content text is formatted with inviteValue, and the shared text carries the device's
        // own code together with the package name.
        showRequestDialog(R.string.base_invite_title, getString(R.string.base_invite_content, inviteValue), R.string.base_invite_ok, () -> {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.base_invite_share, getOwnInviteCode(), getPackageName()));
            // The chooser has a null title, so the system's default title is used.
            startActivity(Intent.createChooser(intent, null));
        });
    }

    /**
     * How the descriptive game is played; shown until the player confirms it.
     */
    public void showDescriptiveDialog() {
        AlertDialog dialog = showRequestDialog(R.string.base_descriptive_title, getString(R.string.base_descriptive_content), R.string.base_descriptive_ok,
                () -> AppPreferences.getInstance().putBoolean("showCommentDialog", true));
        // The dialog is already shown at this point, so the lookup succeeds. Confirm is left as
        // the only button.
        dialog.findViewById(R.id.dialog_cancel_btn).setVisibility(View.GONE);
    }
    //endregion

    //region Ads
    /**
     * Requests a rewarded video through Tapsell and reports whether it was watched.
     */
    public void showRewardedAdWithListener(final VideoAdListener listener) {
        // The callback reports true when the request returns ad ids and false when it fails.
        TapsellNativeBannerManager.getAd(this, getString(R.string.base_tapsell_video_key), new AdRequestCallback() {
            @Override
            public void onResponse(String[] adIds) {
                listener.onResult(true);
            }

            @Override
            public void onFailed(String message) {
                listener.onResult(false);
            }
        });
    }

    /**
     * As showRewardedAdWithListener, with progressBar shown meanwhile. After a watched video each
     * of the views shows the text kept in its tag.
     */
    public void showRewardedAdWithProgress(final List<TextView> views, final ProgressBar progressBar, final VideoAdListener listener) {
        // The progress bar is hidden before the listener runs in both outcomes.
        progressBar.setVisibility(View.VISIBLE);
        showRewardedAdWithListener(success -> {
            progressBar.setVisibility(View.GONE);
            if (success) {
                for (TextView view : views) {
                    // Views without a tag keep their current text.
                    if (view.getTag() != null)
                        view.setText(view.getTag().toString());
                }
            }
            listener.onResult(success);
        });
    }

    public void setNativeAdContainer(ViewGroup container) {
        // Inflates the ad template into container; loadNativeAd later binds ads into the manager
        // built here.
        nativeAdManager = new TapsellNativeBannerManager.Builder()
                .setParentView(container)
                .setContentViewTemplate(R.layout.tapsell_native_banner_layout)
                .inflateTemplate(this);
    }

    /**
     * Fills the container given to setNativeAdContainer with an ad and reports whether one came.
     */
    public void loadNativeAd(final NativeAdListener listener) {
        final String key = getString(R.string.advertise_tapsell_native_key_box);
        TapsellNativeBannerManager.getAd(this, key, new AdRequestCallback() {
            @Override
            public void onResponse(String[] adIds) {
                // Binds only the first returned id into the manager built by setNativeAdContainer.
                TapsellNativeBannerManager.bindAd(BaseActivity.this, nativeAdManager, key, adIds[0]);
                listener.onResult(true);
            }

            @Override
            public void onFailed(String message) {
                listener.onResult(false);
            }
        });
    }

    public interface VideoAdListener {
        void onResult(boolean success);
    }

    public interface NativeAdListener {
        void onResult(boolean loaded);
    }
    //endregion

    //region Share
    /**
     * Shares the puzzle's question text, and the question picture when one is shown.
     */
    public void sharePuzzle(View view, ImageView imageView, PuzzleModel puzzle) {
        try {
            // The files go in cache/share under fixed names, so each share overwrites the files of
            // the previous one.
            File dir = new File(getCacheDir(), "share");
            dir.mkdirs();
            File textFile = new File(dir, "question.txt");
            FileOutputStream textOut = new FileOutputStream(textFile);
            // A null question text leaves only the app's share line. Otherwise the question is
            // followed by a blank line.
            String question = puzzle.getQuestionText() == null ? "" : puzzle.getQuestionText() + "\n\n";
            textOut.write((question + getString(R.string.base_share_text, getPackageName())).getBytes("UTF-8"));
            textOut.close();
            // The text file is added first. The picture, when there is one, is appended after it,
            // and finish is called only once every file has been added.
            UriStep chain = ChainContext.from(this).begin()
                    .withType("text/plain")
                    .appendUri(getShareUri(textFile), "text/plain");
            // Only a visible view whose drawable is a BitmapDrawable yields a picture; any other
            // case shares the text alone.
            if (imageView.getVisibility() == View.VISIBLE && imageView.getDrawable() instanceof BitmapDrawable) {
                File imageFile = new File(dir, "question.png");
                FileOutputStream imageOut = new FileOutputStream(imageFile);
                ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, imageOut);
                imageOut.close();
                chain.appendUri(getShareUri(imageFile), "image/png");
            }
            chain.finish();
        } catch (IOException ex) {
            Crashlytics.logException(ex);
        }
    }

    private Uri getShareUri(File file) {
        // The authority is the package name plus ".share". It must match a FileProvider declared
        // with a path that covers the cache/share directory, or getUriForFile throws.
        return FileProvider.getUriForFile(this, getPackageName() + ".share", file);
    }
    //endregion

    /**
     * Countdown for the container. Tick and finish work go through AppUtils.runOnMainThread instead
     * of touching the views directly.
     */
    static class MenuVideoCountdown extends CountDownTimer {
        /**
         * Each tick shows this number first and then lowers it by one.
         */
        int remainingSeconds = 14;
        final TextView textView;
        final ViewGroup container;
        final LottieAnimationView animationView;
        final BaseActivity activity;

        /**
         * Note the argument order: text, animation, then container. It differs from the order of
         * the fields.
         */
        MenuVideoCountdown(BaseActivity activity, long millisInFuture, long countDownInterval, TextView textView, LottieAnimationView animationView, ViewGroup container) {
            super(millisInFuture, countDownInterval);
            this.activity = activity;
            this.textView = textView;
            this.animationView = animationView;
            this.container = container;
        }

        @Override
        public void onTick(final long millisUntilFinished) {
            // Every tick posts a new CountdownTick, and all of them share this timer's fields.
            AppUtils.runOnMainThread(new CountdownTick(this));
        }

        @Override
        public void onFinish() {
            AppUtils.runOnMainThread(new CountdownFinish(this));
        }
    }

    static class CountdownTick implements Runnable {
        final MenuVideoCountdown timer;

        CountdownTick(MenuVideoCountdown timer) {
            this.timer = timer;
        }

        @Override
        public void run() {
            // Concatenating with an empty string turns the int into its decimal text.
            timer.textView.setText("" + timer.remainingSeconds);
            timer.remainingSeconds--;
        }
    }

    static class CountdownFinish implements Runnable {
        final MenuVideoCountdown timer;

        CountdownFinish(MenuVideoCountdown timer) {
            this.timer = timer;
        }

        @Override
        public void run() {
            // The stored video count is reset in Hawk when the countdown ends.
            Hawk.put("seeVideoCount", 0);
            timer.animationView.setVisibility(View.INVISIBLE);
            timer.textView.setVisibility(View.INVISIBLE);
            timer.textView.setText("");
            // Replaces the disabled background set by setupMenuDialog with the ad background.
            timer.container.setBackground(timer.activity.getResources().getDrawable(R.drawable.bg_button_ads));
            // From now on a tap on the item runs the reopen path instead of the menu's original
            // video action.
            timer.container.setOnClickListener(new ReopenMenuClickListener(this));
        }
    }

    static class ReopenMenuClickListener implements View.OnClickListener {
        final CountdownFinish runnable;

        ReopenMenuClickListener(CountdownFinish runnable) {
            this.runnable = runnable;
        }

        @Override
        public void onClick(View view) {
            // Closes the current menu first and then replays the click on the view that first
            // opened it, so whatever that click does starts again.
            if (runnable.timer.activity.menuDialog != null) {
                runnable.timer.activity.menuDialog.hide();
                runnable.timer.activity.menuDialog.cancel();

                // menuContainer is only set by setupMenuDialog, so the replay is skipped when that
                // method was never used.
                if (runnable.timer.activity.menuContainer != null) {
                    runnable.timer.activity.menuContainer.callOnClick();
                }
            }
        }
    }

    /**
     * Views of the first-launch invite dialog; its generated binding fills these fields.
     */
    static class ViewHolderInviteDialog {
        /**
         * ButterKnife.bind fills these fields by id. The inflated layout must contain every id, or
         * bind throws for any missing required view.
         */
        @BindView(R.id.text_view_title)
        MyTextViewBold textViewTitle;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.edit_text_invite)
        MyEditText editTextInvite;
        @BindView(R.id.dialog_start_btn)
        MyButtonBold dialog_start_btn;
        @BindView(R.id.lottie_image_loading)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.include_close)
        ViewGroup include_close;
        @BindView(R.id.dialog_start_btn_invite)
        MyButtonBold dialog_start_btn_invite;

        ViewHolderInviteDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
