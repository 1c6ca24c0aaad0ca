/*
 * Connects a MathActivity to its inflated layout. The constructor looks up each required view
 * under source by id and stores it in the activity's fields. Clickable views get a debouncing
 * listener that forwards to a handler on the activity. Those clickable views are also kept in this
 * object's own fields, because unbind needs them to detach the listeners after it has cleared the
 * activity's fields. Build one instance per layout and call unbind at most once afterwards, since
 * a second call throws.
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

public class MathActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind nulls it first and uses null as its marker that bindings were
   * already cleared.
   */
  private MathActivity target;

  /**
   * Views that received click listeners, held only so unbind can call setOnClickListener(null) on
   * them. The back, digit and enter keys have no activity field at all, so these fields are the
   * only references to them.
   */
  private View buttonZoomView;
  private View buttonUnZoomView;
  private View shareQuestionView;
  private View imageviewGiftView;
  private View buttonBackView;
  private View num5View;
  private View num4View;
  private View num3View;
  private View num2View;
  private View num1View;
  private View num0View;
  private View num9View;
  private View num8View;
  private View num7View;
  private View num6View;
  private View enterKeyView;

  /**
   * Every lookup is required. If source has no view with a given id, or that view is not of the
   * expected class, the helper throws IllegalStateException with the description string in its
   * message. For example, a layout without num_3 fails with a message naming method
   * 'onNumClicked'. Lookups run top to bottom, so a failure leaves all later fields unset and no
   * binding object is returned.
   */
  public MathActivity_ViewBinding(MathActivity target, View source) {
    this.target = target;

    target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
    target.edite_text_answer4 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer4, "field 'edite_text_answer4'", ViewGroup.class);
    target.edite_text_answer1 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer1, "field 'edite_text_answer1'", ViewGroup.class);
    target.edite_text_answer2 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer2, "field 'edite_text_answer2'", ViewGroup.class);
    target.edite_text_answer3 = Utils.findRequiredViewAsType(source, R.id.edite_text_answer3, "field 'edite_text_answer3'", ViewGroup.class);
    target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
    target.row0 = Utils.findRequiredViewAsType(source, R.id.row_0, "field 'row0'", LinearLayout.class);
    target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
    // Reused for each clickable view. It is looked up untyped first, then cast into the activity
    // field where there is one, then stored in this binding's own field and given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.button_zoom, "field 'button_zoom' and method 'onViewClicked'");
    target.button_zoom = Utils.castView(view, R.id.button_zoom, "field 'button_zoom'", ImageView.class);
    buttonZoomView = view;
    // The library's debouncing listener ignores a click that arrives before the previous click on
    // any such listener has been released on the main thread. Fast double taps therefore reach the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Zoom and un-zoom share one handler that receives the clicked view, so it has to branch
        // on that view or its id.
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
    target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsParent, "field 'adsParent'", LinearLayout.class);
    target.shareParent = Utils.findRequiredViewAsType(source, R.id.shareParent, "field 'shareParent'", LinearLayout.class);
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
        // The gift image calls the no-argument overload, so that handler is not told which view
        // was clicked.
        target.onViewClicked();
      }
    });
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
    // The back button has no activity field, only a listener, and is routed to the same handler as
    // the digit keys. That handler gets the clicked view and has to tell back apart from a digit
    // by it.
    view = Utils.findRequiredView(source, R.id.button_back, "method 'onNumClicked'");
    buttonBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    // Digit keys are bound in the order 5 to 1, then 0, then 9 to 6. Each lookup is independent,
    // so the order only decides which missing id is reported first. All ten digit keys forward the
    // clicked view to one shared handler.
    view = Utils.findRequiredView(source, R.id.num_5, "method 'onNumClicked'");
    num5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_4, "method 'onNumClicked'");
    num4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_3, "method 'onNumClicked'");
    num3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_2, "method 'onNumClicked'");
    num2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_1, "method 'onNumClicked'");
    num1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_0, "method 'onNumClicked'");
    num0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_9, "method 'onNumClicked'");
    num9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_8, "method 'onNumClicked'");
    num8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_7, "method 'onNumClicked'");
    num7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.num_6, "method 'onNumClicked'");
    num6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onNumClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.enter_key, "method 'onEnterClicked'");
    enterKeyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Enter calls a handler with no arguments, so nothing about the click itself is passed on.
        target.onEnterClicked();
      }
    });
  }

  /**
   * Clears in a fixed order. The target reference goes first, so a second call fails fast with
   * IllegalStateException instead of touching the views again. Next come the activity's view
   * fields, so it no longer holds the layout, and last each stored listener.
   */
  @Override
  public void unbind() {
    MathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottie_image_loading = null;
    target.edite_text_answer4 = null;
    target.edite_text_answer1 = null;
    target.edite_text_answer2 = null;
    target.edite_text_answer3 = null;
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
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.lottieChangeCoin = null;
    target.adsParent = null;
    target.shareParent = null;
    target.shareQuestion = null;
    target.imageviewGift = null;
    target.scrollView3 = null;

    // Listeners must be removed explicitly. Each anonymous listener captured the activity when it
    // was created, and clearing this.target does not release that reference. Without this step, a
    // view that outlives the activity would keep it reachable and could still call its handlers.
    buttonZoomView.setOnClickListener(null);
    buttonZoomView = null;
    buttonUnZoomView.setOnClickListener(null);
    buttonUnZoomView = null;
    shareQuestionView.setOnClickListener(null);
    shareQuestionView = null;
    imageviewGiftView.setOnClickListener(null);
    imageviewGiftView = null;
    buttonBackView.setOnClickListener(null);
    buttonBackView = null;
    num5View.setOnClickListener(null);
    num5View = null;
    num4View.setOnClickListener(null);
    num4View = null;
    num3View.setOnClickListener(null);
    num3View = null;
    num2View.setOnClickListener(null);
    num2View = null;
    num1View.setOnClickListener(null);
    num1View = null;
    num0View.setOnClickListener(null);
    num0View = null;
    num9View.setOnClickListener(null);
    num9View = null;
    num8View.setOnClickListener(null);
    num8View = null;
    num7View.setOnClickListener(null);
    num7View = null;
    num6View.setOnClickListener(null);
    num6View = null;
    enterKeyView.setOnClickListener(null);
    enterKeyView = null;
  }
}
