/*
 * Runs one-word puzzle levels: loadPuzzle shows the saved level's question as text or as an image
 * and fills twenty letter tiles, and the answer is built in one text view made of ' _ ' slots. A
 * tile tap fills the first empty slot, backspace refills all but the last letter, and enter checks
 * the text against the answers to open the win dialog or count a wrong try. A bubble writes the
 * first answer in, or, with none left, offers a rewarded video. The win dialog's next button
 * raises the level and calls loadPuzzle again.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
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
import com.orhanobut.hawk.Hawk;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.TreeMap;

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

import me.cheshmak.android.sdk.advertise.CheshmakInterstitialAd;

/**
 * Screen for one-word puzzles. The player fills the answer slots from a board of 20 letter tiles,
 * can spend a bubble to reveal the answer, and wins when the text matches one of its answers.
 */
public class OneWordActivity extends BaseActivity {
    /**
     * The answer field inside edite_text_answer1. Its text holds the slots, its tag the normalized
     * first answer, and its hint the first answer's label, all set for each puzzle.
     */
    TextView answerText;
    /**
     * The clear button inside the same answer box. onBackSpace also triggers it to rebuild the
     * empty slots.
     */
    TextView buttonRemove;
    /**
     * All one-word puzzles, indexed by level minus one.
     */
    List<PuzzleModel> puzzles;
    PuzzleModel currentPuzzle;
    /**
     * Answers of currentPuzzle. Code that reads index 0 expects at least one entry.
     */
    List<PuzzleAnswerModel> answers;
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
    CheshmakInterstitialAd interstitialAd;
    /**
     * questionLayoutParams and imageLayoutParams are separate copies of the question text's
     * params, one for each layout mode, so setting constraints for one mode leaves the other
     * untouched.
     */
    ConstraintLayout.LayoutParams questionLayoutParams;
    ConstraintLayout.LayoutParams imageLayoutParams;
    AlertDialog winDialog;
    /**
     * Toggles the bubble button's look while the player has no bubbles. It is null or cancelled
     * when not running.
     */
    Timer bubbleTimer;
    /**
     * The view managers that TopNativeAdBinder and BottomNativeAdBinder bind received ads into.
     */
    TapsellNativeBannerViewManager nativeAdTop;
    TapsellNativeBannerViewManager nativeAdBottom;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.button_bubble)
    ViewGroup buttonBubble;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    @BindView(R.id.button_zoom)
    ImageView button_zoom;
    @BindView(R.id.edite_text_answer1)
    ViewGroup edite_text_answer1;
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
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    @BindView(R.id.row_0)
    LinearLayout row0;
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;
    @BindView(R.id.shareParent)
    LinearLayout shareParent;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    int pos = 0;
    /**
     * Loop counter for the twenty tiles in setupWordBoxes, kept as a field.
     */
    int wordIndex = 0;
    /**
     * Which face the toggling bubble button shows: true after the video icon was set.
     */
    boolean videoBubbleShown = false;
    /**
     * Wrong enter presses since the last hint warning. onEnterClicked resets it once it passes 3.
     */
    int wrongAttempts = 0;
    boolean adsShown = false;
    /**
     * The two Loaded flags are set by the binders once an ad is bound and cleared by the callbacks
     * on failure. The two Id fields keep the first response id.
     */
    boolean nativeAdTopLoaded = false;
    boolean nativeAdBottomLoaded = false;
    String nativeAdTopId = "";
    String nativeAdBottomId = "";
    int count = 0;
    Timer hintTimer = null;
    /**
     * Refreshes the bubble display whenever a BubbleCount broadcast arrives. It is registered in
     * onCreate and unregistered in onDestroy.
     */
    private BroadcastReceiver bubbleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("BubbleCount"))
                updateBubble();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_word);
        // Binding must come before any @BindView field is used below, including edite_text_answer1
        // and buttonBubble.
        ButterKnife.bind(this);
        interstitialAd = new CheshmakInterstitialAd(this);//ایجاد شیء تبلیغات تمام صفحه
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AppUtils.setLanguage(AppUtils.Language.Farsi, this);
        //ثبت ریسیور برای به‌روزرسانی تعداد حباب‌ها
        localBroadcastManager.registerReceiver(bubbleReceiver, new IntentFilter("BubbleCount"));
        // Loaded once; loadPuzzle later picks from this list by level.
        puzzles = new PuzzleRepository().getPuzzles(PuzzleModel.OneWord);
        //نمایش فونت
        answerText = edite_text_answer1.findViewById(R.id.edite_text);
        answerText.setTextDirection(View.TEXT_DIRECTION_LTR);
        answerText.setTextDirection(View.TEXT_DIRECTION_FIRST_STRONG);
        answerText.setTypeface(StorageUtils.regularTypeface);
        // With bubbles left, one is spent and the first answer is written straight into the field.
        // With none, a rewarded video is offered, or the menu dialog opens once two videos were
        // watched.
        buttonBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AppUtils.playSound("tick.mp3");
                int BubbleCount = getPlayerBubbleCount();
                if (BubbleCount < 1) {//حباب داشتن یا نداشتن کابر،اگر حباب نداشته باشه وارد شرط میشود و میفهمد که  حباب ندارد
                    // seeVideoCount is one key for all levels. Here it grows only after a watched
                    // video and only while it is not 2, so from 0 it stops at 2 and this branch
                    // then opens the menu dialog.
                    if (Hawk.get("seeVideoCount", 0) == 2) {//ویدیوهای جایزه  بار دیگر را نشان نمیدهد
                        setupMenuDialog(buttonBubble);
                    } else {
                        List<TextView> textViews = new ArrayList<>();
                        // The tag is refreshed with the normalized first answer before the answer
                        // field is handed to the rewarded-ad helper.
                        answerText.setTag(answers.get(0).getText().replace("آ", "ا").trim());
                        textViews.add(answerText);
                        ProgressBar progressBar = buttonBubble.findViewById(R.id.progress_bubble);
                        showRewardedAdWithProgress(textViews, progressBar, new VideoAdListener() {
                            @Override
                            public void onResult(boolean isSuccess) {

                                if (isSuccess) {
                                    // Counted only after a completed video, then logged with the
                                    // current level.
                                    Hawk.put("seeVideoCount", Hawk.get("seeVideoCount", 0) + 1);

                                    Bundle params1 = new Bundle();
                                    params1.putString("level", getOneWordLevel() + "");
                                    ApplicationLoader.analytics.logEvent("word_vid", params1);
                                } else
                                    showMenuDialog();
                            }
                        });


                    }
                } else {
                    Bundle params = new Bundle();
                    params.putString("level", getOneWordLevel() + "");
                    ApplicationLoader.analytics.logEvent("word_help", params);
                    // The bubble is spent before the answer is revealed. The revealed text equals
                    // the tag and the folded answer, so the next enter press wins in either branch
                    // of onEnterClicked.
                    spendBubbles(1);
                    //1 واحد حباب کم می کند
                    for (int i = 0; i < answers.size(); i++) {
                        PuzzleAnswerModel answer = answers.get(i);
                        // Only index 0 is written. Its text replaces the slots entirely, with آ
                        // folded into ا and outer spaces trimmed.
                        if (i == 0) {
                            answerText.setText(answer.getText().replace( "آ","ا").trim());
                        }
                    }
                    AppUtils.showMessage("جواب صحیح وارد شد میتونی دکمه ثبت رو بزنی \uD83D\uDE0D", AppUtils.MessageType.success);
                    return;
                }
            }
        });


        // Highlights the answer box while its field has focus.
        answerText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus)
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                else
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
            }
        });
        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AppUtils.playSound("tick.mp3");
                showMenuDialog();
            }
        });
        buttonRemove = edite_text_answer1.findViewById(R.id.button_remove_text);
        // Resets the field to one ' _ ' slot for each letter and a bare space for each space in
        // the first answer. For two letters, a space and one letter, the text becomes ' _  _   _
        // '.
        buttonRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerText.setText("");//کلمات قبل را پاک کرده و دوباره نمایش مبدهد
                AppUtils.playSound("tick.mp3");
                // Uses the raw first answer. Folding آ to ا keeps one character per letter, so the
                // slot count matches the folded tag.
                char[] chars = answers.get(0).getText().toCharArray();
                for (char c : chars) {
                    if (String.valueOf(c).equals(" ")) {
                        answerText.setText(answerText.getText() + " ");
                    } else {
                        answerText.setText(answerText.getText() + " _ ");
                    }
                }
            }
        });
        // Taken before loadPuzzle, which sets constraints on these copies and posts them to the
        // question text.
        questionLayoutParams = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        imageLayoutParams = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        loadPuzzle();
    }

    @OnClick(R.id.share_question)
    public void onShareClicked(View view) {

        sharePuzzle(view, imageQuestion, currentPuzzle);
        Bundle params = new Bundle();
        params.putString("level", getOneWordLevel() + "");
        ApplicationLoader.analytics.logEvent("word_level_share", params);
    }

    /**
     * Appends the empty slots of the first answer to answerText, then fills tiles word_1 to
     * word_20 from the layout saved under strings_<level>_-1, or from a new layout that it saves.
     * Callers clear answerText first, because the slots are appended.
     */
    private void setupWordBoxes() {
        //مراحل ذخیره میشود یعنی به عبارت دیگر اگر مجالد کلمات ذخیره شده باشه به صورت نمایش داده میشوند.
        ArrayList<String> strings = Hawk.get("strings_" + getOneWordLevel() + "_-1", null);
        //جواب وارد می شود و به هر حرفی تبدیل میشود
        char[] chars = answers.get(0).getText().replace( "آ","ا").toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (String.valueOf(chars[i]).equals(" ")) {
                answerText.setText(answerText.getText() + " ");
            } else {
                answerText.setText(answerText.getText() + " _ ");
            }
        }
        // No saved layout for this level yet, so one is built that puts every answer letter on the
        // board.
        if (strings == null) {
            List<String> stringsToPut = Arrays.asList("ا/ب/پ/ت/ث/ج/چ/ح/خ/د/ذ/ر/ز/س/ش/ص/ض/ط/ظ/ع/غ/ف/ق/ک/ل/م/ن/و/ه/ی".split("/"));


            Collections.shuffle(stringsToPut);
            LinkedHashMap<Integer, String> map = new LinkedHashMap<>();


            // Answer letters take keys 0, 1, 2 and so on, in order. A repeated letter gets a
            // separate key, so a letter that appears twice gets two tiles.
            for (char c : chars) {
                if (!String.valueOf(c).equals(" ")) {
                    String e = String.valueOf(c).replace( "آ","ا");
                    map.put(map.size(), e.trim());
                }
            }
            // Fillers come from the shuffled list, skip letters already present and continue the
            // keys, so the map reaches at least 20 entries and no tile text is null.
            for (String i : stringsToPut) {
                if (!map.containsValue(i))
                    map.put(map.size(), String.valueOf(i).trim());
            }
            // Keys run from 0 with no gaps and only keys 0 to 19 are shown. For a two-letter
            // answer, keys 0 and 1 hold its letters and keys 2 to 19 hold the first eighteen
            // fillers.
            Map<Integer, String> s1map = new TreeMap<>(map);
            List<Integer> shuffeledIndex = new ArrayList<>();
            for (int i = 0; i < 20; i++) {
                shuffeledIndex.add(i);
            }
            // A shuffled order of keys 0 to 19 decides which tile shows which letter.
            Collections.shuffle(shuffeledIndex);
            ArrayList<String> shuffeledStrings = new ArrayList<>();
            for (wordIndex = 0; wordIndex < 20; wordIndex++) {
                TextView wordBox = (TextView) AppUtils.findViewByName("word_" + (wordIndex + 1), this);
                // The letter is saved even when a tile view is missing, so the saved list has 20
                // entries in tile order.
                if (wordBox != null)
                    wordBox.setText(s1map.get(shuffeledIndex.get(wordIndex)));
                shuffeledStrings.add(s1map.get(shuffeledIndex.get(wordIndex)));
            }
            // Saving the layout keeps the same board when this level is opened again.
            Hawk.put("strings_" + getOneWordLevel() + "_-1", shuffeledStrings);
        } else {
            // Restores the saved layout, which must be the 20-entry list written above.
            for (int i = 0; i < 20; i++) {
                TextView wordBox = (TextView) AppUtils.findViewByName("word_" + (i + 1), this);
                if (wordBox != null)
                    wordBox.setText(strings.get(i));
            }
        }
    }

    /**
     * Resets the screen for the puzzle at the current word level: ad container, share button,
     * scroll, one-time rate and invite dialogs, answer text, tiles, question and answer box. It is
     * called from onCreate and from the win dialog's next button after the level is raised.
     */
    private void loadPuzzle() {
        setNativeAdContainer(adsParent);
        shareQuestion.setVisibility(View.GONE);
        scrollView3.scrollTo(0, 0);
        // The rate dialog shows once per season, at the first level of seasons 2 and 5. The flag
        // key includes the season, for example showReqRateDialog2.
        if (!AppPreferences.getInstance().getBoolean("showReqRateDialog" + getOneWordSeason(), false)) {
            if (getOneWordSeason() == 2 || getOneWordSeason() == 5) {
                if (getOneWordLevelInSeason() == 1) {
                    showRequestRateDialog();
                    AppPreferences.getInstance().putBoolean("showReqRateDialog" + getOneWordSeason(), true);
                }
            }
        }
        // Same pattern for the invite dialog, at the first level of seasons 3 and 6.
        if (!AppPreferences.getInstance().getBoolean("showReqInviteDialog" + getOneWordSeason(), false)) {
            if (getOneWordSeason() == 3 || getOneWordSeason() == 6) {
                if (getOneWordLevelInSeason() == 1) {
                    showRequestInviteDialog();
                    AppPreferences.getInstance().putBoolean("showReqInviteDialog" + getOneWordSeason(), true);
                }
            }
        }

        getTestLevel();
        getOneWordLevel();
        getCurrentDescriptiveLevel();
        getMathLevel();
        // Cleared before setupWordBoxes, which appends slots to this text.
        answerText.setText("");
        pos = 0;
        // Levels start at 1, so level 5 reads index 4. Past the last puzzle the method stops, with
        // the answer text already cleared.
        int position = getOneWordLevel() - 1;
        if (position >= puzzles.size()) return;
        final PuzzleModel puzzle = puzzles.get(position);
        // answers must be set before setupWordBoxes and the loop below, both of which read index
        // 0.
        answers = new PuzzleRepository().getAnswers(puzzle.getId());
        currentPuzzle = puzzle;
        setupWordBoxes();
        textViewLevelNum.setText(getOneWordLevel() + "");
        // Drops carriage returns, collapses blank lines, and shows * and / as × and ÷.
        textViewQuestion.setText(puzzle.getQuestionText().replace("\r", "").replace("\r", "").replace("\n\n", "\n").replace("*", "×").replace("/", "÷"));
        lottie_image_loading.setVisibility(View.VISIBLE);
        // Kept hidden until the answer loop at the end finds a first answer.
        edite_text_answer1.setVisibility(View.INVISIBLE);
        final ConstraintLayout questionParent = (ConstraintLayout) textViewQuestion.getParent();
        button_zoom.setVisibility(View.INVISIBLE);
        // Only a question image name containing .png shows an image. Otherwise the question is
        // text only, centred on all four sides at 20sp, and the ad refreshes at once.
        if (!puzzle.getQuestionImage().contains(".png")) {
            button_zoom.setVisibility(View.INVISIBLE);
            lottie_image_loading.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.GONE);
            refreshNativeAd();
            questionLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            questionLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            questionLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            questionLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
            // Applied through post, on a later pass of the main thread.
            questionParent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(questionLayoutParams);
                }
            });
        } else {
            // Runs after layout, so the parent's measured size is known. The image becomes a
            // square whose side is the smaller of the parent's height and width, for example 600
            // for a parent 900 wide and 600 high.
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams imageViewParams = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();

                    if (questionParent.getMeasuredHeight() < questionParent.getMeasuredWidth()) {
                        imageViewParams.height = questionParent.getMeasuredHeight();
                        imageViewParams.width = questionParent.getMeasuredHeight();
                    } else {
                        imageViewParams.height = questionParent.getMeasuredWidth();
                        imageViewParams.width = questionParent.getMeasuredWidth();
                    }


                }
            });
            imageQuestion.setVisibility(View.VISIBLE);
            // With an image, the text is anchored to the top only, with the bottom constraint
            // unset, at 18sp.
            imageLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.UNSET;
            imageLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            imageLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            imageLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            questionParent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(imageLayoutParams);
                }
            });

            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f);
            questionParent.invalidate();
            // Question images are files under the extract directory, named by the puzzle's image
            // field.
            Uri imageUri = Uri.fromFile(new File(StorageUtils.getExtractDir() + puzzle.getQuestionImage()));
            GlideHelper.getRequestManager(ApplicationLoader.appContext).load(imageUri).listener(new RequestListener<Drawable>() {


                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    lottie_image_loading.setFrame(50);
                    lottie_image_loading.pauseAnimation();
                    button_zoom.setVisibility(View.INVISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    lottie_image_loading.setVisibility(View.INVISIBLE);
                    button_zoom.setVisibility(View.VISIBLE);
                    imageQuestion.setVisibility(View.VISIBLE);
                    refreshNativeAd();
                    return false;
                }


            }).into(imageQuestion);
        }


        // Only index 0 is used: its label becomes the hint, its folded and trimmed text becomes
        // the tag compared on enter, and the answer box is shown. With no answers the box stays
        // hidden.
        for (int i = 0; i < answers.size(); i++) {
            PuzzleAnswerModel answer = answers.get(i);
            if (i == 0) {
                answerText.setHint(answer.getLabel());
                answerText.setTag(answer.getText().replace( "آ","ا").trim());
                edite_text_answer1.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Removes the last entered letter by rebuilding the slots and refilling every letter except
     * the last, in order. For a two-letter answer with text 'AB', the slots reset to ' _  _ ' and
     * one pass gives 'A _ '.
     */
    @OnClick(R.id.button_back_spase)
    public void onBackSpace(View view) {
        AppUtils.playSound("tick.mp3");
        // Read before the reset, because buttonRemove overwrites the text.
        String answer = answerText.getText().toString();
        answers.get(0).getText().toCharArray();
        //پاک کردن پاسخ و وارد کردن دوباره همه حروف به جز حرف آخر
        buttonRemove.callOnClick();
        // Stripping ' _ ' and spaces leaves only the entered letters. With none entered the bound
        // is -1 and nothing is refilled.
        for (int i = 0; i < answer.replace(" _ ", "").replace(" ", "").length() - 1; i++) {
            answerText.setText(answerText.getText().toString().replaceFirst(" _ ", answer.replace(" _ ", "").replace(" ", "").substring(i, i + 1)));
        }
    }

    @OnClick(R.id.button_back)
    public void onBackPress(View view) {
        AppUtils.playSound("tick.mp3");
        finish();
    }

    /**
     * Each tile puts its letter into the first empty slot, replacing the whole ' _ ' slot
     * including its spaces, so ' _  _ ' becomes 'A _ ' after tapping A. Tiles are not used up and
     * can be tapped again.
     */
    @OnClick({R.id.word_1, R.id.word_2, R.id.word_3, R.id.word_4, R.id.word_5, R.id.word_6, R.id.word_7, R.id.word_8, R.id.word_9, R.id.word_10, R.id.word_11, R.id.word_12, R.id.word_13, R.id.word_14, R.id.word_15, R.id.word_16, R.id.word_17, R.id.word_18, R.id.word_19, R.id.word_20})
    public void onWordClicked(View view) {
        if (!answerText.getText().toString().contains("_"))//اگر ازای هر کاراکتر هیچ _ وجود نداشت در پایین صفحه بر رو صفحه هیچ کاراکتر مشابه وارد نشه
            return;
        AppUtils.playSound("tick.mp3");
        answers.get(0).getText();
        TextView textView = (TextView) view;
        answerText.setText(answerText.getText().toString().replaceFirst(" _ ", textView.getText().toString()));
    }

    /**
     * Holds the win dialog's views. Its constructor binds them from the inflated dialog layout.
     */
    static class ViewHolderWinDialog {
        @BindView(R.id.dialog_answer_btn)
        MyButtonBold dialogAnswerBtn;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.dialog_menu_btn)
        MyButtonBold dialogMenuBtn;
        @BindView(R.id.dialog_next_btn)
        MyButtonBold dialogNextBtn;

        @BindView(R.id.dialog_rl)
        ConstraintLayout dialog_rl;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.linearLayout2)
        LinearLayout linearLayout2;
        @BindView(R.id.lottie_view_win)
        LottieAnimationView lottieViewWin;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.text_view_season)
        MyTextViewBold textViewSeason;
        @BindView(R.id.view_season)
        TextView viewSeason;
        @BindView(R.id.view_season_seek)
        TextView viewSeasonSeek;
        @BindView(R.id.seek_bar_icon)
        TextView seek_bar_icon;
        @BindView(R.id.include_close)
        ViewGroup include_close;

        ViewHolderWinDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Opens the non-cancelable win dialog for the current level. It grants the season prize on the
     * last level of a season, places the season progress marker, and wires the next, close, menu
     * and answer buttons.
     */
    private void showWinDialog() {
        // Returns early while a win dialog is on screen, so a second enter press does not stack
        // another.
        if (winDialog != null) {
            if (winDialog.isShowing())
                return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        View dialog_view = getLayoutInflater().inflate(R.layout.alertdialog_custom_win_season, null);
        builder.setView(dialog_view);
        final ViewHolderWinDialog holder = new ViewHolderWinDialog(dialog_view);
        builder.setCancelable(false);
        winDialog = builder.show();

        AppUtils.playSound("winner.mp3");


        // On the last puzzle there is no next level, so the next button is hidden.
        if (getOneWordLevel() >= puzzles.size())
            holder.dialogNextBtn.setVisibility(View.GONE);
        holder.textViewSeason.setText("" + getOneWordLevel());
        holder.text_view_title.setText("مرحله:\u200c" + getOneWordLevel());

        // Width of one season step: the screen width minus 88dp, split into seasonCount + 1 parts
        // with integer division. If the screen is 1080 px wide, 88dp is 264 px and seasonCount is
        // 9, the step is 816 / 10 = 81 px.
        int width = (AppUtils.getScreenWidth(this) - AppUtils.dpToPx(88, this)) / (seasonCount + 1);

        // The last level of a season plays the box animation once, then hides it, and names the
        // prize.
        if (getOneWordLevelInSeason() == seasonCount) {
            holder.lottieViewWin.setAnimation("box.json");
            holder.dialogContent.setText("پایان فصل " + getOneWordSeason() + "\n\n" + wordSeasonPrize + " لامپ پاداش ");
            holder.lottieViewWin.setRepeatCount(0);
            holder.lottieViewWin.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    holder.lottieViewWin.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            // IncreasePrizeWord holds the last season rewarded, so each season's prize is added
            // once and replaying an earlier season gives none.
            if (Hawk.get("IncreasePrizeWord", 0) < getOneWordSeason()) {
                addBubbles(wordSeasonPrize);
                Hawk.put("IncreasePrizeWord", getOneWordSeason());
            }
        } else {
            holder.lottieViewWin.setAnimation("winner1.json");
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.viewSeasonSeek.getLayoutParams();
        // The marker's start margin is one step for each remaining level: with an 81 px step at
        // level 4 of 9, the margin is 81 × 5 = 405 px.
        params.setMarginStart(width * (seasonCount - getOneWordLevelInSeason()));
        params.setMarginEnd(AppUtils.dpToPx(3, this));
        holder.viewSeasonSeek.setLayoutParams(params);
        // Logs, raises the level and then calls loadPuzzle, which must run after the increase to
        // read the new level. The dialog closes last.
        holder.dialogNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Bundle b = new Bundle();
                b.putString("level", getOneWordLevel() + "");
                if (getOneWordLevel() < 91) {
                    ApplicationLoader.analytics.logEvent("word_level" + getOneWordLevel() + "_finished", b);
                }

                Bundle params = new Bundle();
                params.putString("level", getOneWordLevel() + "");
                ApplicationLoader.analytics.logEvent("word_level_finished", params);
                // A level that is a multiple of seasonCount closes a chapter, for example level 18
                // with seasonCount 9.
                if (getOneWordLevel() % seasonCount == 0) {
                    Bundle params2 = new Bundle();
                    ApplicationLoader.analytics.logEvent("word_chapter" + getOneWordSeason() + "_finished", params2);
                }

                AppUtils.playSound("tick.mp3");
                increaseOneWordLevel();// به مرحله بعدی میرود
                loadPuzzle();// سئوال انجام شده حذف شود سوال بعدی نمایش داده شود
                winDialog.cancel();// دیالاگ برنده شدن بسته میشود
            }
        });
        // Close only dismisses the dialog; the level is unchanged, so the same puzzle stays on
        // screen.
        holder.include_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                winDialog.hide();
                winDialog.cancel();

            }
        });
        holder.dialogMenuBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                winDialog.hide();
                winDialog.cancel();
                showMenuDialog();
            }
        });


        ImageView desc_image = dialog_view.findViewById(R.id.image_view_desc);
        ScrollView desc_scroll = dialog_view.findViewById(R.id.scroll_view_description);
        TextView desc_text = dialog_view.findViewById(R.id.text_view_description);
        desc_scroll.setVisibility(View.GONE);
        // Shows every accepted answer with its label, plus the description and answer image when
        // present, then disables itself so the text is built once.
        holder.dialogAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                desc_scroll.setVisibility(View.VISIBLE);
                // The scroll area is 60dp, plus 100dp for a description and 200dp for an answer
                // image, so with both it is 360dp.
                int scroll_size = AppUtils.dpToPx(60, OneWordActivity.this);
                String answers_string = "";
                for (int i = 0; i < answers.size(); i++) {
                    String answe_a = answers.get(i).getText().replace("*", "×").replace("/", "÷");
                    answers_string += "جواب" + answers.get(i).getLabel() + " : " + answe_a + "\n";
                }
                // A missing description becomes empty, and the literal text null is removed from
                // it.
                String desc_string = currentPuzzle.getDescriptionText() == null ? "" : currentPuzzle.getDescriptionText().replace("null", "");
                desc_text.setText(answers_string + "\n" + desc_string);
                holder.dialogAnswerBtn.setOnClickListener(null);
                holder.dialogAnswerBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
                if (!desc_string.isEmpty())
                    scroll_size += AppUtils.dpToPx(100, OneWordActivity.this);
                desc_image.setVisibility(View.GONE);
                if (currentPuzzle.getAnswerImage() != null && !currentPuzzle.getAnswerImage().isEmpty()) {

                    scroll_size += AppUtils.dpToPx(200, OneWordActivity.this);
                    desc_image.setVisibility(View.VISIBLE);
                    Uri imageUri = Uri.fromFile(new File(StorageUtils.getExtractDir() + currentPuzzle.getAnswerImage()));
                    GlideHelper.getRequestManager(ApplicationLoader.appContext).load(imageUri).into(desc_image);
                }
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) desc_scroll.getLayoutParams();
                params.height = scroll_size;
                desc_scroll.setLayoutParams(params);

            }
        });


    }

    /**
     * Syncs the bubble button and counter with the player's bubble count. With no bubbles it
     * starts the toggling timer; otherwise it stops the timer and restores the normal look. The
     * counter then animates to the new count and the coin animation plays.
     */
    public void updateBubble() {
        if (getPlayerBubbleCount() < 1) {//{وضعیت حباب کابر را بررسی میکند{کابر  حباب دارد یا  خیر
            // One toggling task at a time: a running timer is replaced, not given a second task.
            if (bubbleTimer != null) bubbleTimer.cancel();
            bubbleTimer = new Timer();
            // With no bubbles, the button alternates between the video icon and the bubble every
            // 3s, starting after 1s. The task runs off the UI thread, so views are touched only
            // through runOnMainThread.
            bubbleTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    if (!videoBubbleShown) {
                        AppUtils.runOnMainThread(new Runnable() {


                            @Override
                            public void run() {
                                videoBubbleShown = true;
                                buttonBubble.setBackground(getResources().getDrawable(R.drawable.ic_video));
                                buttonBubble.findViewById(R.id.bubble_animation).setVisibility(View.INVISIBLE);
                            }
                        });
                    } else {
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                videoBubbleShown = false;
                                buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
                                buttonBubble.findViewById(R.id.bubble_animation).setVisibility(View.VISIBLE);
                            }
                        });
                    }
                }
            }, 1000, 3000);

        } else {
            // A cancelled Timer cannot take new tasks, so the field is cleared and the no-bubble
            // branch creates a new one.
            if (bubbleTimer != null) {
                bubbleTimer.cancel();
                bubbleTimer = null;
            }
            buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
            buttonBubble.findViewById(R.id.bubble_animation).setVisibility(View.VISIBLE);
        }
        final TextView text_view_count_bubble = bubbleTop.findViewById(R.id.text_view_count_bubble);
        // Counts from the number on screen, which must parse as an integer, to the current count
        // over 500 ms with a bounce, for example from 3 down to 2 after spending a bubble.
        ValueAnimator valueAnimator = ValueAnimator.ofInt(Integer.parseInt(text_view_count_bubble.getText().toString()), getPlayerBubbleCount());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new BounceInterpolator());
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                text_view_count_bubble.setText(animation.getAnimatedValue().toString());
            }
        });
        valueAnimator.start();
        lottieChangeCoin.playAnimation();

    }


    /**
     * Holds the lose dialog's views. Unlike the win holder, it has no constructor that binds, so
     * its fields are filled when OneWordActivity$ViewHolderLoseDialog_ViewBinding is constructed
     * for it.
     */
    static class ViewHolderLoseDialog {
        @BindView(R.id.dialog_answer_btn)
        MyTextViewBold dialogAnswerBtn;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.linearLayout_button)
        ConstraintLayout linearLayoutButton;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;

    }

    /**
     * Opens or closes the zoomed question image over the screen.
     */
    @OnClick({R.id.button_zoom, R.id.button_un_zoom})
    public void onViewClicked(final View view) {
        AppUtils.playSound("tick.mp3");
        switch (view.getId()) {
            case R.id.button_back_spase:
                break;
            case R.id.button_un_zoom:
                parentImageZoom.setAlpha(1);
                // Fades out over 300 ms and only then sets GONE, so the overlay stops taking
                // touches once it is invisible.
                parentImageZoom.animate().alpha(0).setDuration(300).withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        parentImageZoom.setVisibility(View.GONE);
                    }
                }).start();
                break;
            case R.id.button_zoom:
                parentImageZoom.setVisibility(View.VISIBLE);
                // Starts transparent so the 500 ms fade-in begins from nothing. The zoom view
                // shows the same drawable already loaded in imageQuestion.
                parentImageZoom.setAlpha(0);
                parentImageZoom.animate().alpha(1).setDuration(500).start();
                imageViewZoomed.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageViewZoomed.setImageDrawable(imageQuestion.getDrawable());
                break;

        }
    }

    /**
     * Judges the answer field. An empty hint means the text may match any answer; a non-empty hint
     * means it must equal the tag that holds the first answer.
     */
    @OnClick(R.id.enter_key)
    public void onEnterClicked() {
        AppUtils.playSound("tick.mp3");
        // The warning appears on the fifth press after four wrong ones, before that press is
        // judged, and then the count restarts.
        if (wrongAttempts > 3)//زمانی که فرد بد جواب را زد پیغام اخطار نشان داده میشود
        {
            AppUtils.showMessage(".   " + "اگه جواب رو میخوای!میتونی از \uD83D\uDCA1 استفاده کنی   .", AppUtils.MessageType.warning);
            wrongAttempts = 0;
        }
        if (answerText.getHint().toString().isEmpty()) {
            boolean isCorrect = false;
            // Any accepted answer wins: the loop stops at the first match.
            for (int i = 0; i < answers.size() && !isCorrect; i++) {
                PuzzleAnswerModel answer = answers.get(i);
                // Both sides are folded and trimmed, and a hidden answer box or empty text never
                // counts as correct.
                isCorrect = edite_text_answer1.getVisibility() == View.VISIBLE && answer.getText().replace( "آ","ا").trim().equals(answerText.getText().toString().replace( "آ","ا").trim());
                if (edite_text_answer1.getVisibility() == View.VISIBLE && answerText.getText().toString().isEmpty())
                    isCorrect = false;
            }

            if (!isCorrect) {
                wrongAnswer();
            } else {
                        showWinDialog();
            }
        } else {
            // Here a hidden answer box wins outright. Otherwise the text must equal the folded,
            // trimmed first answer exactly, as written by tile taps or a bubble.
            if (edite_text_answer1.getVisibility() == View.INVISIBLE || answerText.getText().toString().equals(answerText.getTag().toString())) {
                showWinDialog();
            } else {
                wrongAnswer();
            }
        }
    }

    /**
     * Plays the fail sound, warns the player, and counts the try toward the hint warning in
     * onEnterClicked.
     */
    private void wrongAnswer() {
        AppUtils.playSound("fail.mp3");
        AppUtils.showMessage("دقت کن جواب اشتباه بود!!", AppUtils.MessageType.error);
        wrongAttempts++;
    }


    @Override
    public void onBackPressed() {
        // Back closes the zoom overlay first, using the same fade-out as its button.
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the bubble state on every return to the screen, so the button and counter
        // match the stored count.
        updateBubble();

    }


    @Override
    protected void onDestroy() {
        localBroadcastManager.unregisterReceiver(bubbleReceiver);
        // Without this, the timer thread would keep posting updates to this activity's views after
        // it is gone.
        if (bubbleTimer != null) bubbleTimer.cancel();
        super.onDestroy();

    }

    /**
     * Shows the interstitial only when one is loaded. It then records the ad time in
     * ApplicationLoader, hides the gift icon and logs the event.
     */
    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();//نمایش تبلیغات تمام صفحه
            ApplicationLoader.adAllowed = false;
            ApplicationLoader.lastAdTime = System.currentTimeMillis();
            imageviewGift.setVisibility(View.INVISIBLE);
            Bundle params = new Bundle();
            params.putString("Cheshmak", "Bundle");
            ApplicationLoader.analytics.logEvent("giftBox_OneWord", params);
        }
    }

    /**
     * Loads a native ad and, depending on the result and word level, later swaps the ad area for
     * the share button.
     */
    private void refreshNativeAd() {


        // Called once for each puzzle from loadPuzzle: at once for text questions, and after the
        // image loads for image questions.
        loadNativeAd(new NativeAdListener() {
            @Override
            public void onResult(boolean success) {
                if (success) {
                    // Below word level 2 the share button stays hidden. Otherwise it replaces the
                    // ad after 40s on success. On failure the swap happens after 5s, and only
                    // above word level 2.
                    if (getOneWordLevel() < 2) {

                        shareQuestion.setVisibility(View.GONE);

                    } else {
                        // The delayed swap hides the ad area and shows the share button.
                        // loadPuzzle hides the share button again for the next puzzle.
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                adsParent.setVisibility(View.GONE);
                                shareQuestion.setVisibility(View.VISIBLE);
                            }
                        }, 40000);

                    }
                } else {
                    if (getOneWordLevel() > 2) {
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
}
