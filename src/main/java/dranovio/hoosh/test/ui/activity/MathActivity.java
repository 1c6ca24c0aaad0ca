/*
 * Runs the math puzzle screen: onCreate binds the views, wires four answer boxes, an on-screen
 * digit keypad, the hint button and a zoom overlay, then loadLevel shows the puzzle at index
 * getMathLevel() - 1 of the repository list. Digits go into whichever box is selected or focused,
 * and the enter key checks the boxes against the level's answers, opening the win dialog or
 * counting a miss. Each box's tag holds the digits-only expected answer that loadLevel sets, and
 * box 1's hint picks which of two checking rules is used. The win dialog's next button advances
 * the stored level and calls loadLevel again, while the hint button, a broadcast receiver and
 * onResume keep the bubble display current through refreshBubbles.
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
import android.view.Gravity;
import android.view.LayoutInflater;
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
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.data.PuzzleRepository;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.ApplicationLoader;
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
 * Level, season, bubble, dialog, sharing and native-ad helpers called without a receiver here
 * (getMathLevel, spendBubbles, loadNativeAd, showMenuDialog and others) are inherited, as are
 * localBroadcastManager and seasonCount.
 */
public class MathActivity extends BaseActivity {
    @BindView(R.id.scrollView3)
    ScrollView scrollView3;
    @BindView(R.id.text_view_level_num)
    MyTextViewBold textViewLevelNum;
    @BindView(R.id.row_0)
    LinearLayout row0;
    @BindView(R.id.edite_text_answer1)
    ViewGroup edite_text_answer1;
    @BindView(R.id.edite_text_answer2)
    ViewGroup edite_text_answer2;
    @BindView(R.id.edite_text_answer3)
    ViewGroup edite_text_answer3;
    @BindView(R.id.edite_text_answer4)
    ViewGroup edite_text_answer4;
    @BindView(R.id.bubble_top)
    ViewGroup bubbleTop;
    @BindView(R.id.button_bubble)
    ViewGroup buttonBubble;
    @BindView(R.id.button_zoom)
    ImageView button_zoom;
    @BindView(R.id.button_un_zoom)
    ImageView buttonUnZoom;
    @BindView(R.id.text_view_question)
    MyTextViewBold textViewQuestion;
    @BindView(R.id.image_question)
    ImageView imageQuestion;
    @BindView(R.id.imageview_gift)
    ImageView imageviewGift;
    @BindView(R.id.image_view_zoomed)
    PhotoView imageViewZoomed;
    @BindView(R.id.parent_image_zoom)
    ConstraintLayout parentImageZoom;
    /**
     * The text views inside the four included answer layouts, found in onCreate; box N's tag holds
     * the digits-only expected answer N, set by loadLevel.
     */
    TextView answerView1, answerView2, answerView3, answerView4;
    @BindView(R.id.lottie_change_coin)
    LottieAnimationView lottieChangeCoin;
    @BindView(R.id.adsParent)
    LinearLayout adsParent;
    @BindView(R.id.parent_ads_popup)
    ConstraintLayout parentAdsPopup;
    @BindView(R.id.adParent1Icon)
    LinearLayout adParent1Icon;
    @BindView(R.id.adParent2Icon)
    LinearLayout adParent2Icon;
    @BindView(R.id.addParentFullBanner)
    FrameLayout addParentFullBanner;
    @BindView(R.id.adsBaseParentIcon)
    LinearLayout adsBaseParentIcon;
    /**
     * Clear buttons inside the four answer layouts; each one empties only its own box and leaves
     * the selection unchanged.
     */
    TextView removeText1, removeText2, removeText3, removeText4;

    @BindView(R.id.lottie_image_loading)
    LottieAnimationView lottie_image_loading;

    TapsellNativeBannerViewManager nativeBannerView1, nativeBannerView2;
    @BindView(R.id.share_question)
    MyTextViewBold shareQuestion;
    @BindView(R.id.shareParent)
    LinearLayout shareParent;
    CheshmakInterstitialAd interstitialAd;
    /**
     * Two separate copies of the question text's layout params, made once in onCreate; loadLevel
     * edits and reapplies the same two objects on every level, one for text-only questions and one
     * for image questions.
     */
    ConstraintLayout.LayoutParams questionLayoutParams, imageLayoutParams;

    /**
     * Kept so showWinDialog can refuse to open a second dialog while one is showing, and so the
     * dialog's buttons can close it.
     */
    AlertDialog winDialog;

    /**
     * Math puzzles in repository order; level N, counted from 1, uses element N - 1.
     */
    List<PuzzleModel> puzzles;

    int answerIndex = 0;
    /**
     * The box, 1 to 4, that appendDigit writes into; set only by selectAnswerBox and starting at
     * box 1.
     */
    int selectedAnswer = 1;
    /**
     * currentPuzzle and currentAnswers are replaced by loadLevel and read by the hint button, the
     * enter key and the win dialog's answer button.
     */
    PuzzleModel currentPuzzle;
    List<PuzzleAnswerModel> currentAnswers;

    /**
     * Timer that makes the hint button blink while the player has no bubbles; bubbleToggled
     * records which of the two looks is currently shown.
     */
    Timer bubbleTimer;
    boolean bubbleToggled = false;
    /**
     * Misses since the last tip. Once it passes 3, the next enter press shows a tip and resets it,
     * so after four misses the tip appears on the fifth press.
     */
    int wrongAnswerCount = 0;
    boolean unusedFlag2 = false;

    /**
     * Written by the native ad callbacks: a response stores the first returned id, a failure
     * clears the matching loaded flag.
     */
    boolean nativeAdLoaded1 = false, nativeAdLoaded2 = false;
    String nativeAdId1 = "", nativeAdId2 = "";
    int attemptCount = 0;
    private Timer spareTimer = null;


    /**
     * Order matters: ButterKnife.bind must run before any bound field is used, the box and clear
     * views are looked up before their listeners are set, and loadLevel runs last because it needs
     * puzzles, the answer views and both copied layout params.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_math);
        ButterKnife.bind(this);
        // Created up front; the gift icon shows it only once it reports loaded.
        interstitialAd = new CheshmakInterstitialAd(this);

        // Keeps the screen awake during play and starts with the soft keyboard hidden, since
        // answers come from the on-screen keypad.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        AppUtils.setLanguage(AppUtils.Language.Farsi, this);
        // Each "BubbleCount" broadcast calls refreshBubbles; the receiver is unregistered in
        // onDestroy.
        localBroadcastManager.registerReceiver(bubbleReceiver, new IntentFilter("BubbleCount"));

        // Loaded once per activity; loadLevel only indexes into this list.
        puzzles = new PuzzleRepository().getPuzzles(PuzzleModel.Math);

        // Every included answer layout has children with the same ids, so each view is searched
        // inside its own box rather than in the whole activity.
        answerView1 = edite_text_answer1.findViewById(R.id.edite_text);
        answerView2 = edite_text_answer2.findViewById(R.id.edite_text);
        answerView3 = edite_text_answer3.findViewById(R.id.edite_text);
        answerView4 = edite_text_answer4.findViewById(R.id.edite_text);
        // Box 1 starts as the keypad target so digits have somewhere to go before any tap.
        selectAnswerBox(1);
        // Tapping a box makes it the keypad target and gives it the only selected background.
        answerView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerView1.findFocus();
                selectAnswerBox(1);
            }
        });
        answerView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerView2.findFocus();
                selectAnswerBox(2);
            }
        });
        answerView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerView3.findFocus();
                selectAnswerBox(3);
            }
        });
        answerView4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                answerView4.findFocus();
                selectAnswerBox(4);
            }
        });


        // Hint button. With at least one bubble, it spends one and fills the answer views with the
        // digit-only answers. With none, it offers a rewarded video instead, unless Hawk.get returns 2
        // for "seeVideoCount"; in that case the menu is shown.
        buttonBubble.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                if (getPlayerBubbleCount() < 1) {
                    if (Hawk.get("seeVideoCount", 0) == 2) {
                        setupMenuDialog(buttonBubble);
                        return;
                    }
                    // Before offering the video, each answer in currentAnswers is rewritten in
                    // place to its digits, and the first four box tags are reset to those digits,
                    // matching what loadLevel already stored.
                    for (int i = 0; i < currentAnswers.size(); i++) {
                        PuzzleAnswerModel answer = currentAnswers.get(i);
                        answer.setText(digitsOnly(answer.getText()));
                        if (i == 0) {
                            answerView1.setTag(digitsOnly(answer.getText()));
                        }
                        if (i == 1) {
                            answerView2.setTag(digitsOnly(answer.getText()));
                        }
                        if (i == 2) {
                            answerView3.setTag(digitsOnly(answer.getText()));
                        }
                        if (i == 3) {
                            answerView4.setTag(digitsOnly(answer.getText()));
                        }
                    }
                    List<TextView> list = new ArrayList<>();
                    list.add(answerView1);
                    list.add(answerView2);
                    list.add(answerView3);
                    list.add(answerView4);
                    // The hint button's own progress bar and the four boxes are handed to the
                    // inherited rewarded-ad helper, which reports back through the listener.
                    ProgressBar bar = buttonBubble.findViewById(R.id.progress_bubble);
                    showRewardedAdWithProgress(list, bar, new VideoAdListener() {
                        @Override
                        public void onResult(boolean verified) {
                            // A verified view adds one to the stored seeVideoCount; counting from
                            // 0 it reaches 2 after two verified views and then stays there, since
                            // later taps with no bubbles take the menu path above instead. An
                            // unverified result opens the menu dialog.
                            if (verified) {
                                Hawk.put("seeVideoCount", Hawk.get("seeVideoCount", 0) + 1);
                                Bundle params = new Bundle();
                                params.putString("level", getMathLevel() + "");
                                ApplicationLoader.analytics.logEvent("math_vid", params);
                            } else {
                                showMenuDialog();
                            }
                        }
                    });
                    // Stops here so the no-bubble path never spends a bubble or fills the boxes
                    // directly.
                    return;
                }
                // With at least one bubble: log the use, spend one, then type each answer's digits
                // straight into its box so the next enter press can pass.
                Bundle params = new Bundle();
                params.putString("level", getMathLevel() + "");
                ApplicationLoader.analytics.logEvent("math_help", params);
                spendBubbles(1);
                // Only the first four answers have boxes; any answer past index 3 is skipped here,
                // as in every loop over currentAnswers in this class.
                for (int i = 0; i < currentAnswers.size(); i++) {
                    PuzzleAnswerModel answer = currentAnswers.get(i);
                    if (i == 0) {
                        answerView1.setText(digitsOnly(answer.getText()));
                    }
                    if (i == 1) {
                        answerView2.setText(digitsOnly(answer.getText()));
                    }
                    if (i == 2) {
                        answerView3.setText(digitsOnly(answer.getText()));
                    }
                    if (i == 3) {
                        answerView4.setText(digitsOnly(answer.getText()));
                    }
                }
                AppUtils.showMessage("جواب صحیح وارد شد میتونی دکمه ثبت رو بزنی \uD83D\uDE0D", AppUtils.MessageType.success);
            }
        });
        // Focus also repaints its box, but unlike selectAnswerBox it does not change
        // selectedAnswer or reset the other boxes, so two boxes can look selected at once.
        answerView1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                } else {
                    edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
                }
            }
        });
        answerView2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                } else {
                    edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
                }
            }
        });
        answerView3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                } else {
                    edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
                }
            }
        });
        answerView4.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocused) {
                if (isFocused) {
                    edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                } else {
                    edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
                }
            }
        });

        // The top bubble counter opens the menu dialog instead of spending anything.
        bubbleTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                showMenuDialog();
            }
        });
        // Clear buttons are found inside each answer layout, like the text views above.
        removeText1 = edite_text_answer1.findViewById(R.id.button_remove_text);
        removeText2 = edite_text_answer2.findViewById(R.id.button_remove_text);
        removeText3 = edite_text_answer3.findViewById(R.id.button_remove_text);
        removeText4 = edite_text_answer4.findViewById(R.id.button_remove_text);
        removeText1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AppUtils.playSound("tick.mp3");
                answerView1.setText("");

            }
        });
        removeText2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");

                answerView2.setText("");

            }
        });
        removeText3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                answerView3.setText("");

            }
        });
        removeText4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");
                answerView4.setText("");

            }
        });

        // Copies are taken before loadLevel first runs, so they start from the question text's
        // layout-defined constraints.
        questionLayoutParams = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        imageLayoutParams = new ConstraintLayout.LayoutParams(textViewQuestion.getLayoutParams());
        loadLevel();
    }

    /**
     * Paints all four boxes deselected, then highlights the chosen one, so one box looks selected.
     * A value outside 1 to 4 leaves every box deselected but is still stored, and then appendDigit
     * writes only into a focused box.
     */
    private void selectAnswerBox(int answerIndex) {
        this.selectedAnswer = answerIndex;
        edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        switch (answerIndex) {
            case 1:
                edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;
            case 2:
                edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;
            case 3:
                edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;
            case 4:
                edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_selected));
                break;
            default:
                break;
        }
    }

    /**
     * Shares the question image with the current puzzle, then logs the share with the current
     * level.
     */
    @OnClick(R.id.share_question)
    public void onShareClicked(View view) {
        sharePuzzle(view, imageQuestion, currentPuzzle);
        Bundle params = new Bundle();
        params.putString("level", getMathLevel() + "");
        ApplicationLoader.analytics.logEvent("math_level_share", params);
    }

    /**
     * Resets the boxes and scroll position, shows one-time prompts at certain season starts, then
     * fills the question and boxes for puzzle getMathLevel() - 1. The question is laid out either
     * as centred text alone or as top-anchored text with an image loaded from the extract
     * directory. Boxes start hidden and only those with an answer are shown again, which
     * onEnterClicked relies on to skip unused boxes.
     */
    private void loadLevel() {


        setNativeAdContainer(adsParent);
        shareQuestion.setVisibility(View.GONE);
        edite_text_answer1.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer2.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer3.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        edite_text_answer4.setBackground(getResources().getDrawable(R.drawable.bg_answer_deselected));
        scrollView3.scrollTo(0, 0);
        // The rate prompt shows on the first level of seasons 2 and 5 and the invite prompt on the
        // first level of seasons 3 and 6; a per-season preference key, such as showReqRateDialog2,
        // is set so each shows once per season.
        if (!AppPreferences.getInstance().getBoolean("showReqRateDialog" + getMathSeason(), false) && (getMathSeason() == 2 || getMathSeason() == 5) && getMathLevelInSeason() == 1) {
            showRequestRateDialog();
            AppPreferences.getInstance().putBoolean("showReqRateDialog" + getMathSeason(), true);
        }
        if (!AppPreferences.getInstance().getBoolean("showReqInviteDialog" + getMathSeason(), false) && (getMathSeason() == 3 || getMathSeason() == 6) && getMathLevelInSeason() == 1) {
            showRequestInviteDialog();
            AppPreferences.getInstance().putBoolean("showReqInviteDialog" + getMathSeason(), true);
        }
        getTestLevel();
        getOneWordLevel();
        getCurrentDescriptiveLevel();
        getMathLevel();

        // Boxes are emptied before the end-of-list check, so reaching the end still leaves them
        // blank.
        answerView1.setText("");
        answerView2.setText("");
        answerView3.setText("");
        answerView4.setText("");
        answerIndex = 0;

        // Levels count from 1. With 40 puzzles, level 41 gives index 40, so a finish message is
        // shown and the method returns before changing the question or the boxes.
        int index = getMathLevel() - 1;
        if (index >= puzzles.size()) {
            AppUtils.showMessage("تبریک بازی این مجموعه به پایان رسید!", AppUtils.MessageType.success);
            return;
        }
        PuzzleModel puzzle = puzzles.get(index);
        currentAnswers = new PuzzleRepository().getAnswers(puzzle.getId());
        currentPuzzle = puzzle;
        textViewLevelNum.setText(getMathLevel() + "");
        // Carriage returns are removed, double line breaks collapse to one, and * and / are shown
        // as × and ÷; the size check below looks for × in this converted text.
        textViewQuestion.setText(puzzle.getQuestionText().replace("\r", "")
                .replace("\n\n", "\n")
                .replace("*", "×")
                .replace("/", "÷")
        );
        // All four boxes are hidden here; the loop at the end re-shows one box per answer.
        lottie_image_loading.setVisibility(View.INVISIBLE);
        edite_text_answer1.setVisibility(View.INVISIBLE);
        edite_text_answer2.setVisibility(View.INVISIBLE);
        edite_text_answer3.setVisibility(View.INVISIBLE);
        edite_text_answer4.setVisibility(View.INVISIBLE);
        ConstraintLayout questionParent = (ConstraintLayout) textViewQuestion.getParent();
        // A question image name without ".png" means a text-only level: the text is anchored to
        // all four sides of its parent and set to 30sp when it contains =, +, ? or ×, such as
        // 2+3=?, or to 18sp otherwise.
        if (!puzzle.getQuestionImage().contains(".png")) {
            button_zoom.setVisibility(View.INVISIBLE);
            imageQuestion.setVisibility(View.GONE);
            updateAdVisibility();
            questionLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            questionLayoutParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            questionLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            questionLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            if (textViewQuestion.getText().toString().contains("=") || textViewQuestion.getText().toString().contains("+") || textViewQuestion.getText().toString().contains("?") || textViewQuestion.getText().toString().contains("×")) {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
            } else {
                textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            // The params are applied in a posted runnable, so the change takes effect on a later
            // turn of the main thread rather than inside this call.
            questionParent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(questionLayoutParams);
                }
            });


        } else {
            // After the parent has been measured, the image is sized to a square whose side is the
            // parent's smaller dimension; a parent 1080 by 700 gives a 700 by 700 image.
            imageQuestion.post(new Runnable() {
                @Override
                public void run() {
                    ConstraintLayout.LayoutParams layoutParams1 = (ConstraintLayout.LayoutParams) imageQuestion.getLayoutParams();
                    if (questionParent.getMeasuredHeight() < questionParent.getMeasuredWidth()) {
                        layoutParams1.height = questionParent.getMeasuredHeight();
                        layoutParams1.width = questionParent.getMeasuredHeight();
                    } else {
                        layoutParams1.height = questionParent.getMeasuredWidth();
                        layoutParams1.width = questionParent.getMeasuredWidth();
                    }
                }
            });
            imageQuestion.setVisibility(View.VISIBLE);
            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            // Image levels anchor the text to top, start and end only, dropping the bottom anchor,
            // so it is no longer centred vertically in its parent.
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
            // The loading animation stays visible until Glide reports either result below.
            lottie_image_loading.setVisibility(View.VISIBLE);
            questionParent.post(new Runnable() {
                @Override
                public void run() {
                    textViewQuestion.setLayoutParams(imageLayoutParams);
                }
            });

            textViewQuestion.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textViewQuestion.setGravity(Gravity.CENTER);
            textViewQuestion.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);

            // The image name is appended directly to the extract directory path to find the file
            // on disk.
            Uri uri = Uri.fromFile(new File(StorageUtils.getExtractDir() + puzzle.getQuestionImage()));
            GlideHelper.getRequestManager(ApplicationLoader.appContext).load(uri).listener(new RequestListener<Drawable>() {
                // On failure the loading animation freezes at frame 50 and zoom stays hidden;
                // returning false lets Glide carry on with its normal failure handling.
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
                    updateAdVisibility();
                    return false;

                }
            }).into(imageQuestion);

        }
        // row0 is shown by default and hidden only for single-answer levels.
        row0.setVisibility(View.VISIBLE);

        if (currentAnswers.size() == 1) {
            row0.setVisibility(View.GONE);
        }
        // Each answer's label becomes the box hint and its digits-only text the tag that
        // onEnterClicked compares with; an empty label on the first answer switches onEnterClicked
        // to its any-order check.
        for (int i = 0; i < currentAnswers.size(); i++) {
            PuzzleAnswerModel answer = currentAnswers.get(i);
            if (i == 0) {
                answerView1.setHint(answer.getLabel());
                answerView1.setTag(digitsOnly(answer.getText()));
                edite_text_answer1.setVisibility(View.VISIBLE);
            } else if (i == 1) {
                answerView2.setHint(answer.getLabel());
                answerView2.setTag(digitsOnly(answer.getText()));
                edite_text_answer2.setVisibility(View.VISIBLE);
            } else if (i == 2) {
                answerView3.setHint(answer.getLabel());
                answerView3.setTag(digitsOnly(answer.getText()));
                edite_text_answer3.setVisibility(View.VISIBLE);
            } else if (i == 3) {
                answerView4.setHint(answer.getLabel());
                answerView4.setTag(digitsOnly(answer.getText()));
                edite_text_answer4.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * Requests a native ad and decides when the ad area gives way to the share button. With an ad,
     * level 1 only keeps share hidden, and levels 2 and up swap to share after a delay of 40000
     * passed to runOnMainThread; without an ad, levels above 2 swap after 5000, and levels 1 and 2
     * change nothing.
     */
    private void updateAdVisibility() {
        loadNativeAd(new NativeAdListener() {
            @Override
            public void onResult(boolean loaded) {
                if (loaded) {
                    if (getMathLevel() < 2) {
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
                    if (getMathLevel() > 2) {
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
     * Every key plays the tick sound first; digit keys append to the target box, while the back
     * key finishes the activity rather than deleting a digit.
     */
    @OnClick({R.id.num_1, R.id.num_2, R.id.num_3, R.id.num_4, R.id.num_5, R.id.num_6, R.id.num_7, R.id.num_8, R.id.num_9, R.id.num_0, R.id.button_back})
    public void onNumClicked(View view) {
        AppUtils.playSound("tick.mp3");
        switch (view.getId()) {
            case R.id.num_1:
                appendDigit(1);
                break;
            case R.id.num_2:
                appendDigit(2);
                break;
            case R.id.num_3:
                appendDigit(3);
                break;
            case R.id.num_4:
                appendDigit(4);
                break;
            case R.id.num_5:
                appendDigit(5);
                break;
            case R.id.num_6:
                appendDigit(6);
                break;
            case R.id.num_7:
                appendDigit(7);
                break;
            case R.id.num_8:
                appendDigit(8);
                break;
            case R.id.num_9:
                appendDigit(9);
                break;
            case R.id.num_0:
                appendDigit(0);
                break;
            case R.id.button_back:
                finish();
        }
    }


    /**
     * Builds a non-cancelable win dialog from the season layout with a marker placed by
     * level-in-season. On a season's last level it plays the box animation, shows the season prize
     * and adds the prize once per season. The next button is the only path in this class that
     * advances the level.
     */
    private void showWinDialog() {
        // Repeated enter presses while the dialog is showing return here instead of stacking
        // dialogs.
        if (winDialog != null && winDialog.isShowing()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        LayoutInflater inflater = getLayoutInflater();
        final View rootView = inflater.inflate(R.layout.alertdialog_custom_win_season, null);
        builder.setView(rootView);
        final ViewHolderWinDialog holder = new ViewHolderWinDialog(rootView);
        builder.setCancelable(false);
        // The shown dialog is stored so the button handlers below can close it.
        winDialog = builder.show();
        AppUtils.playSound("winner.mp3");

        // At or past the last puzzle there is no next level, so the next button is removed.
        if (getMathLevel() >= puzzles.size()) {
            holder.dialogNextBtn.setVisibility(View.GONE);
        }

        holder.textViewSeason.setText(getMathLevel() + "");
        holder.text_view_title.setText("مرحله:\u200c" + getMathLevel());
        // The width left after 88dp is split into seasonCount + 1 slots; for example, 816 pixels
        // with seasonCount 15 gives 816 / 16 = 51 pixels per slot.
        int viewWidth = (AppUtils.getScreenWidth(MathActivity.this) - AppUtils.dpToPx(88, MathActivity.this)) / (seasonCount + 1);

        if (getMathLevelInSeason() == seasonCount) {
            holder.lottieViewWin.setAnimation("box.json");
            holder.dialogContent.setText("پایان فصل " + getMathSeason() + "\n\n" + mathSeasonPrize + " لامپ پاداش ");
            holder.lottieViewWin.setRepeatCount(0);
            holder.lottieViewWin.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animator) {
                    holder.lottieViewWin.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationCancel(Animator animator) {

                }

                @Override
                public void onAnimationRepeat(Animator animator) {

                }
            });
            // The stored season number is only raised here, so replaying a season's last level or
            // reopening this dialog adds no second prize.
            if (Hawk.get("IncreasePrizeMath", 0) < getMathSeason()) {
                addBubbles(mathSeasonPrize);
                Hawk.put("IncreasePrizeMath", getMathSeason());
            }
        } else {
            holder.lottieViewWin.setAnimation("winner1.json");
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) holder.viewSeasonSeek.getLayoutParams();
        // The marker's start margin is one slot per level still left in the season; with 51-pixel
        // slots, seasonCount 15 and level-in-season 3, that is 51 × 12 = 612 pixels.
        layoutParams.setMarginStart(viewWidth * (seasonCount - getMathLevelInSeason()));
        layoutParams.setMarginEnd(AppUtils.dpToPx(3, this));
        holder.viewSeasonSeek.setLayoutParams(layoutParams);

        // Logs the per-level, overall and chapter-end events, then advances the stored level and
        // loads the new puzzle before closing the dialog.
        holder.dialogNextBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Bundle params = new Bundle();
                params.putString("level", getMathLevel() + "");
                if (getMathLevel() < 91) {
                    ApplicationLoader.analytics.logEvent("math_level" + getMathLevel() + "_finished", params);
                }

                Bundle params2 = new Bundle();
                params2.putString("level", getMathLevel() + "");
                ApplicationLoader.analytics.logEvent("math_level_finished", params2);

                // A level that is a whole multiple of seasonCount ends a chapter, for example
                // level 30 when seasonCount is 15.
                if (getMathLevel() % BaseActivity.seasonCount == 0) {
                    Bundle params1 = new Bundle();
                    ApplicationLoader.analytics.logEvent("math_chapter" + getMathSeason() + "_finished", params1);
                }


                AppUtils.playSound("tick.mp3");
                // increaseMathLevel must run before loadLevel, which reads the new level to choose
                // the puzzle and reset the boxes.
                increaseMathLevel();
                loadLevel();
                winDialog.cancel();
            }
        });
        // Closing does not advance the level, so the same answers entered again reopen this
        // dialog.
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
        // These description views are not in the holder, so they are found directly in the
        // inflated root.
        final ImageView descriptionImage = rootView.findViewById(R.id.image_view_desc);
        final ScrollView descriptionScroll = rootView.findViewById(R.id.scroll_view_description);
        final TextView descriptionText = rootView.findViewById(R.id.text_view_description);
        descriptionScroll.setVisibility(View.GONE);

        // Reveals the answers and description once. The scroll area starts at 60dp, gains 100dp
        // for a non-empty description and 200dp for an answer image, so a level with both gets
        // 360dp.
        holder.dialogAnswerBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtils.playSound("tick.mp3");

                descriptionScroll.setVisibility(View.VISIBLE);
                int dialogHeight = AppUtils.dpToPx(60, MathActivity.this);
                String answer = "";

                for (int i = 0; i < currentAnswers.size(); i++) {
                    String a = currentAnswers.get(i).getText()
                            .replace("*", "×")
                            .replace("/", "÷");
                    // Each line joins a fixed prefix, the label and the answer with × and ÷ in
                    // place of * and /.
                    answer += "جواب" + currentAnswers.get(i).getLabel() + " : " + a + "\n";
                }
                if (answer.contains("=") || answer.contains("+") || answer.contains("-") || answer.contains("/") || answer.contains("×")) {
                    answer = answer.replace("*", "×").replace("/", "÷");
                }
                String description;

                if (currentPuzzle.getDescriptionText() == null) {
                    description = "";
                } else {
                    // A null description becomes empty; otherwise every occurrence of the text
                    // "null" is removed from it.
                    description = currentPuzzle.getDescriptionText().replace("null", "");
                }
                descriptionText.setText(answer + "\n" + description);
                // Clearing the listener makes the button one-shot, so later taps leave the text
                // and height as they are.
                holder.dialogAnswerBtn.setOnClickListener(null);
                holder.dialogAnswerBtn.setBackground(getResources().getDrawable(R.drawable.bg_button_dialog_green_disable));
                if (!description.isEmpty()) {
                    dialogHeight = dialogHeight + AppUtils.dpToPx(100, MathActivity.this);
                }
                descriptionImage.setVisibility(View.GONE);
                if (currentPuzzle.getAnswerImage() != null) {
                    if (!currentPuzzle.getAnswerImage().isEmpty()) {
                        dialogHeight = dialogHeight + AppUtils.dpToPx(200, MathActivity.this);
                        descriptionImage.setVisibility(View.VISIBLE);
                        Uri uri = Uri.fromFile(new File(StorageUtils.getExtractDir() + currentPuzzle.getAnswerImage()));
                        GlideHelper.getRequestManager(ApplicationLoader.appContext)
                                .load(uri)
                                .into(descriptionImage);

                    }
                }
                ConstraintLayout.LayoutParams dialog2LayoutParams = (ConstraintLayout.LayoutParams) descriptionScroll.getLayoutParams();
                dialog2LayoutParams.height = dialogHeight;
                descriptionScroll.setLayoutParams(dialog2LayoutParams);
            }
        });

    }

    /**
     * Brings the hint button and counter in line with the current bubble count. With none, a timer
     * alternates the button between a video icon and its normal look every 3000 ms after a 1000 ms
     * start; with some, the timer stops and the normal look returns. The counter then animates
     * from the number now shown, so its text must always parse as an integer.
     */
    public void refreshBubbles() {
        if (getPlayerBubbleCount() < 1) {
            // One toggling task at a time: a running timer is replaced, not given a second task.
            if (bubbleTimer != null) {
                bubbleTimer.cancel();
            }
            bubbleTimer = new Timer();
            bubbleTimer.scheduleAtFixedRate(new TimerTask() {
                @Override
                public void run() {
                    // The flag is read on the timer thread but changed only inside the posted
                    // runnables, on the main thread.
                    if (!bubbleToggled) {
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bubbleToggled = true;
                                buttonBubble.setBackground(getResources().getDrawable(R.drawable.ic_video));
                                LottieAnimationView bubbleAnimation = buttonBubble.findViewById(R.id.bubble_animation);
                                bubbleAnimation.setVisibility(View.INVISIBLE);

                            }
                        });
                    } else {
                        AppUtils.runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                bubbleToggled = false;
                                buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
                                LottieAnimationView bubbleAnimation = buttonBubble.findViewById(R.id.bubble_animation);
                                bubbleAnimation.setVisibility(View.VISIBLE);

                            }
                        });
                    }


                }
            }, 1000, 3000);

        } else {
            if (bubbleTimer != null) {
                bubbleTimer.cancel();
                bubbleTimer = null;
            }
            buttonBubble.setBackground(getResources().getDrawable(R.drawable.bg_button_keyboard_bubble));
            LottieAnimationView bubbleAnimation = buttonBubble.findViewById(R.id.bubble_animation);
            bubbleAnimation.setVisibility(View.VISIBLE);

        }
        final TextView bubbleCountView = bubbleTop.findViewById(R.id.text_view_count_bubble);
        // For example, after spending one of 5 bubbles the counter runs from 5 down to 4 over 500
        // ms with a bounce.
        ValueAnimator animator = ValueAnimator.ofInt(Integer.parseInt(bubbleCountView.getText().toString()), getPlayerBubbleCount());
        animator.setDuration(500);
        animator.setInterpolator(new BounceInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                bubbleCountView.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
        lottieChangeCoin.playAnimation();
    }

    /**
     * Calls refreshBubbles for the action it is registered with in onCreate and ignores any other
     * action.
     */
    private BroadcastReceiver bubbleReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals("BubbleCount")) {
                refreshBubbles();
            }
        }
    };

    /**
     * Appends to the first box, checked 1 to 4, that is selected or focused and holds fewer than
     * 12 characters; selected box 2 holding 12 becomes 125 after 5. A full target ignores further
     * digits unless a later box is focused.
     */
    private void appendDigit(int digit) {
        if (answerView1.getText() != null && (selectedAnswer == 1 || answerView1.isFocused()) && answerView1.getText().length() < 12) {
            answerView1.setText(answerView1.getText().toString() + digit);
        } else if (answerView2.getText() != null && (selectedAnswer == 2 || answerView2.isFocused()) && answerView2.getText().length() < 12) {
            answerView2.setText(answerView2.getText().toString() + digit);
        } else if (answerView3.getText() != null && (selectedAnswer == 3 || answerView3.isFocused()) && answerView3.getText().length() < 12) {
            answerView3.setText(answerView3.getText().toString() + digit);
        } else if (answerView4.getText() != null && (selectedAnswer == 4 || answerView4.isFocused()) && answerView4.getText().length() < 12) {
            answerView4.setText(answerView4.getText().toString() + digit);
        }
    }

    /**
     * Zoom copies the question's current drawable into the zoom view and fades the overlay in over
     * 500 ms; un-zoom fades it out over 300 ms and hides it only when the fade ends.
     */
    @OnClick({R.id.button_zoom, R.id.button_un_zoom})
    public void onViewClicked(View view) {
        AppUtils.playSound("tick.mp3");
        switch (view.getId()) {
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

    /**
     * Checks the typed answers in one of two ways, picked by box 1's hint: with a label, each
     * visible box must equal its own tag; with an empty label, every answer must appear in some
     * visible box and no visible box may be empty. A pass opens the win dialog and a miss calls
     * wrongAnswer.
     */
    @OnClick({R.id.enter_key})
    public void onEnterClicked() {
        AppUtils.playSound("tick.mp3");
        boolean correct = false;
        // The tip check runs before this press is judged, so this same press can raise the reset
        // count back to 1.
        if (wrongAnswerCount > 3) {
            AppUtils.showMessage(".   " + "اگه جواب رو میخوای! میتونی از \uD83D\uDCA1 استفاده کنی" + "   .", AppUtils.MessageType.warning);
            wrongAnswerCount = 0;
        }
        // Boxes without an answer are INVISIBLE after loadLevel and pass automatically, so a
        // two-answer level only needs boxes 1 and 2 to match their tags.
        if (!answerView1.getHint().toString().isEmpty()) {
            if (edite_text_answer1.getVisibility() == View.INVISIBLE || (answerView1.getText().toString().equals(answerView1.getTag().toString()))) {
                if (edite_text_answer2.getVisibility() == View.INVISIBLE || (answerView2.getText().toString().equals(answerView2.getTag().toString()))) {
                    if (edite_text_answer3.getVisibility() == View.INVISIBLE || (answerView3.getText().toString().equals(answerView3.getTag().toString()))) {
                        if (edite_text_answer4.getVisibility() == View.INVISIBLE || (answerView4.getText().toString().equals(answerView4.getTag().toString()))) {
                            correct = true;

                        }
                    }
                }
            }
            if (correct) {
                showWinDialog();
            } else {
                wrongAnswer();
            }

        } else {

            // Every answer must be in some visible box; the loop stops at the first one missing.
            correct = true;
            for (int i = 0; i < currentAnswers.size() && correct; i++) {
                PuzzleAnswerModel answer = currentAnswers.get(i);
                // Any visible box that matches this answer keeps the result true. For example,
                // answers 12 and 34 typed as 34 and 12 still pass.
                correct = (edite_text_answer1.getVisibility() == View.VISIBLE && answer.getText().equals(answerView1.getText().toString()))
                        || (edite_text_answer2.getVisibility() == View.VISIBLE && answer.getText().equals(answerView2.getText().toString()))
                        || (edite_text_answer3.getVisibility() == View.VISIBLE && answer.getText().equals(answerView3.getText().toString()))
                        || (edite_text_answer4.getVisibility() == View.VISIBLE && answer.getText().equals(answerView4.getText().toString()));

                // An empty visible box fails the check even if every answer was found; for answers
                // 5 and 5 with only box 1 filled, both are found in box 1 but the empty box 2
                // still fails.
                if ((edite_text_answer1.getVisibility() == View.VISIBLE && answerView1.getText().toString().isEmpty())
                        || (edite_text_answer2.getVisibility() == View.VISIBLE && answerView2.getText().toString().isEmpty())
                        || (edite_text_answer3.getVisibility() == View.VISIBLE && answerView3.getText().toString().isEmpty())
                        || (edite_text_answer4.getVisibility() == View.VISIBLE && answerView4.getText().toString().isEmpty())) {
                    correct = false;
                }
            }


            if (correct) {
                showWinDialog();
            } else {

                wrongAnswer();
            }
        }
    }

    /**
     * Trims, then removes every character outside ASCII 0 to 9, including non-ASCII digits; " 1/2
     * " gives 12, and text with no digits gives an empty string.
     */
    public static String digitsOnly(String text) {
        String str2 = text.trim();
        Matcher m = Pattern.compile("[^0-9]").matcher(str2);
        return m.replaceAll("");
    }

    /**
     * Plays the fail sound, shows an error message and raises the miss count that onEnterClicked
     * reads for its tip.
     */
    private void wrongAnswer() {
        AppUtils.playSound("fail.mp3");
        AppUtils.showMessage("دقت کن جواب اشتباه بود!!", AppUtils.MessageType.error);
        wrongAnswerCount++;
    }


    /**
     * Back first closes the zoom overlay by simulating the un-zoom tap; only when the overlay is
     * not visible does the activity handle back itself.
     */
    @Override
    public void onBackPressed() {
        if (parentImageZoom.getVisibility() == View.VISIBLE) {
            buttonUnZoom.callOnClick();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume so the hint button and counter match the stored bubble count after
        // returning to the screen.
        refreshBubbles();
    }

    @Override
    protected void onDestroy() {
        // Stops the broadcasts and the blink timer, so neither reaches this activity's views after
        // it is destroyed.
        localBroadcastManager.unregisterReceiver(bubbleReceiver);
        if (bubbleTimer != null) bubbleTimer.cancel();
        super.onDestroy();
    }

    /**
     * Acts only once the interstitial reports loaded: shows it, clears the shared adAllowed flag,
     * records the time, hides the gift icon and logs the event.
     */
    @OnClick(R.id.imageview_gift)
    public void onViewClicked() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
            ApplicationLoader.adAllowed = false;
            ApplicationLoader.lastAdTime = System.currentTimeMillis();
            imageviewGift.setVisibility(View.INVISIBLE);
            Bundle params = new Bundle();
            params.putString("Cheshmak", "Bundle");
            ApplicationLoader.analytics.logEvent("giftBox_math", params);

        }
    }

    /**
     * Holder for the win dialog's views; its constructor binds them, and the generated binding
     * class fills each annotated field.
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

        /**
         * view must be the inflated win dialog root, because every id is looked up beneath it.
         */
        ViewHolderWinDialog(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the lose dialog's views; unlike the win holder it has no binding constructor, and
     * its binding class fills these fields when built with a view.
     */
    static class ViewHolderLoseDialog {
        @BindView(R.id.frameLayout)
        FrameLayout frameLayout;
        @BindView(R.id.text_view_title)
        MyTextViewBold text_view_title;
        @BindView(R.id.dialog_content)
        MyTextViewRegular dialogContent;
        @BindView(R.id.text_view_count)
        MyTextViewBold textViewCount;
        @BindView(R.id.imageView2)
        ImageView imageView2;
        @BindView(R.id.dialog_answer_btn)
        MyTextViewBold dialogAnswerBtn;
        @BindView(R.id.linearLayout_button)
        ConstraintLayout linearLayoutButton;
    }
}
