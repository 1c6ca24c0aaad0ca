/*
 * Runs one multiple-choice puzzle level at a time. onCreate binds the views, loads the Test puzzle
 * list and calls loadLevel, which shows the puzzle at getTestLevel() - 1 as text or as an image
 * and fills up to six exclusive answer buttons tagged with their PuzzleAnswerModel. A pick goes
 * through checkChange, which either opens the win dialog or counts a mistake in
 * updateMistakeCount; reaching the level's limit opens the lose dialog. Mistake counts, the next
 * level, prompt flags and answer-reveal flags are kept in AppPreferences, and season prize and
 * video counts in Hawk. The win dialog's next button stores the next level and calls loadLevel
 * again, reusing the same views.
 */
package dranovio.hoosh.test.ui.activity;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.app.AlertDialog;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.orhanobut.hawk.Hawk;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.github.chrisbanes.photoview.PhotoView;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.util.List;
import java.util.Timer;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.data.PuzzleRepository;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.AppUtils;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
import dranovio.hoosh.test.infrastructure.StorageUtils;
import dranovio.hoosh.test.model.PuzzleAnswerModel;
import dranovio.hoosh.test.model.PuzzleModel;
import dranovio.hoosh.test.ui.adapter.GlideHelper;
import dranovio.hoosh.test.ui.customview.MyButtonBold;
import dranovio.hoosh.test.ui.customview.MyRadioButton;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;
import dranovio.hoosh.test.ui.customview.MyTextViewRegular;

import me.cheshmak.android.sdk.advertise.CheshmakInterstitialAd;

/**
 * seasonCount, testSeasonPrize, localBroadcastManager and the level, bubble, share and ad helpers
 * used below are inherited from BaseActivity.
 */
public class TestActivity extends BaseActivity {
    /**
     * Every Test puzzle, loaded once in onCreate. loadLevel picks the entry at getTestLevel() - 1,
     * so level 1 maps to index 0.
     */
    List<PuzzleModel> puzzles;
    PuzzleModel currentPuzzle;
    /**
     * Answers of the puzzle on screen, in the order that fills checkbox1 to checkbox6. Its size
     * also sets the mistake limit, and the dialogs scan it for entries whose getIsAnswer() is 1.
     */
    List<PuzzleAnswerModel> currentAnswers;
    /**
     * Created in onCreate and shown only from the gift icon handler, and only once isLoaded()
     * reports true.
     */
    CheshmakInterstitialAd interstitialAd;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    @BindView(R.id.adsParent)
    LinearLayout adsParent;
    /**
     * Two separate copies of the question text's starting layout params, made in onCreate.
     * loadLevel edits one of them, depending on whether the puzzle has an image, and applies it
     * after layout.
     */
    ConstraintLayout.LayoutParams textQuestionParams;
    ConstraintLayout.LayoutParams imageQuestionParams;
    int selectedCount = 0;
    /**
     * Set true when the lose dialog opens and reset to false at each loadLevel.
     */
    boolean lostRound = false;
    boolean adShown = false;
    /**
     * Written by the banner ad callbacks. The ids take the first id of each response. The Bound
     * flags turn true once a bind runnable has run and false when a request fails.
     */
    boolean nativeAd1Bound = false;
    boolean nativeAd2Bound = false;
    String nativeAdId1 = "";
    String nativeAdId2 = "";
    int unusedCounter = 0;
    Timer timer = null;

    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.button_back)
    TextView buttonBack;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    @BindView(R.id.button_zoom)
    ImageView buttonZoom;
    @BindView(R.id.checkbox1)
    MyRadioButton checkbox1;
    @BindView(R.id.checkbox2)
    MyRadioButton checkbox2;
    @BindView(R.id.checkbox3)
    MyRadioButton checkbox3;
    @BindView(R.id.checkbox4)
    MyRadioButton checkbox4;
    @BindView(R.id.checkbox5)
    MyRadioButton checkbox5;
    @BindView(R.id.checkbox6)
    MyRadioButton checkbox6;
    @BindView(R.id.image_question)
    ImageView imageQuestion;
    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;
    @BindView(R.id.myTextViewBold)
    ImageView myTextViewBold;
    @BindView(R.id.paent_seek_bar_mistake)
    ConstraintLayout paentSeekBarMistake;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    @BindView(R.id.parent_toolbar)
    ConstraintLayout parentToolbar;
    @BindView(R.id.row_1)
    LinearLayout row1;
    @BindView(R.id.row_2)
    LinearLayout row2;
    @BindView(R.id.row_3)
    LinearLayout row3;
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;
    @BindView(R.id.shareParent)
    LinearLayout shareParent;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    @BindView(R.id.text_view_mistake)
    MyTextViewBold textViewMistake;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    @BindView(R.id.text_view_count_mistake)
    TextView text_view_count_mistake;
    @BindView(R.id.view_season)
    TextView viewSeason;
    @BindView(R.id.view_season_seek)
    TextView viewSeasonSeek;
    /**
     * The latest win and lose dialogs. Each show method checks isShowing() on its field, so a
     * repeated trigger does not stack a second copy.
     */
    AlertDialog winDialog;
    AlertDialog loseDialog;
    /**
     * The managers that the bind runnables pass to bindAd: manager 1 for the top banner callback
     * and manager 2 for the bottom one.
     */
    TapsellNativeBannerViewManager nativeAdManager1;
    TapsellNativeBannerViewManager nativeAdManager2;

    /**
     * Static, so one value is shared by every instance. updateMistakeCount reloads it from
     * preferences on each call, and its posted runnable reads the field when it runs, not when it
     * was posted.
     */
    static int mistakeCount;

    /**
     * Views must be bound before anything touches them, and both layout-param copies must exist
     * before loadLevel, which edits them. That is why binding comes first and loadLevel last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);

        interstitialAd = new CheshmakInterstitialAd(this);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AppUtils.setLanguage(AppUtils.Language.Farsi, TestActivity.this);
        // Registered here and unregistered in onDestroy, so the counter refresh runs only while
        // the activity exists.
        localBroadcastManager.registerReceiver(bubbleReceiver, new IntentFilter("BubbleCount"));
        puzzles = new PuzzleRepository().getPuzzles(PuzzleModel.Test);

        // Tapping the bubble counter plays a tick and opens the menu dialog.
        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                showMenuDialog();
            }
        });

        // The copy constructor gives each field its own params object, so setting constraints on
        // one does not change the view until setLayoutParams applies it.
        textQuestionParams = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        imageQuestionParams = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());

        loadLevel();
    }

    /**
     * Resets the screen and shows the puzzle for getTestLevel() in this order: season prompts,
     * cleared choices, the mistake indicator, the question text, the text or image layout, and
     * finally the answer slots. It runs from onCreate and again from the win dialog's next button,
     * so all per-level view state is reset here.
     */
    private void loadLevel() {
        setNativeAdContainer(adsParent);
        textViewQuestion.setVisibility(View.VISIBLE);
        shareQuestion.setVisibility(View.GONE);
        scrollView3.scrollTo(0, 0);
        // The rate prompt appears once per season, on level 1 of seasons 2 and 5. The flag keyed
        // by season, for example showReqRateDialog2, is set right after showing so the prompt is
        // not repeated.
        if (!AppPreferences.getInstance().getBoolean("showReqRateDialog" + getTestSeason(), false))
            if (getTestSeason() == 2 || getTestSeason() == 5)
                if (getTestLevelInSeason() == 1) {
                    showRequestRateDialog();
                    AppPreferences.getInstance().putBoolean("showReqRateDialog" + getTestSeason(), true);
                }

        // The same once-per-season pattern applies to the invite prompt, on level 1 of seasons 3
        // and 6, under keys like showReqInviteDialog3.
        if (!AppPreferences.getInstance().getBoolean("showReqInviteDialog" + getTestSeason(), false))
            if (getTestSeason() == 3 || getTestSeason() == 6) {
                if (getTestLevelInSeason() == 1) {
                    showRequestInviteDialog();
                    AppPreferences.getInstance().putBoolean("showReqInviteDialog" + getTestSeason(), true);
                }
            }

        getTestLevel();
        getCurrentDescriptiveLevel();
        getOneWordLevel();
        getMathLevel();

        lostRound = false;
        // Unchecking fires checkChange with isChecked false, which returns at once, so clearing
        // the choices never counts a mistake.
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        checkbox5.setChecked(false);
        checkbox6.setChecked(false);

        selectedCount = 0;

        // Past the end of the list, nothing further is shown. For example, with 90 puzzles, level
        // 91 gives index 90, which is not below the size, so the method returns.
        int index = getTestLevel() - 1;
        if (index >= puzzles.size())
            return;

        PuzzleModel puzzle = puzzles.get(index);
        currentAnswers = (new PuzzleRepository()).getAnswers(puzzle.getId());
        currentPuzzle = puzzle;
        // With true, this only reloads and redraws the stored count for this level. If that level
        // already reached its limit earlier, the lose dialog opens straight away.
        updateMistakeCount(true);

        textViewLevelNum.setText(getTestLevel() + "");
        // Normalizes the text: strips carriage returns, collapses doubled newlines, and swaps *
        // and / for × and ÷. For example, 6*2\r\n\r\n becomes 6*2\n\n, then 6*2\n, then 6×2\n.
        String question = puzzle.getQuestionText().replace("\r", "");
        question = question.replace("\n\n", "\n");
        question = question.replace("*", "×");
        question = question.replace("/", "÷");
        textViewQuestion.setText(question);

        // All six slots are hidden and the rows collapsed first; the answer loop below reveals
        // only as many as the puzzle has.
        checkbox1.setVisibility(View.INVISIBLE);
        checkbox2.setVisibility(View.INVISIBLE);
        checkbox3.setVisibility(View.INVISIBLE);
        checkbox4.setVisibility(View.INVISIBLE);
        checkbox5.setVisibility(View.INVISIBLE);
        checkbox6.setVisibility(View.INVISIBLE);
        row1.setVisibility(View.GONE);
        row2.setVisibility(View.GONE);
        row3.setVisibility(View.GONE);
        // The question's parent must be a ConstraintLayout. Posting to it delays the param change
        // until after the pending layout pass.
        ConstraintLayout layout = (ConstraintLayout) textViewQuestion.getParent();
        buttonZoom.setVisibility(View.INVISIBLE);

        // A puzzle counts as an image question only when its image name contains .png. Otherwise
        // the text is centered on all four sides of the parent and the ad loads at once.
        if (!puzzle.getQuestionImage().contains(".png")) {
            buttonZoom.setVisibility(View.INVISIBLE);
            lottie_image_loading.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.GONE);

            loadQuestionNativeAd();
            textQuestionParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            textQuestionParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            textQuestionParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            textQuestionParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            // Prose gets 18sp. Text containing =, +, ? or × gets 30sp, and × also covers a
            // replaced *. For example, 5+3=? contains + and is sized 30sp.
            if (!textViewQuestion.getText().toString().contains("=") && !textViewQuestion.getText().toString().contains("+") && !textViewQuestion.getText().toString().contains("?") && !textViewQuestion.getText().toString().contains("×")) {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            } else
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            layout.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(textQuestionParams);
                }
            });
        } else {
            // Runs after layout so the measured sizes exist. It makes the image a square whose
            // side is the parent's shorter dimension; for example, a 1080 by 600 parent gives a
            // 600 by 600 image.
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();
                    ConstraintLayout currentParentLayout = (ConstraintLayout) imageQuestion.getParent();

                    if (currentParentLayout.getMeasuredHeight() < currentParentLayout.getMeasuredWidth()) {
                        lp.height = currentParentLayout.getMeasuredHeight();
                        lp.width = currentParentLayout.getMeasuredHeight();
                    } else {
                        lp.height = currentParentLayout.getMeasuredWidth();
                        lp.width = currentParentLayout.getMeasuredWidth();
                    }

                    imageQuestion.setLayoutParams(lp);
                }
            });

            imageQuestion.setVisibility(View.VISIBLE);
            lottie_image_loading.setVisibility(View.VISIBLE);
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // For image questions, the text is pinned to the top with its bottom constraint unset
            // instead of being centered.
            imageQuestionParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            imageQuestionParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            imageQuestionParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            imageQuestionParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            layout.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(imageQuestionParams);
                }
            });
            // Checks the raw question text, so an image-only puzzle hides its text view entirely.
            if (puzzle.getQuestionText().isEmpty()) {
                textViewQuestion.setVisibility(View.GONE);
            }

            // The image file path is built by appending the puzzle's image name to the extract
            // directory path.
            Uri uri = Uri.fromFile(new File(StorageUtils.getExtractDir() + puzzle.getQuestionImage()));
            GlideHelper.getRequestManager(ApplicationLoader.appContext).load(uri).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    // On failure, the loading animation is frozen on frame 50 and zoom stays
                    // hidden. Returning false lets Glide continue its normal failure handling.
                    lottie_image_loading.setFrame(50);
                    lottie_image_loading.pauseAnimation();
                    buttonZoom.setVisibility(View.INVISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    // Zoom is offered only once a drawable is present, because the zoom handler
                    // copies imageQuestion's drawable. For image questions, the ad is loaded only
                    // here.
                    lottie_image_loading.setVisibility(View.INVISIBLE);
                    buttonZoom.setVisibility(View.VISIBLE);
                    imageQuestion.setVisibility(View.VISIBLE);
                    loadQuestionNativeAd();

                    return false;
                }
            }).into(imageQuestion);

        }

        // Answers map to slots by position, two per row: indexes 0 and 1 fill row1, 2 and 3 fill
        // row2, and 4 and 5 fill row3. Any answer beyond the sixth is not shown. Each slot's tag
        // holds its PuzzleAnswerModel for checkChange; for example, three answers show row1 fully
        // and only checkbox3 in row2.
        for (int i = 0; i < currentAnswers.size(); i++) {
            PuzzleAnswerModel currentAnswer = currentAnswers.get(i);
            if (i == 0) {
                checkbox1.setTag(currentAnswer);
                checkbox1.setText(currentAnswer.getText());
                checkbox1.setVisibility(View.VISIBLE);
                row1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                checkbox2.setTag(currentAnswer);
                checkbox2.setText(currentAnswer.getText());
                checkbox2.setVisibility(View.VISIBLE);
                row1.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                checkbox3.setTag(currentAnswer);
                checkbox3.setText(currentAnswer.getText());
                checkbox3.setVisibility(View.VISIBLE);
                row2.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                checkbox4.setTag(currentAnswer);
                checkbox4.setText(currentAnswer.getText());
                checkbox4.setVisibility(View.VISIBLE);
                row2.setVisibility(View.VISIBLE);
            } else if (i == 4) {
                checkbox5.setTag(currentAnswer);
                checkbox5.setText(currentAnswer.getText());
                checkbox5.setVisibility(View.VISIBLE);
                row3.setVisibility(View.VISIBLE);
            } else if (i == 5) {
                checkbox6.setTag(currentAnswer);
                checkbox6.setText(currentAnswer.getText());
                checkbox6.setVisibility(View.VISIBLE);
                row3.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Makes the six buttons behave as one exclusive group and judges the choice. Unchecking the
     * other buttons re-enters this method with isChecked false, which the first test turns into a
     * no-op. A null tag, or an answer whose getIsAnswer() is not 1, counts as a mistake; a correct
     * answer opens the win dialog.
     */
    @OnCheckedChanged({R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6})
    public void checkChange(CompoundButton switchx, boolean isChecked) {
        if (!isChecked)
            return;
        if (switchx.getId() != R.id.checkbox1)
            if (isChecked)
                checkbox1.setChecked(false);

        if (switchx.getId() != R.id.checkbox2)
            if (isChecked)
                checkbox2.setChecked(false);

        if (switchx.getId() != R.id.checkbox3)
            if (isChecked)
                checkbox3.setChecked(false);

        if (switchx.getId() != R.id.checkbox4)
            if (isChecked)
                checkbox4.setChecked(false);

        if (switchx.getId() != R.id.checkbox5)
            if (isChecked)
                checkbox5.setChecked(false);

        if (switchx.getId() != R.id.checkbox6)
            if (isChecked)
                checkbox6.setChecked(false);

        PuzzleAnswerModel answerModel = (PuzzleAnswerModel) switchx.getTag();
        if (answerModel != null && answerModel.getIsAnswer() == 1)
            showWinDialog();
        else {
            updateMistakeCount(false);
        }
    }

    /**
     * Loads the mistake count stored for this level, adds one for a wrong pick (argument false),
     * saves it capped at the limit, and redraws the bar and labels. The limit is 1 for up to four
     * answers and 2 for five or six. Example with six answers: a stored count of 1 plus a wrong
     * pick gives 2, which is saved, shows 0 remaining and opens the lose dialog.
     */
    private void updateMistakeCount(boolean isCheckChangeOrOpen) {
        int MaxMistake = 1;
        if (currentAnswers.size() > 4) {
            MaxMistake = 2;
        }

        // Keyed per level, for example mistakeCount7 for level 7, so mistakes persist when the
        // level is left and reopened.
        mistakeCount = AppPreferences.getInstance().getInt("mistakeCount" + getTestLevel(), 0);

        if (!isCheckChangeOrOpen) {
            mistakeCount++;
        }

        AppPreferences.getInstance().putInt("mistakeCount" + getTestLevel(), mistakeCount > MaxMistake ? MaxMistake : mistakeCount);

        final int max = MaxMistake;

        // Posted because viewSeason's width is known only after layout. Each mistake moves the
        // marker by width divided by the limit; for example, a 600px bar with limit 2 and one
        // mistake puts the marker at 300px minus 3dp and the count label at 300px minus 11dp.
        viewSeason.post(new Runnable() {
            @Override
            public void run() {
                int margin = viewSeason.getWidth() / max;
                if (max - mistakeCount < 0)
                    mistakeCount = max;
                ConstraintLayout.LayoutParams layoutparams = (ConstraintLayout.LayoutParams) viewSeasonSeek.getLayoutParams();
                layoutparams.setMarginStart(mistakeCount * margin - AppUtils.dpToPx(3, TestActivity.this));
                layoutparams.setMarginEnd(AppUtils.dpToPx(3, TestActivity.this));
                viewSeasonSeek.setLayoutParams(layoutparams);

                ConstraintLayout.LayoutParams layoutparams2 = (ConstraintLayout.LayoutParams) text_view_count_mistake.getLayoutParams();
                layoutparams2.setMarginStart(mistakeCount * margin - AppUtils.dpToPx(11, TestActivity.this));
                text_view_count_mistake.setLayoutParams(layoutparams2);

            }
        });
        // Capped before display so the remaining-count labels never go negative.
        if (MaxMistake - mistakeCount <= 0) {
            mistakeCount = MaxMistake;
        }
        text_view_count_mistake.setText(String.valueOf(MaxMistake - mistakeCount));
        textViewMistake.setText(String.format("امکان اشتباه %d دفعه", MaxMistake - mistakeCount));

        // Reaching the limit opens the lose dialog, also on a plain reload when the stored count
        // is already at the limit.
        if (mistakeCount >= MaxMistake) {
            showLoseDialog();
        }
    }

    /**
     * Clears every choice. Because of checkChange's early return, this adds no mistake.
     */
    void resetCheckboxes() {
        checkbox1.setChecked(false);
        checkbox2.setChecked(false);
        checkbox3.setChecked(false);
        checkbox4.setChecked(false);
        checkbox5.setChecked(false);
        checkbox6.setChecked(false);

    }

    /**
     * Builds and shows the win dialog for the current level. The dialog is not cancelable, so only
     * its buttons close it. It places the season progress marker, pays the season prize on a
     * season's last level, and wires the next, close, menu and show-answer buttons. It returns
     * early if a win dialog is already showing.
     */
    private void showWinDialog() {
        if (winDialog != null && winDialog.isShowing())
            return;

        AlertDialog.Builder myDialogBuilder = new AlertDialog.Builder(TestActivity.this, R.style.CustomDialog);
        View customDialog = getLayoutInflater().inflate(R.layout.alertdialog_custom_win_season, null);
        myDialogBuilder.setView(customDialog);

        ViewHolderWinDialog viewHolder = new ViewHolderWinDialog(customDialog);

        myDialogBuilder.setCancelable(false);

        winDialog = myDialogBuilder.show();
        AppUtils.playSound("winner.mp3");

        // On the last puzzle there is no next level, so the next button is removed.
        if (getTestLevel() >= puzzles.size()) {
            viewHolder.dialogNextBtn.setVisibility(View.GONE);
        }

        viewHolder.textViewSeason.setText(getTestLevel() + "");
        viewHolder.text_view_title.setText("مرحله:\u200c" + getTestLevel());
        // The season bar spans the screen width minus 88dp, split into seasonCount + 1 steps, and
        // the marker's start margin is step × (seasonCount − level in season). For example, 1000px
        // with seasonCount 9 gives a 100px step, so level 3 places the marker at 600px.
        int totalWidth = AppUtils.getScreenWidth(TestActivity.this) - AppUtils.dpToPx(88, TestActivity.this);
        int margin = totalWidth / (seasonCount + 1);

        // On a season's final level, the box animation plays once and is hidden when it ends, and
        // the text names the season and its prize.
        if (getTestLevelInSeason() == seasonCount) {
            viewHolder.lottieViewWin.setAnimation("box.json");
            viewHolder.dialogContent.setText("پایان فصل " + getTestSeason() + "\n\n" + testSeasonPrize + " لامپ پاداش ");
            viewHolder.lottieViewWin.setRepeatCount(0);
            viewHolder.lottieViewWin.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    viewHolder.lottieViewWin.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

            // The prize is added only when Hawk.get returns less than the current season, and
            // Hawk.put then stores the season. Without this guard, replaying the last level would
            // repay the prize.
            if (Hawk.get("IncreasePrizeTest", 0) < getTestSeason()) {
                addBubbles(testSeasonPrize);
                Hawk.put("IncreasePrizeTest", getTestSeason());
            }
        } else
            viewHolder.lottieViewWin.setAnimation("winner1.json");

        ConstraintLayout.LayoutParams layoutparams = (ConstraintLayout.LayoutParams) viewHolder.viewSeasonSeek.getLayoutParams();
        layoutparams.setMarginStart(margin * (seasonCount - getTestLevelInSeason()));
        layoutparams.setMarginEnd(AppUtils.dpToPx(3, TestActivity.this));
        viewHolder.viewSeasonSeek.setLayoutParams(layoutparams);

        // Logs analytics, stores getTestLevel() + 1 under the Test level key, reloads, and then
        // cancels the dialog. The per-level event is logged only below level 91, the generic event
        // every time, and a chapter event when the level is a multiple of seasonCount.
        viewHolder.dialogNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle params = new Bundle();
                params.putString("level", getTestLevel() + "");
                if (getTestLevel() < 91)
                    ApplicationLoader.analytics.logEvent("test_level" + getTestLevel() + "_finished", params);
                Bundle params1 = new Bundle();
                params1.putString("level", getTestLevel() + "");
                ApplicationLoader.analytics.logEvent("test_level_finished", params1);
                if (getTestLevel() % seasonCount == 0) {
                    Bundle params2 = new Bundle();
                    ApplicationLoader.analytics.logEvent("test_chapter" + getTestSeason() + "_finished", params2);
                }
                AppUtils.playSound("tick.mp3");
                AppPreferences.getInstance().putInt(PuzzleModel.Test + "_level", getTestLevel() + 1);
                loadLevel();
                winDialog.cancel();
                resetCheckboxes();
            }
        });

        // Closing keeps the same level: the dialog goes away and the choices are cleared so the
        // player can pick again.
        viewHolder.include_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                winDialog.hide();
                winDialog.cancel();
                resetCheckboxes();
            }
        });
        viewHolder.dialogMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                winDialog.hide();
                winDialog.cancel();
                resetCheckboxes();
                showMenuDialog();
            }
        });

        // These views are looked up directly on the inflated layout, not through the holder. The
        // description area stays hidden until the answer button is used.
        ImageView imageViewDesc = customDialog.findViewById(R.id.image_view_desc);
        ScrollView scrollViewDesc = customDialog.findViewById(R.id.scroll_view_description);
        TextView textViewDesc = customDialog.findViewById(R.id.text_view_description);
        scrollViewDesc.setVisibility(View.GONE);

        // Reveals every correct answer plus the puzzle's description text and image. It then
        // removes its own listener and greys its background, so it works once per dialog. The
        // description area's height starts at 60dp, adds 100dp for text and 200dp for an image;
        // for example, both present give 360dp.
        viewHolder.dialogAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle params = new Bundle();
                params.putString("level", getTestLevel() + "");
                ApplicationLoader.analytics.logEvent("test_help", params);

                AppUtils.playSound("tick.mp3");
                scrollViewDesc.setVisibility(View.VISIBLE);
                String answer;
                int margin = 0;
                margin += AppUtils.dpToPx(60, TestActivity.this);
                answer = "";
                for (int i = 0; i < currentAnswers.size(); i++) {
                    if (currentAnswers.get(i).getIsAnswer() == 1) {
                        String tempNum = currentAnswers.get(i).getText().replace("*", "×").replace("/", "÷");
                        String tempDesc = currentAnswers.get(i).getDescription();
                        // An answer with a description is shown as the description followed by the
                        // value in parentheses; otherwise only the value is shown. Symbols are
                        // swapped as in the question.
                        tempNum = tempDesc != null ? tempDesc + " ( " + tempNum + " )" : tempNum;
                        answer += "جواب : " + tempNum + "\n";
                    }
                }
                String desc;
                // A null description becomes empty, and every literal null substring inside it is
                // removed before display.
                if (currentPuzzle.getDescriptionText() == null)
                    desc = "";
                else
                    desc = currentPuzzle.getDescriptionText().replace("null", "");

                textViewDesc.setText(answer + "\n" + desc);
                viewHolder.dialogAnswerBtn.setOnClickListener(null);
                viewHolder.dialogAnswerBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));

                if (!desc.isEmpty()) {
                    margin += AppUtils.dpToPx(100, TestActivity.this);
                }

                imageViewDesc.setVisibility(View.GONE);
                if (currentPuzzle.getDescriptionImage() != null && !currentPuzzle.getDescriptionImage().isEmpty()) {
                    margin += AppUtils.dpToPx(200, TestActivity.this);
                    imageViewDesc.setVisibility(View.VISIBLE);

                    Uri uri = Uri.fromFile(new File(StorageUtils.getExtractDir() + currentPuzzle.getDescriptionImage()));
                    GlideHelper.getRequestManager(ApplicationLoader.appContext).load(uri).into(imageViewDesc);
                }

                ConstraintLayout.LayoutParams para = (ConstraintLayout.LayoutParams) scrollViewDesc.getLayoutParams();
                para.height = margin;
                scrollViewDesc.setLayoutParams(para);
            }
        });
    }




    /**
     * Shows the non-cancelable lose dialog and marks lostRound. Its main button reveals the
     * correct answer once the player pays: with no bubbles the cost is a rewarded video, otherwise
     * one bubble. A reveal is saved as see_answer_ plus the level and switches the button to the
     * reveal label. Both click handlers compare against that label to tell whether the answer is
     * already shown.
     */
    private void showLoseDialog() {
        if (loseDialog != null && loseDialog.isShowing())
            return;

        boolean answer;

        AlertDialog.Builder builder = new AlertDialog.Builder(TestActivity.this, R.style.CustomDialog);
        View customDialog = getLayoutInflater().inflate(R.layout.alertdialog_custom_lose, null);
        builder.setView(customDialog);

        builder.setCancelable(false);

        AppUtils.playSound("fail.mp3");
        lostRound = true;

        ViewHolderLoseDialog viewHolder = new ViewHolderLoseDialog(customDialog);

        ViewGroup closeButton = customDialog.findViewById(R.id.CloseButton);
        // With fewer than one bubble, the video icon is shown; otherwise the bubble icon and the
        // count are shown.
        if (getPlayerBubbleCount() < 1) {
            viewHolder.image_video.setVisibility(View.VISIBLE);
            viewHolder.imageView2.setVisibility(View.GONE);
            viewHolder.textViewCount.setVisibility(View.GONE);
        } else {
            viewHolder.image_video.setVisibility(View.GONE);
            viewHolder.imageView2.setVisibility(View.VISIBLE);
            viewHolder.textViewCount.setVisibility(View.VISIBLE);
        }

        // If this level's answer was revealed before, it is shown right away and the button
        // switches to the reveal label without charging again.
        answer = AppPreferences.getInstance().getBoolean("see_answer_" + getTestLevel(), false);
        if (answer) {
            AppPreferences.getInstance().putBoolean("see_answer_" + getTestLevel(), true);
            viewHolder.image_video.setVisibility(View.GONE);
            viewHolder.textViewCount.setVisibility(View.GONE);
            viewHolder.imageView2.setVisibility(View.GONE);

            for (int i = 0; i < currentAnswers.size(); i++) {
                PuzzleAnswerModel currentAnswer = currentAnswers.get(i);
                if (currentAnswer.getIsAnswer() == 1) {
                    String desc;
                    if (currentAnswer.getDescription() == null)
                        desc = currentAnswer.getText();
                    else
                        desc = currentAnswer.getDescription() + " ( " + currentAnswer.getText() + " )";
                    viewHolder.text_view_answer.setText("گزینه صحیح : " + desc + "\n گزینه صحیح را انتخاب نمایید");
                }
            }

            viewHolder.dialogAnswerBtn.setText("انتخاب جواب صحیح");
        }
        // While the answer is still hidden, closing also finishes the activity. Once the answer is
        // revealed, only the dialog closes, so the player can pick the correct option.
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                if (loseDialog != null) {
                    loseDialog.hide();
                    loseDialog.cancel();
                }
                if (!viewHolder.dialogAnswerBtn.getText().equals("انتخاب جواب صحیح"))
                    TestActivity.this.finish();
            }
        });
        viewHolder.text_view_title.setText("مرحله:\u200c" + getTestLevel());


        // If the answer is already revealed, the button only closes the dialog. Otherwise the
        // stored flag is read again at click time; if it is set, the answer is shown together with
        // the puzzle's description text, which the other reveal paths leave out.
        viewHolder.linearLayoutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                if (viewHolder.dialogAnswerBtn.getText().equals("انتخاب جواب صحیح")) {
                    loseDialog.cancel();
                } else {
                    boolean answerX = AppPreferences.getInstance().getBoolean("see_answer_" + getTestLevel(), false);
                    if (answerX) {
                        AppPreferences.getInstance().putBoolean("see_answer_" + getTestLevel(), true);
                        viewHolder.image_video.setVisibility(View.GONE);
                        viewHolder.textViewCount.setVisibility(View.GONE);
                        viewHolder.imageView2.setVisibility(View.GONE);

                        for (int i = 0; i < currentAnswers.size(); i++) {
                            PuzzleAnswerModel currentAnswer = currentAnswers.get(i);
                            String currentDescription = currentPuzzle.getDescriptionText();
                            if (currentDescription == null)
                                currentDescription = "";
                            else
                                currentDescription = currentDescription.replace("null", "");

                            if (currentAnswer.getIsAnswer() == 1) {
                                String desc;
                                if (currentAnswer.getDescription() == null)
                                    desc = currentAnswer.getText();
                                else
                                    desc = currentAnswer.getDescription() + " ( " + currentAnswer.getText() + " )";

                                viewHolder.text_view_answer.setText("گزینه صحیح : " + desc + "\n" + currentDescription + "\n\n گزینه صحیح را انتخاب نمایید" + "\n");
                            }
                        }

                        viewHolder.dialogAnswerBtn.setText("انتخاب جواب صحیح");
                    } else {

                        // With no bubbles the answer costs a video; with bubbles it costs one
                        // bubble.
                        if (getPlayerBubbleCount() < 1) {
                            // After Hawk.get returns 2 for "seeVideoCount", no more videos are offered
                            // and the menu dialog is set up instead.
                            int count = Hawk.get("seeVideoCount", 0);
                            if (count == 2) {

                                setupMenuDialog(viewHolder.linearLayoutButton);
                                return;
                            }

                            showRewardedAdWithListener(new VideoAdListener() {
                                @Override
                                public void onResult(boolean success) {
                                    // Only a completed video unlocks the answer and bumps the
                                    // count stored with Hawk.put. Any other result opens the menu.
                                    if (success) {
                                        int count = Hawk.get("seeVideoCount", 0);
                                        count++;
                                        Hawk.put("seeVideoCount", count);

                                        // Saved per level, so reopening the lose dialog on this
                                        // level shows the answer without another video.
                                        AppPreferences.getInstance().putBoolean("see_answer_" + getTestLevel(), true);
                                        viewHolder.image_video.setVisibility(View.GONE);
                                        viewHolder.textViewCount.setVisibility(View.GONE);
                                        viewHolder.imageView2.setVisibility(View.GONE);

                                        for (int i = 0; i < currentAnswers.size(); i++) {
                                            PuzzleAnswerModel currentAnswer = currentAnswers.get(i);
                                            if (currentAnswer.getIsAnswer() == 1) {
                                                String desc;
                                                if (currentAnswer.getDescription() == null)
                                                    desc = currentAnswer.getText();
                                                else
                                                    desc = currentAnswer.getDescription() + " ( " + currentAnswer.getText() + " )";

                                                viewHolder.text_view_answer.setText("گزینه صحیح : " + desc + "\n گزینه صحیح را انتخاب نمایید");
                                            }
                                        }

                                        viewHolder.dialogAnswerBtn.setText("انتخاب جواب صحیح");
                                    } else
                                        showMenuDialog();
                                }
                            });
                        } else {
                            // The reveal happens only when spendBubbles reports success; otherwise
                            // the click leaves the dialog as it was.
                            if (spendBubbles(1)) {
                                AppPreferences.getInstance().putBoolean("see_answer_" + getTestLevel(), true);
                                viewHolder.image_video.setVisibility(View.GONE);
                                viewHolder.textViewCount.setVisibility(View.GONE);
                                viewHolder.imageView2.setVisibility(View.GONE);

                                for (int i = 0; i < currentAnswers.size(); i++) {
                                    PuzzleAnswerModel currentAnswer = currentAnswers.get(i);
                                    if (currentAnswer.getIsAnswer() == 1) {
                                        String desc;
                                        if (currentAnswer.getDescription() == null)
                                            desc = currentAnswer.getText();
                                        else
                                            desc = currentAnswer.getDescription() + " ( " + currentAnswer.getText() + " )";

                                        viewHolder.text_view_answer.setText("گزینه صحیح : " + desc + "\n گزینه صحیح را انتخاب نمایید");
                                    }
                                }

                                viewHolder.dialogAnswerBtn.setText("انتخاب جواب صحیح");
                            }
                        }
                    }
                }
            }
        });
        // The dialog is shown only after every handler is attached. The handlers read the
        // loseDialog field at click time, when it already holds this dialog.
        loseDialog = builder.show();
    }

    /**
     * Animates the displayed bubble count from its current text to getPlayerBubbleCount() over
     * 500ms with a bounce, and plays the coin animation. The counter text must parse as an
     * integer, otherwise parseInt throws.
     */
    public void updateBubbleCount() {
        final TextView countText = bubbleTop.findViewById(R.id.text_view_count_bubble);
        ValueAnimator vA = ValueAnimator.ofInt(Integer.parseInt(countText.getText().toString()), getPlayerBubbleCount());
        vA.setDuration(500);
        vA.setInterpolator(new BounceInterpolator());
        vA.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animation) {
                countText.setText(animation.getAnimatedValue().toString());
            }
        });
        vA.start();
        lottieChangeCoin.playAnimation();
    }

    @OnClick({R.id.button_back, R.id.button_zoom, R.id.button_un_zoom})
    public void onViewClicked(View view) {
        AppUtils.playSound("tick.mp3");

        // Zoom fades the overlay in over 500ms and copies the question's current drawable into the
        // PhotoView. Un-zoom fades the overlay out over 300ms and sets it to GONE only when the
        // fade ends.
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_zoom:
                parentImageZoom.setVisibility(View.VISIBLE);
                parentImageZoom.setAlpha(0f);
                parentImageZoom.animate().alpha(1f).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageQuestion.getDrawable());
                break;
            case R.id.button_un_zoom:
                parentImageZoom.setAlpha(1f);
                parentImageZoom.animate().alpha(0f).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parentImageZoom.setVisibility(View.GONE);
                    }
                }).start();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open zoom overlay by clicking un-zoom, and leaves the screen only
        // when no overlay is visible.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
            return;
        }
        super.onBackPressed();
    }

    @OnClick(R.id.share_question)
    public void onShareClicked(View view) {
        // Shares through the inherited sharePuzzle with the question image and puzzle, then logs
        // the level.
        sharePuzzle(view, imageQuestion, currentPuzzle);
        Bundle params = new Bundle();
        params.putString("level", getTestLevel() + "");
        ApplicationLoader.analytics.logEvent("test_level_share", params);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counter on each return, because the bubble count can change while another
        // screen is in front.
        updateBubbleCount();
    }

    @Override
    protected void onDestroy() {

        localBroadcastManager.unregisterReceiver(bubbleReceiver);
        super.onDestroy();
    }

    /**
     * Reacts only to the BubbleCount action it was registered for in onCreate, by animating the
     * counter.
     */
    private BroadcastReceiver bubbleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BubbleCount")) {
                updateBubbleCount();
            }
        }
    };

    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
        // Acts only once the interstitial is loaded. Showing it clears
        // ApplicationLoader.adAllowed, records lastAdTime as the current time, and hides the gift
        // icon.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            ApplicationLoader.adAllowed = false;
            ApplicationLoader.lastAdTime = System.currentTimeMillis();
            imageviewGift.setVisibility(View.INVISIBLE);
            Bundle params = new Bundle();
            params.putString("Cheshmak", "Bundle");
            ApplicationLoader.analytics.logEvent("giftBox_Test", params);
        }
    }

    /**
     * Swaps the ad area for the share button after a delay that depends on this screen's level,
     * getTestLevel(). On success at 2 or above it waits 40s, and below 2 share stays hidden. On
     * failure above 2 it waits 5s, and at 2 or below nothing changes.
     */
    private void loadQuestionNativeAd() {
        loadNativeAd(new NativeAdListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    if (getTestLevel() < 2) {
                        shareQuestion.setVisibility(View.GONE);
                    } else {
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParent.setVisibility(View.GONE);
                                shareQuestion.setVisibility(View.VISIBLE);
                            }
                        }, 40000);
                    }
                } else {
                    if (getTestLevel() > 2) {
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParent.setVisibility(View.GONE);
                                shareQuestion.setVisibility(View.VISIBLE);
                            }
                        }, 5000);
                    }
                }
            }
        });
    }

    /**
     * Holder for the lose dialog. ButterKnife.bind fills the annotated fields from the inflated
     * layout through TestActivity$ViewHolderLoseDialog_ViewBinding.
     */
    static class ViewHolderLoseDialog {
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.text_view_answer)
        MyTextViewRegular text_view_answer;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.image_video)
        ImageView image_video;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.dialog_answer_btn)
        MyTextViewBold dialogAnswerBtn;
        @BindView(R.id.linearLayout_button)
        ConstraintLayout linearLayoutButton;

        ViewHolderLoseDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the win dialog. ButterKnife.bind fills the annotated fields from the inflated
     * layout through TestActivity$ViewHolderWinDialog_ViewBinding.
     */
    static class ViewHolderWinDialog {
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.dialog_next_btn)
        MyButtonBold dialogNextBtn;
        @BindView(R.id.dialog_menu_btn)
        MyButtonBold dialogMenuBtn;
        @BindView(R.id.dialog_answer_btn)
        MyButtonBold dialogAnswerBtn;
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

        ViewHolderWinDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
