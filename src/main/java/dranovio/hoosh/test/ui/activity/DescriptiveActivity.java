/*
 * Runs the descriptive puzzle screen. Each level shows one question from the descriptive puzzle
 * list, indexed by the current level minus one, and keeps a prebuilt answer hidden until the
 * player asks for it. loadLevel renders a level; the next and previous buttons change the stored
 * level through the inherited increase and decrease helpers and then call loadLevel again. A new
 * level locks the answer and next actions for ten seconds through canProceed and unlockHandler,
 * and every fifth level asks for a rewarded video once. The screen also runs banner ads, a gift
 * interstitial, an image zoom overlay and the animated bubble counter.
 */
package dranovio.hoosh.test.ui.activity;

import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.constraint.ConstraintLayout;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.BounceInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.data.PuzzleRepository;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.AppUtils;
import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.model.PuzzleAnswerModel;
import dranovio.hoosh.test.model.PuzzleModel;
import dranovio.hoosh.test.ui.adapter.GlideHelper;
import dranovio.hoosh.test.ui.customview.MyButtonBold;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;
import dranovio.hoosh.test.ui.customview.MyTextViewRegular;

import me.cheshmak.android.sdk.advertise.BannerCallback;
import me.cheshmak.android.sdk.advertise.CheshmakBannerAd;
import me.cheshmak.android.sdk.advertise.CheshmakInterstitialAd;

public class DescriptiveActivity extends BaseActivity {

    /**
     * Loaded once in onCreate, before the first loadLevel. loadLevel reads the entry at level
     * minus one, so level 1 maps to index 0.
     */
    List<PuzzleModel> puzzleList;
    /**
     * Set by loadLevel only after the index check passes. The share and show-answer handlers read
     * it, so past the last level it still holds the previous puzzle.
     */
    PuzzleModel currentPuzzle;
    /**
     * Answers of currentPuzzle, fetched in loadLevel and joined into the answer text.
     */
    List<PuzzleAnswerModel> currentAnswers;

    
    /**
     * Created in onCreate. The gift click shows it only once it reports itself loaded.
     */
    CheshmakInterstitialAd interstitialAd;
    @BindView(R.id.text_view_answer)
    MyTextViewBold textViewAnswer;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    @BindView(R.id.button_show_answer)
    MyButtonBold buttonShowAnswer;

    @BindView(R.id.text_view_count_bubble)
    MyTextViewBold textViewCountBubble;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;

    @BindView(R.id.textview_error_net)
    TextView textview_error_net;
    @BindView(R.id.textView)
    TextView textView;
    int pageIndex = 0;

    @BindView(R.id.image_answer)
    ImageView imageAnswer;

    @BindView(R.id.button_zoom_answer)
    ImageView button_zoom_answer;

    @BindView(R.id.lottie_image_loading_answer)
    LottieAnimationView lottie_image_loading_answer;

    /**
     * Gates the show-answer and next-text clicks. loadLevel sets it false for a new level and the
     * delayed unlock sets it true again; the previous button does not check it.
     */
    boolean canProceed = true;
    // Runs the ten-second unlock of a new level; loading a level or leaving the screen cancels it.
    final Handler unlockHandler = new Handler(Looper.getMainLooper());
    @BindView(R.id.button_zoom)
    ImageView button_zoom;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;

    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;

    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.adParent1)
    LinearLayout adParent1;
    @BindView(R.id.adParent2)
    LinearLayout adParent2;
    @BindView(R.id.adParent3)
    LinearLayout adParent3;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.adsBaseParent)
    LinearLayout adsBaseParent;
    @BindView(R.id.button_prev)
    MyButtonBold buttonPrev;
    @BindView(R.id.button_next_text)
    MyButtonBold buttonNextText;
    @BindView(R.id.button_next)
    LinearLayout buttonNext;
    @BindView(R.id.parent_button)
    LinearLayout parentButton;
    @BindView(R.id.constraintLayout)
    ConstraintLayout constraintLayout;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.button_back)
    TextView buttonBack;
    boolean adsDisabled = false;
    @BindView(R.id.myTextViewBold)
    ImageView myTextViewBold;
    @BindView(R.id.split)
    TextView split;
    @BindView(R.id.cheshmak_banner)
    CheshmakBannerAd cheshmak_banner;

    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    int counter = 0;
    @BindView(R.id.image_question)
    ImageView imageQuestion;

    @BindView(R.id.scrollView3)
    ScrollView scrollView3;

    TapsellNativeBannerViewManager fullBannerManager;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    /**
     * Set true by a successful native banner bind and false by a failed request. The rotation
     * timer shows a banner only while its flag is true.
     */
    boolean firstAdLoaded = false;
    boolean secondAdLoaded = false;
    boolean fullBannerLoaded = false;
    /**
     * Written by the box ad callbacks: each flag is set on the main thread after a bind, or false
     * on failure, and each id as soon as a response arrives. They start as false and an empty
     * string.
     */
    boolean boxAdFirstLoaded = false;
    boolean boxAdSecondLoaded = false;
    String boxAdFirstId = "";
    String boxAdSecondId = "";
    @BindView(R.id.parent_toolbar)
    ConstraintLayout parentToolbar;
    TapsellNativeBannerViewManager firstBannerManager;
    TapsellNativeBannerViewManager secondBannerManager;
    /**
     * The box ad callbacks bind into these two managers, so each must be set before its callback
     * receives a response.
     */
    TapsellNativeBannerViewManager boxBannerManager;
    TapsellNativeBannerViewManager boxBannerManagerSecond;
    /**
     * Goes up by one each time the rotation timer makes one of the two banners visible.
     */
    int adShownCount = 0;


    /**
     * Registered in onCreate and unregistered in onDestroy. Only the "BubbleCount" action is
     * handled, and it replays the counter animation.
     */
    private BroadcastReceiver bubbleCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            switch (action) {
                case "BubbleCount":
                    animateBubbleCount();
                    break;

            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_descriptive);
        // Binding must come before setupAds and loadLevel, because both touch bound views.
        ButterKnife.bind(this);
        interstitialAd = new CheshmakInterstitialAd(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setupAds();
        getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AppUtils.setLanguage(AppUtils.Language.Farsi, this);
        // The comment dialog shows on every create until the "showCommentDialog" preference is
        // true; the dialog's button sets that preference.
        boolean showCommentDialog = AppPreferences.getInstance().getBoolean("showCommentDialog", false);
        if (!showCommentDialog)
            showDescriptiveDialog();

        // Listens for the same action string the receiver switches on, so a "BubbleCount"
        // broadcast refreshes the counter while this screen is alive.
        localBroadcastManager.registerReceiver(bubbleCountReceiver, new IntentFilter("BubbleCount"));
        puzzleList = new PuzzleRepository().getPuzzles(PuzzleModel.Descriptive);

        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMenuDialog();
            }
        });
        // Relies on puzzleList, filled just above, for its index lookup.
        loadLevel();

        CheshmakBannerAd cheshmak_banner = findViewById(R.id.cheshmak_banner);
        cheshmak_banner.setCallback(new BannerCallback() {
            @Override
            public void onAdLoaded() {
                Log.d("Ads", "onAdLoaded BannerCallback");
            }

            @Override
            public void onAdOpened() {
                Log.d("Ads", "onAdOpened BannerCallback");
                Bundle bundle = new Bundle();

                bundle.putString("Cheshmak", "Banner");

                ApplicationLoader.analytics.logEvent("cheshmak_banner_click", bundle);
            }

            @Override
            public void onAdFailedToLoad() {
            }
        });
    }

    private void setupAds() {
        String CurrentString = "cafebazaar";
        if (CurrentString.equals("mahla")) {
            cheshmakAdsOrder = 1;
            tapsellAdsOrder = 2;
        }
        if (CurrentString.equals("cafebazaar")) return;
        // A lower cheshmakAdsOrder than tapsellAdsOrder shows the Cheshmak banner; otherwise the
        // Cheshmak view is hidden and the native banner rotation starts.
        if (cheshmakAdsOrder < tapsellAdsOrder) {
            showCheshmakBanner();
        } else {
            cheshmak_banner.setVisibility(View.GONE);
            startAdRotation();
        }
    }

    /**
     * Shows the Cheshmak banner in place of the native banner container. If it fails to load, it
     * is hidden, and when BaseActivity.bannerAutoSwitch is set the native rotation takes over.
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
                Bundle bundle = new Bundle();

                bundle.putString("Cheshmak", "Banner");

                ApplicationLoader.analytics.logEvent("cheshmak_banner_click", bundle);
            }

            @Override
            public void onAdFailedToLoad() {
                cheshmak_banner.setVisibility(View.GONE);
                if (BaseActivity.bannerAutoSwitch) startAdRotation();
            }
        });
    }

    @OnClick(R.id.share_question)
    public void onShareClicked(View v) {
        // Shares the current question image and puzzle, then logs the level number as text, for
        // example "12".
        sharePuzzle(v, imageQuestion, currentPuzzle);

        Bundle bundle = new Bundle();
        bundle.putString("level", "" + getCurrentDescriptiveLevel());
        ApplicationLoader.analytics.logEvent("desc_level_share", bundle);
    }


    /**
     * Renders the level that getCurrentDescriptiveLevel returns. In order, it cancels a pending
     * unlock, sets the lock state and the next button's weight, may show a once-per-season dialog,
     * resets the navigation buttons and checks the index against puzzleList. It then fills in the
     * question, starts the question image load and prebuilds the hidden answer text. It never
     * changes the stored level itself.
     */
    private void loadLevel() {
        // Drops the unlock posted for the previous level. That runnable reads the level when it
        // runs, so if left pending it would mark the newly loaded level as seen and unlock it
        // early.
        unlockHandler.removeCallbacksAndMessages(null);

        // Per-level keys such as "isNewLevel_7" default to true, so a level counts as new until
        // its unlock runnable stores false. "isShowVideo_7" stays false until a video for level 7
        // finishes.
        boolean isNewLevel = AppPreferences.getInstance().getBoolean("isNewLevel_" + getCurrentDescriptiveLevel(), true);
        boolean isShowVideo = AppPreferences.getInstance().getBoolean("isShowVideo_" + getCurrentDescriptiveLevel(), false);
        // Every fifth level needs a video before moving on
        if (isShowVideo == false && getCurrentDescriptiveLevel() % 5 == 0) {
            // For example, level 10 with no finished video gives the next text button weight 1,
            // while level 10 after its video, or level 11, gives 0.
            LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) buttonNextText.getLayoutParams();
            par.weight = 1;
        } else {
            LinearLayout.LayoutParams par = (LinearLayout.LayoutParams) buttonNextText.getLayoutParams();
            par.weight = 0;
        }

        if (isNewLevel) {
            // A new level keeps the buttons locked for ten seconds
            canProceed = false;
            buttonShowAnswer.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
            buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));

            // After ten seconds the level is marked as seen, so loading it again later, for
            // example through the previous button, skips the lock.
            unlockHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppPreferences.getInstance().putBoolean("isNewLevel_" + getCurrentDescriptiveLevel(), false);
                    canProceed = true;
                    buttonShowAnswer.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green));
                    buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_blue));
                }
            },10000);

        } else {
            canProceed = true;
            buttonShowAnswer.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green));
            buttonNext.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_blue));

        }

        scrollView3.scrollTo(0, 0);
        // Runs only on the first level of season 2 or 5, and a per-season flag such as
        // "showReqRateDialog2" limits it to one showing per season. The invite dialog below does
        // the same for seasons 3 and 6.
        if (!AppPreferences.getInstance().getBoolean("showReqRateDialog" + getDescriptiveSeason(), false) && (getDescriptiveSeason() == 2 || getDescriptiveSeason() == 5) && getDescriptiveLevelInSeason() == 1) {
            showRequestRateDialog();
            AppPreferences.getInstance().putBoolean("showReqRateDialog" + getDescriptiveSeason(), true);
        }
        if (!AppPreferences.getInstance().getBoolean("showReqInviteDialog" + getDescriptiveSeason(), false) && (getDescriptiveSeason() == 3 || getDescriptiveSeason() == 6) && getDescriptiveLevelInSeason() == 1) {
            showRequestInviteDialog();
            AppPreferences.getInstance().putBoolean("showReqInviteDialog" + getDescriptiveSeason(), true);
        }
        getTestLevel();


       getOneWordLevel();


        getCurrentDescriptiveLevel();

        getMathLevel();
        

        buttonPrev.setText("قبلی >");
        buttonNextText.setText("< بعدی");
        buttonPrev.setVisibility(View.VISIBLE);
        buttonNext.setVisibility(View.VISIBLE);



        textViewLevelNum.setText("" + getCurrentDescriptiveLevel());
        pageIndex = 0;
        // With 30 puzzles: level 1 gives index 0 and hides the previous button. Level 30 gives
        // index 29 and hides next, since 29 + 1 >= 30. Level 31 gives index 30, shows the end
        // message and returns before the list is read.
        int index = getCurrentDescriptiveLevel() - 1;
        if (index == 0)
            buttonPrev.setVisibility(View.INVISIBLE);

        if ((index + 1) >= puzzleList.size())
            buttonNext.setVisibility(View.INVISIBLE);

        if (index >= puzzleList.size()) {
            AppUtils.showMessage("تبریک بازی این مجموعه به پایان رسید!", AppUtils.MessageType.success);
            return;
        }

        PuzzleModel puzzle = puzzleList.get(index);
        PuzzleRepository puzzleRepository = new PuzzleRepository();
        currentAnswers = puzzleRepository.getAnswers(puzzle.getId());
        currentPuzzle = puzzle;

        // Removes carriage returns, collapses newline pairs and swaps * and / for × and ÷, so
        // "6/2*3" becomes "6÷2×3". The newline replace is one left-to-right pass, so three
        // newlines become two, not one.
        textViewQuestion.setText(puzzle.getQuestionText().replace("\r", "").replace("\n\n", "\n").replace("*", "×").replace("/", "÷"));

        // The answer text, divider, answer image and its zoom button are hidden here and shown
        // again only by the show-answer click.
        lottie_image_loading.setVisibility(View.VISIBLE);
        textViewAnswer.setVisibility(View.GONE);
        split.setVisibility(View.GONE);
        button_zoom_answer.setVisibility(View.INVISIBLE);
        lottie_image_loading_answer.setVisibility(View.GONE);
        imageAnswer.setVisibility(View.GONE);
        imageQuestion.setVisibility(View.GONE);


        button_zoom.setVisibility(View.INVISIBLE);
        // The question text must sit directly inside a ConstraintLayout, whose measured size sets
        // the square image size below.
        ConstraintLayout questionLayout = (ConstraintLayout) textViewQuestion.getParent();
        // A question image is used only when its name contains ".png". Otherwise the question is
        // text only at 20sp.
        if (!puzzle.getQuestionImage().contains(".png")) {
            button_zoom.setVisibility(View.INVISIBLE);
            lottie_image_loading.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.GONE);
            textview_error_net.setVisibility(View.INVISIBLE);
            shareQuestion.setVisibility(View.VISIBLE);
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        } else {
            textview_error_net.setVisibility(View.INVISIBLE);

            imageQuestion.setVisibility(View.VISIBLE);
            // Make the question image a square that fits its parent
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams l = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();
                    // The side is the smaller measured dimension, so a 600 by 800 parent gives a
                    // 600 by 600 image. Posting the work lets the parent be measured first.
                    if (questionLayout.getMeasuredHeight() < questionLayout.getMeasuredWidth()) {
                        l.height = questionLayout.getMeasuredHeight();
                        l.width = questionLayout.getMeasuredHeight();
                    } else {
                        l.height = questionLayout.getMeasuredWidth();
                        l.width = questionLayout.getMeasuredWidth();
                    }
                }
            });
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

            // The image URL is the storage base URL, then "descriptive/", then the puzzle's image
            // name.
            GlideHelper.getRequestManager(ApplicationLoader.appContext)
                    .load(StorageUtils.getBaseUrl() + "descriptive/" + puzzle.getQuestionImage())
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // On failure the network error text shows, the loading animation
                            // freezes at frame 50 and zoom stays hidden. Returning false keeps
                            // Glide's normal failure handling.
                            textview_error_net.setVisibility(View.VISIBLE);
                            lottie_image_loading.setFrame(50);
                            lottie_image_loading.pauseAnimation();
                            button_zoom.setVisibility(View.INVISIBLE);
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // On success the loader hides and zoom and share become available.
                            // Returning false lets Glide set the image into imageQuestion.
                            lottie_image_loading.setVisibility(View.INVISIBLE);

                            button_zoom.setVisibility(View.VISIBLE);
                            imageQuestion.setVisibility(View.VISIBLE);
                            shareQuestion.setVisibility(View.VISIBLE);

                            return false;
                        }
                    })
                    .into(imageQuestion);
        }

        String answersString = "";
        // Each answer becomes one line: the fixed prefix, its label, " : " and its text with * and
        // / swapped. For example, label 1 and "3*4" give a line ending in "1 : 3×4". With no
        // answers the string stays empty.
        for (
                int i = 0;
                i < currentAnswers.size(); i++)

        {
            String answerText = currentAnswers.get(i).getText();
            answerText =
                    answerText.replace("*", "×").replace("/", "÷");

            answersString += "جواب" + currentAnswers.get(i).getLabel() + " : " + answerText + "\n";

        }

        textViewAnswer.setText(answersString);
        String descriptionText = currentPuzzle.getDescriptionText();
        // A null description becomes empty; otherwise every literal "null" substring is removed,
        // so a description of just "null" also ends up empty. The description follows the answers
        // after a blank line.
        if (descriptionText == null) {
            descriptionText = "";
        } else {
            descriptionText = descriptionText.replace("null", "");
        }

        textViewAnswer.setText(answersString + "\n" + descriptionText);

    }


    /**
     * Plays the tick sound and closes the screen; button_back is the only view wired to this
     * handler.
     */
    @OnClick(R.id.button_back)
    public void onNumClicked(View view) {
        AppUtils.playSound("tick.mp3");

        if (view.getId() == R.id.button_back) {
            finish();

        }
    }




    /**
     * Counts from the number shown in the bubble to getPlayerBubbleCount over 500 ms with a
     * bounce, for example from 40 up to 55, and plays the coin animation. The shown text must
     * parse as an integer. Called on resume and on each "BubbleCount" broadcast.
     */
    public void animateBubbleCount() {
        TextView v = bubbleTop.findViewById(R.id.text_view_count_bubble);
        ValueAnimator a = ValueAnimator.ofInt(Integer.parseInt(v.getText().toString()), getPlayerBubbleCount());
        a.setDuration(500);
        a.setInterpolator(new BounceInterpolator());
        a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                v.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        a.start();
        lottieChangeCoin.playAnimation();
    }


    /**
     * Both zoom buttons fade the overlay in over 500 ms and show the drawable that the answer or
     * question image holds at that moment. The un-zoom button fades it out over 300 ms.
     */
    @OnClick({R.id.button_zoom_answer, R.id.button_zoom, R.id.button_un_zoom})
    public void onViewClicked(View view) {
        AppUtils.playSound("tick.mp3");
        switch (view.getId()) {
            case R.id.button_zoom_answer:
                parentImageZoom.setVisibility(View.VISIBLE);

                parentImageZoom.setAlpha(0);

                parentImageZoom.animate().alpha(1).setDuration(500).start();

                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageAnswer.getDrawable());
                break;
            case R.id.button_zoom:
                parentImageZoom.setVisibility(View.VISIBLE);
                parentImageZoom.setAlpha(0);
                parentImageZoom.animate().alpha(1).setDuration(500).start();

                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageQuestion.getDrawable());
                break;
            case R.id.button_un_zoom:
                parentImageZoom.setAlpha(1);
                parentImageZoom.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The overlay goes GONE only in the end action, so the fade-out is seen
                        // before it leaves the layout.
                        parentImageZoom.setVisibility(View.GONE);
                    }
                }).start();
                break;


        }
    }

    @Override
    public void onBackPressed() {
        // While the zoom overlay is visible, back closes it through the un-zoom button instead of
        // leaving the screen.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
        } else
            super.onBackPressed();
    }

    /**
     * Ignored during the new-level lock. On a fifth level whose video flag is still false, the
     * level advances only after a rewarded video reports success; a failed or skipped video leaves
     * the level as it is. Other levels advance at once. Both paths log the finished level, raise
     * it and reload.
     */
    @OnClick(R.id.button_next_text)
    public void onButtonNextClicked() {
        if (!canProceed) return;
        boolean isShowVideo = AppPreferences.getInstance().getBoolean("isShowVideo_" + getCurrentDescriptiveLevel(), false);
        if (isShowVideo == false && getCurrentDescriptiveLevel() % 5 == 0) {
            showRewardedAdWithListener(new VideoAdListener() {
                @Override
                public void onResult(boolean isFinishedSuccessfully) {
                    if (!isFinishedSuccessfully) return;
                    // The flag is written before the level rises, so its key names the level being
                    // passed, for example "isShowVideo_5", and a later return to that level skips
                    // the video.
                    AppPreferences.getInstance().putBoolean("isShowVideo_" + getCurrentDescriptiveLevel(), true);

                    Bundle bundle = new Bundle();
                    bundle.putString("level", "" + getCurrentDescriptiveLevel());
                    ApplicationLoader.analytics.logEvent("desc_level_finished", bundle);
                    AppUtils.playSound("tick.mp3");
                    increaseDescriptiveLevel();
                    loadLevel();
                }
            });
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("level", "" + getCurrentDescriptiveLevel());
            ApplicationLoader.analytics.logEvent("desc_level_finished", bundle);
            AppUtils.playSound("tick.mp3");
            increaseDescriptiveLevel();
            loadLevel();
        }

    }

    /**
     * Ignored during the new-level lock. The answer image is loaded only when its name contains
     * ".png", while the answer text and divider are shown either way.
     */
    @OnClick(R.id.button_show_answer)
    public void onButtonShowAnswerClicked() {
        if (!canProceed) return;
        AppUtils.playSound("tick.mp3");
        if (!currentPuzzle.getAnswerImage().contains(".png")) {
            button_zoom_answer.setVisibility(View.INVISIBLE);
            lottie_image_loading_answer.setVisibility(View.GONE);
            imageAnswer.setVisibility(View.GONE);
        } else {
            button_zoom_answer.setVisibility(View.VISIBLE);
            lottie_image_loading_answer.setVisibility(View.VISIBLE);
            imageAnswer.setVisibility(View.VISIBLE);

            button_zoom_answer.setVisibility(View.INVISIBLE);
            ConstraintLayout answerLayout = (ConstraintLayout) imageAnswer.getParent();
            // Make the answer image a square that fits its parent
            button_zoom_answer.post(new Runnable() {
                @Override
                public void run() {

                    ConstraintLayout.LayoutParams l2 = (ConstraintLayout.LayoutParams) imageAnswer.getLayoutParams();
                    if (answerLayout.getMeasuredHeight() < answerLayout.getMeasuredWidth()) {
                        l2.height = answerLayout.getMeasuredHeight();
                        l2.width = answerLayout.getMeasuredHeight();
                    } else {
                        l2.height = answerLayout.getMeasuredWidth();
                        l2.width = answerLayout.getMeasuredWidth();
                    }
                }
            });

            // Uses the same URL scheme as the question image. The zoom button appears only once
            // the image is ready; on failure the loader freezes at frame 50.
            GlideHelper.getRequestManager(ApplicationLoader.appContext)
                    .load(StorageUtils.getBaseUrl() + "descriptive/" + currentPuzzle.getAnswerImage()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    lottie_image_loading_answer.setFrame(50);
                    lottie_image_loading_answer.pauseAnimation();
                    button_zoom_answer.setVisibility(View.INVISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    lottie_image_loading_answer.setVisibility(View.INVISIBLE);
                    button_zoom_answer.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(imageAnswer);
        }
        textViewAnswer.setVisibility(View.VISIBLE);
        split.setVisibility(View.VISIBLE);
        scrollView3.setSmoothScrollingEnabled(true);
        // Posted so the scroll happens after the newly shown text and divider are laid out,
        // bringing the divider's bottom edge to the top of the view.
        textViewAnswer.post(new Runnable() {
            @Override
            public void run() {
                scrollView3.scrollTo(0, split.getBottom());
            }
        });

    }

    @OnClick(R.id.button_prev)
    public void onButtonPrevClicked() {
        // Not gated by canProceed. It lowers the stored level and reloads, and a level already
        // marked as seen skips the lock.
        AppUtils.playSound("tick.mp3");


        decreaseDescriptiveLevel();
        loadLevel();
    }


    /**
     * Holds the win dialog views. DescriptiveActivity$ViewHolderWinDialog_ViewBinding fills and
     * clears these fields, so its lookup types must match them.
     */
    static class ViewHolderWinDialog {
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.dialog_next_btn)
        MyButtonBold dialogNextBtn;
        @BindView(R.id.dialog_menu_btn)
        MyButtonBold dialogMenuBtn;
        @BindView(R.id.dialog_answer_btn)
        MyButtonBold dialogAnswerBtn;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.linearLayout2)
        LinearLayout linearLayout2;

        @BindView(R.id.lottie_view_win)
        LottieAnimationView lottieViewWin;
        @BindView(R.id.dialog_rl)
        ConstraintLayout dialog_rl;
        @BindView(R.id.include_close)
        ViewGroup include_close;

        @BindView(R.id.text_view_season)
        MyTextViewBold textViewSeason;
        @BindView(R.id.view_season_seek)
        TextView viewSeasonSeek;
        @BindView(R.id.seek_bar_icon)
        TextView seek_bar_icon;
        @BindView(R.id.view_season)
        TextView viewSeason;
    }

    /**
     * Builds the two small native banners into adParent1 and adParent2 and the popup banner into
     * addParentFullBanner. Each call replaces all three managers with new ones.
     */
    private void createTapsellBanners() {

        firstBannerManager = new  TapsellNativeBannerManager.Builder().setParentView(adParent1)
                .setContentViewTemplate(R.layout.tapsell_native_small_banner_layout)
                .inflateTemplate(this);

        secondBannerManager = new  TapsellNativeBannerManager.Builder().setParentView(adParent2)
                .setContentViewTemplate(R.layout.tapsell_native_small_banner_layout)
                .inflateTemplate(this);

        fullBannerManager = new  TapsellNativeBannerManager.Builder().setParentView(addParentFullBanner)
                .setContentViewTemplate(R.layout.tapsell_native_popup_banner_layout)
                .inflateTemplate(this);


    }


    /**
     * Requests one native ad on the main thread, binds the first returned id into
     * firstBannerManager, sets firstAdLoaded and pulses the call-to-action. With showAfterLoad set
     * and adParent1 not visible, it passes runOnMainThread a 300 ms value to show the first banner
     * and hide the other two slots.
     */
    private void loadTapsellAd(boolean showAfterLoad) {

        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (firstBannerManager == null) createTapsellBanners();
                TapsellNativeBannerManager.getAd(DescriptiveActivity.this, getResources().getString(R.string.advertise_tapsell_native_key_home),
                        new AdRequestCallback() {
                            @Override
                            public void onResponse(String[] responseIds) {
                                AppUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TapsellNativeBannerManager.bindAd(DescriptiveActivity.this, firstBannerManager,
                                                getResources().getString(R.string.advertise_tapsell_native_key_home), responseIds[0]);

                                        firstAdLoaded = true;
                                        TextView nativeAdCta = adParent1.findViewById(R.id.tapsell_nativead_cta);
                                        Animation pulse = AnimationUtils.loadAnimation(nativeAdCta.getContext(), R.anim.pulse);

                                        if (nativeAdCta != null) {
                                            nativeAdCta.startAnimation(pulse);
                                        }
                                        if (showAfterLoad && adParent1.getVisibility() != View.VISIBLE) {

                                            AppUtils.runOnMainThread(new Runnable() {
                                                @Override
                                                public void run() {

                                                    adsBaseParent.setVisibility(View.VISIBLE);
                                                    adParent1.setVisibility(View.VISIBLE);
                                                    adParent2.setVisibility(View.GONE);
                                                    adParent3.setVisibility(View.GONE);
                                                }
                                            }, 300);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                firstAdLoaded = false;
                                TextView nativeAdCta = adParent1.findViewById(R.id.tapsell_nativead_cta);
                                Animation pulse = AnimationUtils.loadAnimation(nativeAdCta.getContext(), R.anim.pulse);

                                if (nativeAdCta != null) {
                                    nativeAdCta.startAnimation(pulse);
                                }
                            }
                        });
            }
        });

    }

    /**
     * Makes the same request as loadTapsellAd but binds into secondBannerManager and sets
     * secondAdLoaded. It never makes the banner visible; the rotation timer does that.
     */
    private void loadSecondaryBanner() {

        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (secondBannerManager == null) createTapsellBanners();
                TapsellNativeBannerManager.getAd(DescriptiveActivity.this, getResources().getString(R.string.advertise_tapsell_native_key_home),
                        new AdRequestCallback() {
                            @Override
                            public void onResponse(String[] responseIds) {
                                AppUtils.runOnMainThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        TapsellNativeBannerManager.bindAd(DescriptiveActivity.this, secondBannerManager,
                                                getResources().getString(R.string.advertise_tapsell_native_key_home), responseIds[0]);
                                        secondAdLoaded = true;
                                        TextView nativeAdCta = adParent2.findViewById(R.id.tapsell_nativead_cta);
                                        Animation pulse = AnimationUtils.loadAnimation(nativeAdCta.getContext(), R.anim.pulse);

                                        if (nativeAdCta != null) {
                                            nativeAdCta.startAnimation(pulse);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailed(String message) {
                                secondAdLoaded = false;
                                TextView nativeAdCta = adParent1.findViewById(R.id.tapsell_nativead_cta);
                                Animation pulse = AnimationUtils.loadAnimation(nativeAdCta.getContext(), R.anim.pulse);

                                if (nativeAdCta != null) {
                                    nativeAdCta.startAnimation(pulse);
                                }
                            }
                        });
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bubble counter each time the screen returns, animating from the shown
        // value to the stored count.
        animateBubbleCount();
    }

    /**
     * startAdRotation returns before scheduling when this is already set, so only one timer is
     * created.
     */
    Timer adTimer = null;
    /**
     * Serves as both the first delay and the period, so the first switch comes 15 seconds after
     * rotation starts.
     */
    int adIntervalMs = 15 * 1000;

    int retryCount = 0;
    Timer bannerTimer = null;

    /**
     * Builds the banners, asks for the first one to show once loaded, then starts one fixed-rate
     * timer. While the first banner shows, a tick reloads it and shows the second if loaded, or
     * else requests the second. The next tick finds the first loaded but hidden and shows it
     * again, so the two alternate every 15 seconds.
     */
    private void startAdRotation() {

        createTapsellBanners();
        loadTapsellAd(true);
        if (adTimer != null) return;
        adTimer = new Timer();
        // Alternates between the two native banners on each tick
        adTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {

                // TimerTask runs off the main thread, so every view change goes through
                // runOnMainThread.
                AppUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (firstAdLoaded && adParent1.getVisibility() != View.VISIBLE) {
                            adsBaseParent.setVisibility(View.VISIBLE);
                            adParent1.setVisibility(View.VISIBLE);
                            adParent2.setVisibility(View.GONE);
                            adParent3.setVisibility(View.GONE);
                            adShownCount++;

                        } else {
                            loadTapsellAd(false);
                            if (secondAdLoaded && adParent2.getVisibility() != View.VISIBLE) {
                                adsBaseParent.setVisibility(View.VISIBLE);
                                adParent2.setVisibility(View.VISIBLE);
                                adParent1.setVisibility(View.GONE);
                                adParent3.setVisibility(View.GONE);
                                adShownCount++;
                            } else {
                                loadSecondaryBanner();
                            }
                        }

                    }
                });
            }
        }, adIntervalMs, adIntervalMs);
    }

    @Override
    protected void onDestroy() {
        // Unregistering the receiver and dropping the pending unlock stop them from touching this
        // screen's views or the level preference after it is destroyed.
        localBroadcastManager.unregisterReceiver(bubbleCountReceiver);
        unlockHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Does nothing until the interstitial has loaded. After showing it, the gift icon is hidden,
     * the show time is recorded and adAllowed is cleared.
     */
    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
        if (!interstitialAd.isLoaded())
            return;
        interstitialAd.show();
        ApplicationLoader.adAllowed = false;
        ApplicationLoader.lastAdTime = System.currentTimeMillis();
        imageviewGift.setVisibility(View.INVISIBLE);
        Bundle bundle = new Bundle();

        bundle.putString("Cheshmak", "Bundle");

        ApplicationLoader.analytics.logEvent("giftBox_Descriptive", bundle);
    }

    /**
     * Holds the lose dialog views, which DescriptiveActivity$ViewHolderLoseDialog_ViewBinding
     * fills and clears. dialogAnswerBtn is declared as a bold text view, and the binding's lookup
     * must use that same type.
     */
    static class ViewHolderLoseDialog {
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.dialog_answer_btn)
        MyTextViewBold dialogAnswerBtn;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.linearLayout_button)
        ConstraintLayout linearLayoutButton;
    }


}
