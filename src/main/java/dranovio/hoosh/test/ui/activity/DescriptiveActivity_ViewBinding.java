/*
 * Butter Knife view binding for DescriptiveActivity. The constructor resolves every required view
 * in source by resource id and assigns it to the matching activity field. For nine clickable views
 * it also attaches a debouncing listener that forwards taps to one of the activity's handler
 * methods. Each clickable view is kept in a private field of this binding so unbind can detach its
 * listener later. unbind may run only once; it nulls the activity's fields first and then clears
 * the listeners, relying on the constructor having set every view field.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.customview.MyButtonBold;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;

import me.cheshmak.android.sdk.advertise.CheshmakBannerAd;

public class DescriptiveActivity_ViewBinding implements Unbinder {
  private DescriptiveActivity target;

  /**
   * One field for each view that gets a click listener below; these stay set until unbind clears
   * them.
   */
  private View viewZoomAnswer;

  private View viewZoom;

  private View viewUnZoom;

  private View viewBack;

  private View viewShowAnswer;

  private View viewPrev;

  private View viewShareQuestion;

  private View viewGift;

  private View viewNextText;

  /**
   * target is final because the anonymous listeners below capture it and call its handlers.
   */
  public DescriptiveActivity_ViewBinding(final DescriptiveActivity target, View source) {
    this.target = target;

    // Scratch reference reused for each clickable view across lookup, cast and listener
    // registration.
    View view;
    target.lottie_image_loading_answer = Utils.findRequiredViewAsType(source,R.id.lottie_image_loading_answer,"field 'lottie_image_loading_answer'",
      LottieAnimationView.class);
    target.textview_error_net = Utils.findRequiredViewAsType(source,R.id.textview_error_net,"field 'textview_error_net'",
      TextView.class);
    target.lottie_image_loading = Utils.findRequiredViewAsType(source,R.id.lottie_image_loading,"field 'lottie_image_loading'",
      LottieAnimationView.class);
    target.textViewLevelNum = Utils.findRequiredViewAsType(source,R.id.text_view_level_num,"field 'textViewLevelNum'",
      MyTextViewBold.class);
    target.textViewAnswer = Utils.findRequiredViewAsType(source,R.id.text_view_answer,"field 'textViewAnswer'",
      MyTextViewBold.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source,R.id.text_view_question,"field 'textViewQuestion'",
      MyTextViewBold.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source,R.id.image_question,"field 'imageQuestion'",
      ImageView.class);
    // The ad containers and the banner are required views as well, so a layout without any of them
    // makes the constructor throw.
    target.adParent2 = Utils.findRequiredViewAsType(source,R.id.adParent2,"field 'adParent2'",
      LinearLayout.class);
    target.adParent1 = Utils.findRequiredViewAsType(source,R.id.adParent1,"field 'adParent1'",
      LinearLayout.class);
    target.adParent3 = Utils.findRequiredViewAsType(source,R.id.adParent3,"field 'adParent3'",
      LinearLayout.class);
    target.adsBaseParent = Utils.findRequiredViewAsType(source,R.id.adsBaseParent,"field 'adsBaseParent'",
      LinearLayout.class);
    target.cheshmak_banner = Utils.findRequiredViewAsType(source,R.id.cheshmak_banner,"field 'cheshmak_banner'",
      CheshmakBannerAd.class);
    target.imageViewZoomed = Utils.findRequiredViewAsType(source,R.id.image_view_zoomed,"field 'imageViewZoomed'",
      PhotoView.class);
    // Clickable views take two steps. findRequiredView fetches the plain View for the listener,
    // then castView checks and casts it for the typed field; a wrong type throws
    // IllegalStateException with the quoted description.
    view = Utils.findRequiredView(source,R.id.button_zoom_answer,"field 'button_zoom_answer' and method 'onViewClicked'");
    target.button_zoom_answer = Utils.castView(view,R.id.button_zoom_answer,"field 'button_zoom_answer'",
      ImageView.class);
    // Kept in the binding as well as in the activity, because unbind nulls the activity field
    // before it removes listeners.
    viewZoomAnswer = view;
    // DebouncingOnClickListener ignores taps that arrive before an accepted tap's re-enable step
    // has run on the main thread, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The zoom-answer, zoom and un-zoom buttons all call onViewClicked with the tapped view,
        // so the activity must tell them apart by id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.button_zoom,"field 'button_zoom' and method 'onViewClicked'");
    target.button_zoom = Utils.castView(view,R.id.button_zoom,"field 'button_zoom'",
      ImageView.class);
    viewZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.button_un_zoom,"field 'buttonUnZoom' and method 'onViewClicked'");
    target.buttonUnZoom = Utils.castView(view,R.id.button_un_zoom,"field 'buttonUnZoom'",
      ImageView.class);
    viewUnZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without handlers are found and cast in a single call.
    target.bubbleTop = Utils.findRequiredViewAsType(source,R.id.bubble_top,"field 'bubbleTop'",
      ViewGroup.class);
    target.parentImageZoom = Utils.findRequiredViewAsType(source,R.id.parent_image_zoom,"field 'parentImageZoom'",
      ConstraintLayout.class);
    target.addParentFullBanner = Utils.findRequiredViewAsType(source,R.id.addParentFullBanner,"field 'addParentFullBanner'",
      FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source,R.id.parent_ads_popup,"field 'parentAdsPopup'",
      ConstraintLayout.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source,R.id.adParent2Icon,"field 'adParent2Icon'",
      LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source,R.id.adParent1Icon,"field 'adParent1Icon'",
      LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source,R.id.adsBaseParentIcon,"field 'adsBaseParentIcon'",
      LinearLayout.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source,R.id.lottie_change_coin,"field 'lottieChangeCoin'",
      LottieAnimationView.class);
    target.textView = Utils.findRequiredViewAsType(source,R.id.textView,"field 'textView'",
      TextView.class);
    target.textViewCountBubble = Utils.findRequiredViewAsType(source,R.id.text_view_count_bubble,"field 'textViewCountBubble'",
      MyTextViewBold.class);
    // myTextViewBold is bound as an ImageView; the class given here decides the type check.
    target.myTextViewBold = Utils.findRequiredViewAsType(source,R.id.myTextViewBold,"field 'myTextViewBold'",
      ImageView.class);
    // Taps on the back button go to onNumClicked, together with the tapped view.
    view = Utils.findRequiredView(source,R.id.button_back,"field 'buttonBack' and method 'onNumClicked'");
    target.buttonBack = Utils.castView(view,R.id.button_back,"field 'buttonBack'",
      TextView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    target.parentToolbar = Utils.findRequiredViewAsType(source,R.id.parent_toolbar,"field 'parentToolbar'",
      ConstraintLayout.class);
    target.split = Utils.findRequiredViewAsType(source,R.id.split,"field 'split'",
      TextView.class);
    target.imageAnswer = Utils.findRequiredViewAsType(source,R.id.image_answer,"field 'imageAnswer'",
      ImageView.class);
    target.scrollView3 = Utils.findRequiredViewAsType(source,R.id.scrollView3,"field 'scrollView3'",
      ScrollView.class);
    // The show-answer, previous and next-text buttons call handlers that take no view argument.
    view = Utils.findRequiredView(source,R.id.button_show_answer,"field 'buttonShowAnswer' and method 'onButtonShowAnswerClicked'");
    target.buttonShowAnswer = Utils.castView(view,R.id.button_show_answer,"field 'buttonShowAnswer'",
      MyButtonBold.class);
    viewShowAnswer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonShowAnswerClicked();
      }
    });
    view = Utils.findRequiredView(source,R.id.button_prev,"field 'buttonPrev' and method 'onButtonPrevClicked'");
    target.buttonPrev = Utils.castView(view,R.id.button_prev,"field 'buttonPrev'",
      MyButtonBold.class);
    viewPrev = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonPrevClicked();
      }
    });
    view = Utils.findRequiredView(source,R.id.share_question,"field 'shareQuestion' and method 'onShareClicked'");
    target.shareQuestion = Utils.castView(view,R.id.share_question,"field 'shareQuestion'",
      MyTextViewBold.class);
    viewShareQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onShareClicked gets the tapped view, unlike the answer and navigation handlers.
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source,R.id.imageview_gift,"field 'imageviewGift' and method 'onViewClicked'");
    target.imageviewGift = Utils.castView(view,R.id.imageview_gift,"field 'imageviewGift'",
      ImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The gift image calls the no-argument overload of onViewClicked, a different method from
        // the one the zoom buttons reach.
        target.onViewClicked();
      }
    });
    target.parentButton = Utils.findRequiredViewAsType(source,R.id.parent_button,"field 'parentButton'",
      LinearLayout.class);
    target.constraintLayout = Utils.findRequiredViewAsType(source,R.id.constraintLayout,"field 'constraintLayout'",
      ConstraintLayout.class);
    view = Utils.findRequiredView(source,R.id.button_next_text,"field 'buttonNextText' and method 'onButtonNextClicked'");
    target.buttonNextText = Utils.castView(view,R.id.button_next_text,"field 'buttonNextText'",
      MyButtonBold.class);
    // Stored like the other clickable views, so unbind can reach the view after it has already
    // nulled the activity field.
    viewNextText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onButtonNextClicked();
      }
    });
    // buttonNext is bound without a listener; of this pair, only buttonNextText gets a click
    // handler.
    target.buttonNext = Utils.findRequiredViewAsType(source,R.id.button_next,"field 'buttonNext'",
      LinearLayout.class);
  }

  /**
   * Must run once, after the constructor has completed; a second call throws because target is
   * cleared before anything else.
   */
  @Override
  @CallSuper
  public void unbind() {
    DescriptiveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any repeated unbind fail at the check above instead of nulling
    // the fields again.
    this.target = null;

    // Nulls every activity field the constructor set, so the activity keeps no reference to these
    // views after unbind.
    target.lottie_image_loading_answer = null;
    target.textview_error_net = null;
    target.lottie_image_loading = null;
    target.textViewLevelNum = null;
    target.textViewAnswer = null;
    target.textViewQuestion = null;
    target.imageQuestion = null;
    target.adParent2 = null;
    target.adParent1 = null;
    target.adParent3 = null;
    target.adsBaseParent = null;
    target.cheshmak_banner = null;
    target.imageViewZoomed = null;
    target.button_zoom_answer = null;
    target.button_zoom = null;
    target.buttonUnZoom = null;
    target.bubbleTop = null;
    target.parentImageZoom = null;
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.lottieChangeCoin = null;
    target.textView = null;
    target.textViewCountBubble = null;
    target.myTextViewBold = null;
    target.buttonBack = null;
    target.parentToolbar = null;
    target.split = null;
    target.imageAnswer = null;
    target.scrollView3 = null;
    target.buttonShowAnswer = null;
    target.buttonPrev = null;
    target.shareQuestion = null;
    target.imageviewGift = null;
    target.parentButton = null;
    target.constraintLayout = null;
    target.buttonNextText = null;
    target.buttonNext = null;

    // The anonymous listeners capture target, so leaving them on the views would keep the activity
    // reachable from its view hierarchy. Each listener is removed, then the reference is dropped.
    viewZoomAnswer.setOnClickListener(null);
    viewZoomAnswer = null;
    viewZoom.setOnClickListener(null);
    viewZoom = null;
    viewUnZoom.setOnClickListener(null);
    viewUnZoom = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewShowAnswer.setOnClickListener(null);
    viewShowAnswer = null;
    viewPrev.setOnClickListener(null);
    viewPrev = null;
    viewShareQuestion.setOnClickListener(null);
    viewShareQuestion = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewNextText.setOnClickListener(null);
    viewNextText = null;
  }
}
