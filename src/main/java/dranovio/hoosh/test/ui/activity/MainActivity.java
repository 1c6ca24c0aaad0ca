/*
 * Runs the app's main menu screen. onCreate schedules a reminder alarm, runs the invitation check,
 * loads the remote config, prepares the image archive and puzzle database from assets, and picks a
 * banner provider. The four category buttons open their puzzle screens unless the stored level has
 * passed the puzzle count. The bubble counter re-animates on each resume and on each local
 * "BubbleCount" broadcast. Tapsell home banners rotate through loaded flags that the load
 * callbacks set and a timer reads, with every view change posted to the main thread.
 */
package dranovio.hoosh.test.ui.activity;

import android.animation.ValueAnimator;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.AssetManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.crashlytics.android.Crashlytics;
import com.hzy.lib7z.IExtractCallback;
import com.hzy.lib7z.Z7Extractor;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.data.ConfigLoader;
import dranovio.hoosh.test.data.PuzzleRepository;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.AppUtils;
import dranovio.hoosh.test.infrastructure.NetworkMonitor;
import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.infrastructure.localnotif.AlarmReceiver;
import dranovio.hoosh.test.model.AppVersionModel;
import dranovio.hoosh.test.model.ConfigModel;
import dranovio.hoosh.test.model.PuzzleModel;
import dranovio.hoosh.test.network.JobModel;
import dranovio.hoosh.test.ui.customview.MyEditText;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;

import me.cheshmak.android.sdk.advertise.BannerCallback;
import me.cheshmak.android.sdk.advertise.CheshmakBannerAd;
import me.cheshmak.android.sdk.advertise.CheshmakInterstitialAd;

public class MainActivity extends BaseActivity {

    //region Properties
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.adsBaseParent)
    LinearLayout adsBaseParent;
    @BindView(R.id.adParent1)
    LinearLayout adParent1;
    @BindView(R.id.adParent2)
    LinearLayout adParent2;
    @BindView(R.id.adParent3)
    LinearLayout adParent3;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    /**
     * Native banner view managers. createTapsellBanners builds the two home ones inside adParent1
     * and adParent2, and both popup ones inside the shared addParentFullBanner parent.
     */
    TapsellNativeBannerViewManager homeBanner1, homeBanner2, popupBanner1, popupBanner2, boxBanner1, boxBanner2;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.button_free_bubble)
    ConstraintLayout buttonFreeBubble;
    @BindView(R.id.textview_free_bubble)
    MyTextViewBold textviewFreeBubble;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.button_one_word_level)
    MyTextViewBold buttonOneWordLevel;
    @BindView(R.id.EditeText_TestlevelMahla)
    MyEditText EditeTextTestlevelMahla;
    @BindView(R.id.EditeText_WordlevelMahla)
    MyEditText EditeTextWordlevelMahla;
    @BindView(R.id.EditeText_MathlevelMahla)
    MyEditText EditeTextMathlevelMahla;
    @BindView(R.id.EditeText_DeslevelMahla)
    MyEditText EditeTextDeslevelMahla;
    @BindView(R.id.button_descriptive_level)
    MyTextViewBold buttonDescriptiveLevel;
    @BindView(R.id.button_math_level)
    MyTextViewBold buttonMathLevel;
    @BindView(R.id.button_test_level)
    MyTextViewBold buttonTestLevel;
    @BindView(R.id.parent_toolbar)
    ConstraintLayout parentToolbar;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    boolean adFlagOne = false;
    boolean exitPending = false;
    /**
     * The two home flags turn true once an ad is bound into adParent1 or adParent2, and false when
     * that request fails; the rotation timer shows a container only while its flag is true.
     */
    boolean adParent1Loaded = false;
    boolean adParent2Loaded = false;
    boolean adFlagThree = false;
    boolean adFlagFour = false;
    /**
     * Counts each time a home banner container is made visible, whether by the rotation timer or
     * by the show that follows the first load.
     */
    int adShowCount = 0;
    /**
     * Stays null until startAdRotation creates it; the null check there stops repeated calls from
     * starting a second timer.
     */
    Timer adTimer = null;
    /**
     * Serves as both the first delay and the period of the rotation timer, so the first switch
     * comes 15 s after start and then every 15 s.
     */
    int adIntervalMs = 15000;
    boolean boxAdFlagOne = false;
    /**
     * boxAd1Loaded and boxAd2Loaded are cleared by MainBoxAd1Callback and MainBoxAd2Callback when
     * their box ad request fails.
     */
    boolean boxAd1Loaded = false;
    boolean boxAd2Loaded = false;
    /**
     * Filled with the first suggestion string from the matching box ad callback's response.
     */
    String boxAd1Url = "";
    String boxAd2Url = "";
    int boxAdShowCount = 0;
    Timer boxAdTimer = null;
    boolean firstBoxAdTurn = true;
    int boxAdRound = 1;
    int boxAdStep = 1;
    int boxAdIndex = 0;
    @BindView(R.id.button_setting)
    ImageView button_setting;
    @BindView(R.id.cheshmak_banner)
    CheshmakBannerAd cheshmak_banner;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    /**
     * Static, so every instance shares it: checkForUpdate sets it true before asking for the
     * dialog, and showUpdateDialog sets it back to false as it starts building it.
     */
    static boolean updateDialogVisible;
    /**
     * Created in onCreate; the gift icon click shows it only after it reports being loaded.
     */
    CheshmakInterstitialAd interstitialAd;

    @BindView(R.id.text_view_count_bubble)
    MyTextViewBold textViewCountBubble;
    @BindView(R.id.button_descriptive)
    ConstraintLayout buttonDescriptive;
    @BindView(R.id.button_math)
    ConstraintLayout buttonMath;
    @BindView(R.id.button_test)
    ConstraintLayout buttonTest;
    @BindView(R.id.button_one_word)
    ConstraintLayout buttonOneWord;

    /**
     * Returns true without adding any items, so this screen adds no option entries.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    /**
     * Animates the counter from the number on screen to getPlayerBubbleCount() over 500 ms, then
     * plays the coin animation; e.g. from 12 to 20 the text steps through the values in between.
     */
    public void updateBubbleCount() {
        TextView tv = bubbleTop.findViewById(R.id.text_view_count_bubble);
        // The start value comes from the view's own text, so that text must parse as an integer,
        // or parseInt throws NumberFormatException before the animation starts.
        final ValueAnimator valueAnimator =
                ValueAnimator.ofInt(Integer.parseInt(tv.getText().toString()), getPlayerBubbleCount());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
        lottieChangeCoin.playAnimation();
    }
    //endregion

    //region Initialization
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        // The fixed request code with FLAG_UPDATE_CURRENT gives the same PendingIntent on each
        // onCreate, so AlarmManager replaces the earlier alarm instead of adding one; each launch
        // pushes the AlarmReceiver broadcast 172800 s (48 h) past the latest launch.
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        Intent notificationIntent = new Intent(this, AlarmReceiver.class);
        PendingIntent broadcast = PendingIntent.getBroadcast(this, 1002030, notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // reminder notification two days from now
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.SECOND, 172800);
        // API 23+ uses setExactAndAllowWhileIdle so the alarm can fire in Doze, API 19 to 22 needs
        // setExact for exact timing, and older versions use set, which was exact there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
        } else {
            alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
        }
        interstitialAd = new CheshmakInterstitialAd(this);

        // the level editors are shown only in the testing build
        if ("cafebazaar".equals("tester")) {
            EditeTextDeslevelMahla.setVisibility(View.VISIBLE);
            EditeTextMathlevelMahla.setVisibility(View.VISIBLE);
            EditeTextTestlevelMahla.setVisibility(View.VISIBLE);
            EditeTextWordlevelMahla.setVisibility(View.VISIBLE);
            buttonDescriptiveLevel.setVisibility(View.INVISIBLE);
            buttonOneWordLevel.setVisibility(View.INVISIBLE);
            buttonMathLevel.setVisibility(View.INVISIBLE);
            buttonTestLevel.setVisibility(View.INVISIBLE);
        } else {
            EditeTextDeslevelMahla.setVisibility(View.INVISIBLE);
            EditeTextMathlevelMahla.setVisibility(View.INVISIBLE);
            EditeTextTestlevelMahla.setVisibility(View.INVISIBLE);
            EditeTextWordlevelMahla.setVisibility(View.INVISIBLE);
            buttonDescriptiveLevel.setVisibility(View.VISIBLE);
            buttonOneWordLevel.setVisibility(View.VISIBLE);
            buttonMathLevel.setVisibility(View.VISIBLE);
            buttonTestLevel.setVisibility(View.VISIBLE);
        }
        // Invitation handling comes first; checkForUpdate later reads the same BeforeShowInviting
        // flag and offers nothing while it is still true.
        handleInvitation();
        // loadConfig fills the ad order fields that configureBannerAds reads just below; whether
        // they are set by then depends on when ConfigLoader calls back.
        loadConfig();
        button_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSettingsDialog();
                AppUtils.playSound("tick.mp3");
            }
        });
        configureBannerAds();
        // Registered here and unregistered in onDestroy; each "BubbleCount" broadcast re-runs
        // updateBubbleCount.
        localBroadcastManager.registerReceiver(bubbleReceiver, new IntentFilter("BubbleCount"));
        getTestLevel();
        getOneWordLevel();
        getCurrentDescriptiveLevel();
        getMathLevel();
        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playSound("tick.mp3");
                showMenuDialog();
            }
        });
        // Builds the databases directory path by hand and creates it, because copyDatabase writes
        // there with a plain FileOutputStream, which cannot create a missing parent folder.
        String dbPath = "/data/data/" + getPackageName() + "/databases";
        new File(dbPath).mkdirs();
        // Defaults to 0 when no version has been stored yet.
        int dbVersion = AppPreferences.getInstance().getInt("dbVersion", 0);
        // Extraction runs only while the preference keyed by the archive name is false;
        // extractArchive sets it true on success so later launches skip it, and sets it false on
        // error so the next launch retries.
        if (!AppPreferences.getInstance().getBoolean("images.7z", false)) {
            extractArchive(PuzzleModel.Math, "images.7z");
        }
        // A stored version below 17, including the default 0 on first run, deletes the old
        // puzzle.db, copies the asset in its place and records 17, so later launches keep the
        // existing file.
        if ((dbVersion == 0 || dbVersion < 17)) {
            File file = new File(dbPath + "/puzzle.db");
            file.delete();
            copyDatabase("puzzle.db");
            AppPreferences.getInstance().putInt("dbVersion", 17);
        }

        // This runs after configureBannerAds, so on this same banner view it comes after any
        // callback showCheshmakBanner set; its open handler logs the cheshmak_fullbanner_click
        // event.
        CheshmakBannerAd cheshmak_ad_banner = findViewById(R.id.cheshmak_banner);
        cheshmak_ad_banner.setCallback(new BannerCallback() {
            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded BannerCallback");
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onAdOpened BannerCallback");
                Bundle params = new Bundle();
                params.putString("Cheshmak", "Banner");
                ApplicationLoader.analytics.logEvent("cheshmak_fullbanner_click", params);
            }

            @Override
            public void onAdFailedToLoad() {

            }
        });
    }

    private void configureBannerAds() {
        // In the testing build Cheshmak is forced first by giving it order 1 and Tapsell order 2.
        if ("cafebazaar".equals("tester")) {
            cheshmakAdsOrder = 1;
            tapsellAdsOrder = 2;
        }

        if ("cafebazaar".equals("cafebazaar")) {
            // the Bazaar build shows no banner ads
            return;
        }


        // The lower order wins: orders 1 and 2 show Cheshmak, while equal orders or a lower
        // Tapsell order hide the Cheshmak view and start the Tapsell rotation.
        if (cheshmakAdsOrder < tapsellAdsOrder) {
            showCheshmakBanner();
        } else {
            //show tapsell ads
            cheshmak_banner.setVisibility(View.GONE);
            startAdRotation();
        }
    }

    /**
     * Shows the Cheshmak banner in place of the Tapsell container. If it fails to load it is
     * hidden, and when the config enabled bannerAutoSwitch the Tapsell rotation starts instead.
     */
    private void showCheshmakBanner() {
        adsBaseParent.setVisibility(View.GONE);
        cheshmak_banner.setVisibility(View.VISIBLE);
        cheshmak_banner.setCallback(new BannerCallback() {
            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded BannerCallback");
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onAdOpened BannerCallback");
                Bundle params = new Bundle();
                params.putString("Cheshmak", "Banner");
                ApplicationLoader.analytics.logEvent("cheshmak_banner_click", params);

            }

            @Override
            public void onAdFailedToLoad() {
                cheshmak_banner.setVisibility(View.GONE);
                if (bannerAutoSwitch) {
                    startAdRotation();
                }
            }
        });
    }

    private void handleInvitation() {
        final boolean notInited = AppPreferences.getInstance().getBoolean("BeforeShowInviting", true);
        String inviteCode = AppPreferences.getInstance().getString("InviteCode", null);

        // Three outcomes: with no stored code and the prompt not yet passed, the invite dialog is
        // shown; a stored code is reported through reportInviteUsage; with no code after the
        // prompt was passed, the game starts silently. BeforeShowInviting defaults to true, so a
        // first launch with nothing stored gets the dialog.
        if (inviteCode == null && notInited) {
            showInviteDialog();
        } else {
            if (inviteCode != null) {
                reportInviteUsage(inviteCode);

            } else if (inviteCode == null) {
                startGameSilently();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void loadConfig() {
        // When the job succeeds and parsing gives a config, each value is copied into the activity
        // fields and into AppPreferences, then the update check runs; a failed job or a null parse
        // leaves every field and preference unchanged.
        ConfigLoader configLoader = new ConfigLoader();
        configLoader.load("config.json", new ConfigLoader.ConfigCallback() {
            @Override
            public void onConfigLoaded(JobModel jobModel) {
                if(jobModel.IsSuccess) {
                    // Parses with a fresh ConfigLoader; a null result returns here before any
                    // field is touched.
                    ConfigModel config = new ConfigLoader().parse(jobModel.stringResult);
                    if(config == null)
                        return;

                    videoRewardValue = config.getVideoValue();
                    seasonCount = config.getSeasonCount();
                    mathSeasonPrize = config.getMathSeasonPrize();
                    wordSeasonPrize = config.getWordSeasonPrize();
                    testSeasonPrize = config.getTestSeasonPrize();
                    rateValue = config.getRateValue();
                    inviteValue = config.getInviteValue();
                    instagramValue = config.getInstagramValue();
                    firstBubble = config.getFirstBubble();
                    buyPack1Value = config.getBuyValue1();
                    buyPack2Value = config.getBuyValue2();
                    buyPack3Value = config.getBuyValue3();
                    bannerAutoSwitch = config.isBannerAutoSwitch();
                    cheshmakAdsOrder = config.getOrderShowCheshmakAds();
                    tapsellAdsOrder = config.getOrderShowTapselAds();
                    // The keys differ in case (WordSeasonPrize beside mathSeasonPrize), so any
                    // reader must use these exact strings.
                    AppPreferences.getInstance().putString("baseUrlInvite", config.getBaseUrlInvite());
                    AppPreferences.getInstance().putInt("VideoValue", videoRewardValue);
                    AppPreferences.getInstance().putInt("seasonCount", seasonCount);
                    AppPreferences.getInstance().putInt("mathSeasonPrize", mathSeasonPrize);
                    AppPreferences.getInstance().putInt("WordSeasonPrize", wordSeasonPrize);
                    AppPreferences.getInstance().putInt("TestSeasonPrize", testSeasonPrize);
                    AppPreferences.getInstance().putInt("mathSeasonPrize", mathSeasonPrize);
                    AppPreferences.getInstance().putInt("rateValue", rateValue);
                    AppPreferences.getInstance().putInt("inviteValue", inviteValue);
                    AppPreferences.getInstance().putInt("instagramValue", instagramValue);
                    AppPreferences.getInstance().putInt("firstBubble", firstBubble);
                    AppPreferences.getInstance().putString("buyValue1", buyPack1Value);
                    AppPreferences.getInstance().putString("buyValue2", buyPack2Value);
                    AppPreferences.getInstance().putString("buyValue3", buyPack3Value);
                    AppPreferences.getInstance().putBoolean("bannerAutoSwitch", bannerAutoSwitch);
                    AppPreferences.getInstance().putInt("orderShowCheshmakAds", cheshmakAdsOrder);
                    AppPreferences.getInstance().putInt("orderShowTapselAds", tapsellAdsOrder);
                    AppPreferences.getInstance().putString("PreUrl", config.getBaseUrl());
                    // Posted to the main thread because checkForUpdate may build and show a
                    // dialog. A version is skipped when "skeep_" plus its number is true, which
                    // the dialog's cancel button writes; e.g. declining version 18 stores
                    // skeep_18, and later configs announcing 18 show nothing.
                    AppUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {

                            AppPreferences.getInstance().getInt("first_launch_app_full_banner", 0);
                            boolean skeep = AppPreferences.getInstance().getBoolean("skeep_" + config.getAppVersion().getVersion(), false);
                            if (skeep == false) {
                                checkForUpdate(config.getAppVersion());
                            }
                        }
                    });
                }
            }
        });

    }

    /**
     * Extracts the named 7z asset into StorageUtils.getExtractDir(), creating only that last
     * directory level with mkdir. The outcome is kept as a boolean preference keyed by the file
     * name, which onCreate checks, and an exception while starting is logged to Crashlytics with
     * the flag left as it was.
     */
    private void extractArchive(final String puzzleType, final String fileName) {
        AssetManager assetManager = getAssets();
        try {
            String extractDir = StorageUtils.getExtractDir();
            File extractDirFile = new File(extractDir);
            extractDirFile.mkdir();
            Z7Extractor.extractAsset(assetManager, fileName, extractDir, new IExtractCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onGetFileNum(int fileNum) {

                }

                @Override
                public void onProgress(String name, long size) {

                }

                @Override
                public void onError(int errorCode, String message) {
                    // Records the failure so the next onCreate tries the extraction again.
                    AppPreferences.getInstance().putBoolean(fileName, false);
                }

                @Override
                public void onSucceed() {
                    AppPreferences.getInstance().putBoolean(fileName, true);
                }
            });
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    /**
     * Copies an asset byte for byte into the app databases directory, replacing any file of the
     * same name. Any exception is logged and the copy stops there.
     */
    private void copyDatabase(String name) {
        AssetManager assetManager = getAssets();
        String dbPath = "/data/data/" + getPackageName() + "/databases/";
        String outFileName = dbPath + name;
        // The try closes both streams on every path, the error path too.
        try (InputStream inputStream = assetManager.open(name);
             OutputStream dbOut = new FileOutputStream(outFileName)) {
            //transfer bytes from the input file to the output file
            byte[] buffer = new byte[1024];
            int length;

            // read returns the number of bytes it filled, or -1 at the end of the asset; writing
            // only length bytes handles a short last read, e.g. a 2500-byte file is copied as
            // 1024, 1024 and 452 bytes.
            while ((length = inputStream.read(buffer)) != -1) {
                dbOut.write(buffer, 0, length);
            }

            dbOut.flush();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    private void checkForUpdate(final AppVersionModel appVersion) {
        final boolean notInited = AppPreferences.getInstance().getBoolean("BeforeShowInviting", true);

        // An update is offered only after the invitation step is done (BeforeShowInviting false)
        // and when the announced version is above 17; e.g. 18 opens the dialog, while 17 or lower
        // does nothing.
        if (notInited == false && appVersion != null) {
            try {
                updateDialogVisible = true;
                if (appVersion != null && appVersion.getVersion() > 17)
                    showUpdateDialog(appVersion);

            } catch (Exception ex) {
                ex.printStackTrace();
                Crashlytics.logException(ex);
            }
        }
    }

    private void showUpdateDialog(final AppVersionModel appVersion) {
        try {
            updateDialogVisible = false;
            final AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
            View dialogView = getLayoutInflater().inflate(R.layout.alertdialog_custom_update, null);
            builder.setView(dialogView);
            final TextView contentview = dialogView.findViewById(R.id.dialog_content);
            final Button acceptButton = dialogView.findViewById(R.id.dialog_update_btn);
            final Button cancelButton = dialogView.findViewById(R.id.dialog_cancel_btn);

            // The update is mandatory when it is flagged as forced or its minimum version is above
            // 17: the dialog cannot be cancelled and the cancel button is hidden. E.g. minVersion
            // 18 forces it even when isForce is false.
            if (appVersion.isForce() || appVersion.getMinVersion() > 17) {
                builder.setCancelable(false);
                cancelButton.setVisibility(View.GONE);
            }

            final AlertDialog alertDialog = builder.create();
            // The message is a fixed header followed by each change-log entry on its own line,
            // each prefixed with "-".
            StringBuilder messageText = new StringBuilder();
            messageText.append("در حال حاضر نسخه جدیدی از برنامه در دسترس می\u200cباشد.");
            messageText.append("\n");
            messageText.append("\n");
            messageText.append("آخرین تغییرات:");
            messageText.append("\n");
            for (String version : appVersion.getChangeLog()) {
                messageText.append("-");
                messageText.append(version);
                messageText.append("\n");
            }
            contentview.setText(messageText.toString());
            acceptButton.setText("بروزرسانی");
            acceptButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String packageName = getPackageName();
                    // Opens the store page through the market: scheme; if no app handles it, the
                    // ActivityNotFoundException is logged and the Play web page for the same
                    // package opens instead.
                    Uri appUri = Uri.parse("market://details?id=" + packageName);
                    Intent appIntent = new Intent(Intent.ACTION_VIEW, appUri);
                    appIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                    try {
                        startActivity(appIntent);
                    } catch (ActivityNotFoundException ex) {
                        Crashlytics.logException(ex);
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
                    }

                    // Only an optional update closes the dialog after the store opens; a forced
                    // one stays up.
                    if (appVersion.isForce() == false && appVersion.getMinVersion() <= 17) {
                        alertDialog.cancel();
                    }

                }
            });

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (appVersion.isForce() == false || appVersion.getMinVersion() <= 17) {
                        alertDialog.cancel();
                    }
                    // Stores skeep_ plus the version, which loadConfig checks before offering that
                    // version again.
                    AppPreferences.getInstance().putBoolean("skeep_" + appVersion.getVersion(), true);

                }
            });
            alertDialog.show();
        } catch (Exception ex) {
            Crashlytics.logException(ex);
        }
    }

    @Override
    public void onBackPressed() {

        try {
            // Press back twice to exit: the first press sets exitPending, shows a snackbar and
            // clears the flag after 2000 ms; a second press inside that window either shows the
            // rate request or finishes.
            if (exitPending) {
                // exitCount is the stored count plus one, so 1 with the default 0. The rate dialog
                // appears only when exitCount is 1 and showReqRateDialog_exit1 is unset; that key
                // is then set, so the next double press finishes the activity.
                int exitCount = AppPreferences.getInstance().getInt("first_launch_app_full_banner", 0);
                exitCount++;
                boolean rate = AppPreferences.getInstance().getBoolean("showReqRateDialog_exit" + exitCount, false);
                if (rate == false && exitCount == 1) {
                    showRequestRateDialog();
                    AppPreferences.getInstance().putBoolean("showReqRateDialog_exit" + exitCount, true);
                } else {
                    finish();
                }
            } else {
                exitPending = true;
                AppUtils.showSnackbar(contentView, getString(R.string.message_exit_app)).show();
                // new Handler() binds to the looper of the calling thread, here the main thread,
                // so the reset runs on the UI thread.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        exitPending = false;
                    }
                }, 2000);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Crashlytics.logException(ex);
        }
    }
    //endregion

    @Override
    protected void onResume() {
        super.onResume();
        // Re-animates the counter from the shown value to the current count, so changes made on
        // other screens appear on return.
        updateBubbleCount();
        // Each resume makes a new NetworkMonitor; its callback writes the shared
        // ApplicationLoader.isOnline flag.
        new NetworkMonitor(state -> {
            setOnlineState(state);
        });

        // Refreshed on each resume, so progress stored by a puzzle screen shows on return.
        buttonMathLevel.setText(getMathLevel() + "");
        buttonTestLevel.setText(getTestLevel() + "");
        buttonOneWordLevel.setText(getOneWordLevel() + "");
        buttonDescriptiveLevel.setText(getCurrentDescriptiveLevel() + "");
    }

    /**
     * Sets the global online flag true only for the online state; every other state sets it false.
     */
    private static void setOnlineState(NetworkMonitor.NetworkState state) {
        ApplicationLoader.isOnline = (state == NetworkMonitor.NetworkState.online);
    }

    //region Tapsell Native Ad
    private void createTapsellBanners() {

        // Each call builds new managers and inflates new templates into the parents.
        // startAdRotation calls this every time, while the loaders call it only when their manager
        // is null.
        homeBanner1 = new TapsellNativeBannerManager.Builder().
                setParentView(adParent1).
                setContentViewTemplate(R.layout.tapsell_native_banner_layout).inflateTemplate(MainActivity.this);

        homeBanner2 = new TapsellNativeBannerManager.Builder().
                setParentView(adParent2).
                setContentViewTemplate(R.layout.tapsell_native_banner_layout).inflateTemplate(MainActivity.this);

        popupBanner1 = new TapsellNativeBannerManager.Builder().
                setParentView(addParentFullBanner).
                setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout).inflateTemplate(MainActivity.this);

        popupBanner2 = new TapsellNativeBannerManager.Builder().
                setParentView(addParentFullBanner).
                setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout).inflateTemplate(MainActivity.this);

    }

    private void loadHomeNativeAd(final boolean showAfterLoad) {
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Runs on the main thread because it inflates views; missing managers are created
                // first so bindAd has a target.
                if (homeBanner1 == null) {
                    createTapsellBanners();
                }

                TapsellNativeBannerManager.getAd(MainActivity.this,
                        getResources().getString(R.string.advertise_tapsell_native_key_home),
                        new AdRequestCallback() {
                            @Override
                            public void onResponse(final String[] suggestions) {
                                AppUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Binds the first suggestion into homeBanner1 and marks
                                        // adParent1 ready for the timer; the call-to-action text
                                        // gets the pulse animation.
                                        TapsellNativeBannerManager.bindAd(MainActivity.this, homeBanner1,
                                                getResources().getString(
                                                        R.string.advertise_tapsell_native_key_home), suggestions[0]);
                                        adParent1Loaded = true;
                                        TextView ctaAdText = adParent1.findViewById(R.id.tapsell_nativead_cta);
                                        Animation shake = AnimationUtils.loadAnimation(ctaAdText.getContext(), R.anim.pulse);
                                        if (ctaAdText != null)
                                            ctaAdText.startAnimation(shake);


                                        // With showAfterLoad true, as on the first call from
                                        // startAdRotation, the first container is shown through
                                        // the two-argument runOnMainThread with 300 and the others
                                        // hidden, so the first ad does not wait for the timer.
                                        if (showAfterLoad == true) {
                                            if (adParent1.getVisibility() != View.VISIBLE) {
                                                AppUtils.runOnMainThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        adsBaseParent.setVisibility(View.VISIBLE);
                                                        adParent1.setVisibility(View.VISIBLE);
                                                        adParent2.setVisibility(View.GONE);
                                                        adParent3.setVisibility(View.GONE);

                                                        adShowCount++;
                                                    }
                                                }, 300);

                                            }
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                // A failed request clears the flag, which sends the next timer
                                // tick to the second container or to a new request.
                                adParent1Loaded = false;
                            }
                        });
            }
        });
    }

    private void loadSecondNativeAd() {
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Follows loadHomeNativeAd for homeBanner2 and adParent2 but never shows the
                // container itself; the rotation timer does that once adParent2Loaded is true.
                if (homeBanner2 == null) {
                    createTapsellBanners();
                }

                TapsellNativeBannerManager.getAd(MainActivity.this,
                        getResources().getString(R.string.advertise_tapsell_native_key_home),
                        new AdRequestCallback() {
                            @Override
                            public void onResponse(final String[] suggestions) {
                                AppUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TapsellNativeBannerManager.bindAd(MainActivity.this, homeBanner2,
                                                getResources().getString(
                                                        R.string.advertise_tapsell_native_key_home), suggestions[0]);
                                        adParent2Loaded = true;
                                        TextView ctaAdText = adParent2.findViewById(R.id.tapsell_nativead_cta);

                                        Animation shake = AnimationUtils.loadAnimation(ctaAdText.getContext(), R.anim.pulse);
                                        if (ctaAdText != null)
                                            ctaAdText.startAnimation(shake);

                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                adParent2Loaded = false;
                            }
                        });
            }
        });
    }

    private void startAdRotation() {
        // Every call rebuilds the managers and requests the first ad for immediate display; only
        // the timer is guarded, so a second call reloads ads without adding another timer.
        createTapsellBanners();
        loadHomeNativeAd(true);
        if (adTimer != null)
            return;
        adTimer = new Timer();
        // alternate between the two home banners
        adTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // A TimerTask runs on the timer's background thread, so all view work is posted to
                // the main thread.
                AppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // While adParent1 is showing, this test fails, so ad 1 is reloaded in the
                        // background and adParent2 is shown if ready; on the next tick adParent1
                        // is hidden and loaded, so it shows again. If ad 2 failed, adParent1 stays
                        // up and the tick only repeats the requests.
                        if (adParent1Loaded && adParent1.getVisibility() != View.VISIBLE) {
                            adsBaseParent.setVisibility(View.VISIBLE);
                            adParent1.setVisibility(View.VISIBLE);
                            adParent2.setVisibility(View.GONE);
                            adParent3.setVisibility(View.GONE);
                            adShowCount++;
                        } else {
                            loadHomeNativeAd(false);

                            if (adParent2Loaded && adParent2.getVisibility() != View.VISIBLE) {
                                adsBaseParent.setVisibility(View.VISIBLE);
                                adParent2.setVisibility(View.VISIBLE);
                                adParent1.setVisibility(View.GONE);
                                adParent3.setVisibility(View.GONE);
                                adShowCount++;
                            } else {
                                loadSecondNativeAd();
                            }
                        }
                    }
                });
            }
        }, adIntervalMs, adIntervalMs);
    }


    @Override
    protected void onDestroy() {
        // Pairs with the registration in onCreate, so broadcasts stop reaching this instance once
        // it is destroyed.
        localBroadcastManager.unregisterReceiver(bubbleReceiver);
        super.onDestroy();
    }

    private BroadcastReceiver bubbleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Acts only on "BubbleCount", the one action the registration filter admits.
            if (intent.getAction().equals("BubbleCount")) {

                updateBubbleCount();

            }
        }
    };

    @OnClick({R.id.button_descriptive, R.id.button_math, R.id.button_test, R.id.button_one_word})
    public void onViewClicked(View view) {
        AppUtils.playSound("tick.mp3");
        // Each category plays the tick sound and logs the button with its current level. It opens
        // its puzzle screen only while the level is within the puzzle count from PuzzleRepository;
        // e.g. with 40 math puzzles, level 40 opens MathActivity and level 41 shows the finished
        // message.
        switch (view.getId()) {
            case R.id.button_descriptive:
                Bundle params2 = new Bundle();
                params2.putString("level", getCurrentDescriptiveLevel() + "");
                ApplicationLoader.analytics.logEvent("button_descriptive", params2);
                AppPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Descriptive, 1);

                if (getCurrentDescriptiveLevel() > new PuzzleRepository().getPuzzles(PuzzleModel.Descriptive).size())
                    AppUtils.showMessage("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AppUtils.MessageType.success);
                else {

                    // In the testing build a non-empty editor value is stored as this category's
                    // level before the screen opens, so the screen starts from that level.
                    if ("cafebazaar".equals("tester") && !EditeTextDeslevelMahla.getText().toString().isEmpty()) {
                        AppPreferences.getInstance().putInt(PuzzleModel.Descriptive + "_level", Integer.parseInt(EditeTextDeslevelMahla.getText().toString()));
                    }
                    Intent intent = new Intent(MainActivity.this, DescriptiveActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.button_math:
                Bundle params3 = new Bundle();
                params3.putString("level", getMathLevel() + "");
                ApplicationLoader.analytics.logEvent("button_math", params3);
                AppPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Math, 1);

                if (getMathLevel() > new PuzzleRepository().getPuzzles(PuzzleModel.Math).size())
                    AppUtils.showMessage("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AppUtils.MessageType.success);
                else {
                    if ("cafebazaar".equals("tester") && EditeTextMathlevelMahla.getText() != null && !EditeTextMathlevelMahla.getText().toString().isEmpty()) {
                        AppPreferences.getInstance().putInt(PuzzleModel.Math + "_level", Integer.parseInt(EditeTextMathlevelMahla.getText().toString()));
                    }

                    Intent intent = new Intent(MainActivity.this, MathActivity.class);
                    startActivity(intent);

                }

                break;
            case R.id.button_test:
                Bundle params4 = new Bundle();
                params4.putString("level", getTestLevel() + "");
                ApplicationLoader.analytics.logEvent("button_test", params4);
                AppPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.Test, 1);

                if (getTestLevel() > new PuzzleRepository().getPuzzles(PuzzleModel.Test).size())
                    AppUtils.showMessage("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AppUtils.MessageType.success);
                else {
                    if ("cafebazaar".equals("tester") && !EditeTextTestlevelMahla.getText().toString().isEmpty()) {
                        AppPreferences.getInstance().putInt(PuzzleModel.Test + "_level", Integer.parseInt(EditeTextTestlevelMahla.getText().toString()));
                    }
                    Intent intent = new Intent(MainActivity.this, TestActivity.class);
                    startActivity(intent);

                }
                break;
            case R.id.button_one_word:
                Bundle params5 = new Bundle();
                params5.putString("level", getOneWordLevel() + "");
                ApplicationLoader.analytics.logEvent("button_one_word", params5);
                AppPreferences.getInstance().getInt("ImageDownload" + PuzzleModel.OneWord, 1);

                if (getOneWordLevel() > new PuzzleRepository().getPuzzles(PuzzleModel.OneWord).size())
                    AppUtils.showMessage("مراحل بازی به اتمام رسید. منتظر آپدیت جدید بمانید", AppUtils.MessageType.success);
                else {
                    if ("cafebazaar".equals("tester") && !EditeTextWordlevelMahla.getText().toString().isEmpty()) {
                        AppPreferences.getInstance().putInt(PuzzleModel.OneWord + "_level", Integer.parseInt(EditeTextWordlevelMahla.getText().toString()));
                    }

                    Intent intent = new Intent(MainActivity.this, OneWordActivity.class);
                    startActivity(intent);

                }
                break;
        }
    }

    @OnClick(R.id.button_free_bubble)
    public void onViewFreeClicked() {
    }

    //endregion
    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
        // Does nothing until the interstitial has loaded. After it is shown, the gift icon is
        // hidden, adAllowed is cleared and the show time is stored in lastAdTime.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            ApplicationLoader.adAllowed = false;
            ApplicationLoader.lastAdTime = System.currentTimeMillis();
            imageviewGift.setVisibility(View.INVISIBLE);
            Bundle params = new Bundle();
            params.putString("Cheshmak", "Bundle");
            ApplicationLoader.analytics.logEvent("giftBox_Main", params);
        }
    }
}
