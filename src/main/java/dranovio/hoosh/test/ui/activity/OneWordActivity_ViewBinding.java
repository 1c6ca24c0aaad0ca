/*
 * Connects a OneWordActivity to its inflated layout. The constructor finds every required view
 * under source by id and assigns it to the activity's fields. It also attaches debouncing click
 * listeners that forward to handlers on the activity: zoom, share, gift, backspace, back, twenty
 * word keys and enter. The views carrying listeners are remembered here, because the activity
 * keeps fields for only some of them and unbind has to detach every listener. Call the constructor
 * once per layout and unbind at most once, since a repeated unbind throws.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.github.chrisbanes.photoview.PhotoView;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;

public class OneWordActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views. unbind nulls it before anything else, and a null here means
   * bindings were already cleared.
   */
  private OneWordActivity target;

  /**
   * One field per view that received a click listener, kept only so unbind can reach it again.
   * Backspace, back, the word keys and enter exist only here, since the activity has no field for
   * them.
   */
  private View buttonZoomView;
  private View buttonUnZoomView;
  private View shareQuestionView;
  private View imageviewGiftView;
  private View buttonBackSpaceView;
  private View buttonBackView;
  /**
   * Word keys 1 to 20, one field each, declared in the same order they are bound, with 18 placed
   * before 16, 17 and 15.
   */
  private View word1View;
  private View word2View;
  private View word3View;
  private View word4View;
  private View word5View;
  private View word6View;
  private View word7View;
  private View word8View;
  private View word9View;
  private View word10View;
  private View word11View;
  private View word12View;
  private View word13View;
  private View word14View;
  private View word18View;
  private View word16View;
  private View word17View;
  private View word15View;
  private View word19View;
  private View word20View;
  private View enterKeyView;

  /**
   * All lookups are required. A missing id or a view of the wrong class makes the helper throw
   * IllegalStateException carrying the description string. For instance, a layout without word_7
   * fails with a message naming method 'onWordClicked'. Bindings happen top to bottom, so a throw
   * leaves later fields unset and no binding object for anyone to unbind.
   */
  public OneWordActivity_ViewBinding(OneWordActivity target, View source) {
    this.target = target;

    target.edite_text_answer1 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer1, "field 'edite_text_answer1'", ViewGroup.class);
    target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
    target.row0 = Utils.findRequiredViewAsType(source, R.id.row_0, "field 'row0'", LinearLayout.class);
    target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
    // Reused for each clickable view: found untyped, cast into the activity field when one exists,
    // saved in this binding's field, then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.button_zoom, "field 'button_zoom' and method 'onViewClicked'");
    target.button_zoom = Utils.castView(view, R.id.button_zoom, "field 'button_zoom'", ImageView.class);
    buttonZoomView = view;
    // The debouncing listener drops a click that arrives before the previous click on any such
    // listener has been released on the main thread. A rapid double tap on a key is therefore
    // handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Zoom and un-zoom forward to the same handler with the clicked view, so the handler has
        // to tell them apart by that view.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_un_zoom, "field 'buttonUnZoom' and method 'onViewClicked'");
    target.buttonUnZoom = Utils.castView(view, R.id.button_un_zoom, "field 'buttonUnZoom'", ImageView.class);
    buttonUnZoomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buttonBubble = Utils.findRequiredViewAsType(source, R.id.button_bubble, "field 'buttonBubble'", ViewGroup.class);
    target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
    target.parentImageZoom = Utils.findRequiredViewAsType(source, R.id.parent_image_zoom, "field 'parentImageZoom'", ConstraintLayout.class);
    target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
    target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.share_question, "field 'shareQuestion' and method 'onShareClicked'");
    target.shareQuestion = Utils.castView(view, R.id.share_question, "field 'shareQuestion'", MyTextViewBold.class);
    shareQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
    target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
    imageviewGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The gift image uses the no-argument handler overload, so the handler does not learn
        // which view was tapped.
        target.onViewClicked();
      }
    });
    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsParent, "field 'adsParent'", LinearLayout.class);
    target.shareParent = Utils.findRequiredViewAsType(source, R.id.shareParent, "field 'shareParent'", LinearLayout.class);
    // Backspace and back each get a dedicated handler here, unlike the math screen, where back
    // shares the digit handler. Each receives the clicked view.
    view = Utils.findRequiredView(source, R.id.button_back_spase, "method 'onBackSpace'");
    buttonBackSpaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackSpace(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onBackPress'");
    buttonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBackPress(v);
      }
    });
    // All twenty word keys forward to one handler with the clicked view. Any per-key behaviour has
    // to come from that view, because the listener adds nothing else.
    view = Utils.findRequiredView(source, R.id.word_1, "method 'onWordClicked'");
    word1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_2, "method 'onWordClicked'");
    word2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_3, "method 'onWordClicked'");
    word3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_4, "method 'onWordClicked'");
    word4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_5, "method 'onWordClicked'");
    word5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_6, "method 'onWordClicked'");
    word6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_7, "method 'onWordClicked'");
    word7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_8, "method 'onWordClicked'");
    word8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_9, "method 'onWordClicked'");
    word9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_10, "method 'onWordClicked'");
    word10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_11, "method 'onWordClicked'");
    word11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_12, "method 'onWordClicked'");
    word12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_13, "method 'onWordClicked'");
    word13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_14, "method 'onWordClicked'");
    word14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    // Word 18 is bound ahead of 16, 17 and 15. Each listener is attached to the view found by its
    // own id, so the order changes only which missing id would be reported first.
    view = Utils.findRequiredView(source, R.id.word_18, "method 'onWordClicked'");
    word18View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_16, "method 'onWordClicked'");
    word16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_17, "method 'onWordClicked'");
    word17View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_15, "method 'onWordClicked'");
    word15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_19, "method 'onWordClicked'");
    word19View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.word_20, "method 'onWordClicked'");
    word20View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onWordClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_key, "method 'onEnterClicked'");
    enterKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter calls a handler with no arguments, so nothing about the click is passed along.
        target.onEnterClicked();
      }
    });
  }

  /**
   * Clears in a fixed order. The target reference goes first, so a second call throws
   * IllegalStateException before touching any view. Next the activity's view fields are nulled so
   * it stops holding the layout, and last every stored listener is removed.
   */
  @Override
  public void unbind() {
    OneWordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the views the activity has fields for are cleared here. Keys bound with a listener
    // alone are released further down through this binding's own fields.
    target.edite_text_answer1 = null;
    target.textViewLevelNum = null;
    target.textViewQuestion = null;
    target.imageQuestion = null;
    target.row0 = null;
    target.imageViewZoomed = null;
    target.button_zoom = null;
    target.buttonUnZoom = null;
    target.buttonBubble = null;
    target.bubbleTop = null;
    target.parentImageZoom = null;
    target.lottie_image_loading = null;
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.scrollView3 = null;
    target.lottieChangeCoin = null;
    target.shareQuestion = null;
    target.imageviewGift = null;
    target.adsParent = null;
    target.shareParent = null;

    // Each listener captured the activity when it was created, and nulling this.target does not
    // release that reference. Removing the listeners is what stops a view that outlives the
    // activity from keeping it reachable or calling its handlers.
    buttonZoomView.setOnClickListener(null);
    buttonZoomView = null;
    buttonUnZoomView.setOnClickListener(null);
    buttonUnZoomView = null;
    shareQuestionView.setOnClickListener(null);
    shareQuestionView = null;
    imageviewGiftView.setOnClickListener(null);
    imageviewGiftView = null;
    buttonBackSpaceView.setOnClickListener(null);
    buttonBackSpaceView = null;
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
    // No null checks are needed. The constructor either bound every one of these views or threw,
    // and a throw leaves no binding to unbind.
    word1View.setOnClickListener(null);
    word1View = null;
    word2View.setOnClickListener(null);
    word2View = null;
    word3View.setOnClickListener(null);
    word3View = null;
    word4View.setOnClickListener(null);
    word4View = null;
    word5View.setOnClickListener(null);
    word5View = null;
    word6View.setOnClickListener(null);
    word6View = null;
    word7View.setOnClickListener(null);
    word7View = null;
    word8View.setOnClickListener(null);
    word8View = null;
    word9View.setOnClickListener(null);
    word9View = null;
    word10View.setOnClickListener(null);
    word10View = null;
    word11View.setOnClickListener(null);
    word11View = null;
    word12View.setOnClickListener(null);
    word12View = null;
    word13View.setOnClickListener(null);
    word13View = null;
    word14View.setOnClickListener(null);
    word14View = null;
    word18View.setOnClickListener(null);
    word18View = null;
    word16View.setOnClickListener(null);
    word16View = null;
    word17View.setOnClickListener(null);
    word17View = null;
    word15View.setOnClickListener(null);
    word15View = null;
    word19View.setOnClickListener(null);
    word19View = null;
    word20View.setOnClickListener(null);
    word20View = null;
    enterKeyView.setOnClickListener(null);
    enterKeyView = null;
  }
}
