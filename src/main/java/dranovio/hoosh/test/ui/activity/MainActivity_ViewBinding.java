/*
 * Butter Knife view binding for MainActivity. The constructor finds each required view in source
 * by resource id and stores it, cast, in the activity's fields. It also wires six clickable views
 * to the activity's handlers through debouncing listeners. Those six views are kept here so unbind
 * can strip their listeners after nulling the activity's fields. Construction throws if any listed
 * id is missing or has an unexpected type, and unbind may run only once.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.annotation.CallSuper;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.customview.MyEditText;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;

import me.cheshmak.android.sdk.advertise.CheshmakBannerAd;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Views that carry this binding's click listeners; unbind needs them because the activity fields
   * are already null when the listeners are removed.
   */
  private View viewMath;

  private View viewTest;

  private View viewOneWord;

  private View viewDescriptive;

  private View viewGift;

  private View viewFreeBubble;

  /**
   * target is final so the anonymous listeners can capture it.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // If any lookup throws, the constructor stops partway and the fields assigned before it stay
    // set on the activity.
    target.textView = Utils.findRequiredViewAsType(source,R.id.textView,"field 'textView'",
      TextView.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source,R.id.parent_toolbar,"field 'parentToolbar'",
      ConstraintLayout.class);
    target.buttonMathLevel = Utils.findRequiredViewAsType(source,R.id.button_math_level,"field 'buttonMathLevel'",
      MyTextViewBold.class);
    // The math, test, one-word and descriptive buttons all forward to onViewClicked with the
    // tapped view, so that handler has to branch on the view's id to tell the four apart.
    view = Utils.findRequiredView(source,R.id.button_math,"field 'buttonMath' and method 'onViewClicked'");
    target.buttonMath = Utils.castView(view,R.id.button_math,"field 'buttonMath'",
      ConstraintLayout.class);
    viewMath = view;
    // Debouncing ignores a second tap that arrives before the first tap's re-enable step has run
    // on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buttonTestLevel = Utils.findRequiredViewAsType(source,R.id.button_test_level,"field 'buttonTestLevel'",
      MyTextViewBold.class);
    // Same two-step pattern as buttonMath: a plain View for the listener, then a cast view for the
    // field.
    view = Utils.findRequiredView(source,R.id.button_test,"field 'buttonTest' and method 'onViewClicked'");
    target.buttonTest = Utils.castView(view,R.id.button_test,"field 'buttonTest'",
      ConstraintLayout.class);
    viewTest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buttonOneWordLevel = Utils.findRequiredViewAsType(source,R.id.button_one_word_level,"field 'buttonOneWordLevel'",
      MyTextViewBold.class);
    view = Utils.findRequiredView(source,R.id.button_one_word,"field 'buttonOneWord' and method 'onViewClicked'");
    target.buttonOneWord = Utils.castView(view,R.id.button_one_word,"field 'buttonOneWord'",
      ConstraintLayout.class);
    viewOneWord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.buttonDescriptiveLevel = Utils.findRequiredViewAsType(source,R.id.button_descriptive_level,"field 'buttonDescriptiveLevel'",
      MyTextViewBold.class);
    view = Utils.findRequiredView(source,R.id.button_descriptive,"field 'buttonDescriptive' and method 'onViewClicked'");
    target.buttonDescriptive = Utils.castView(view,R.id.button_descriptive,"field 'buttonDescriptive'",
      ConstraintLayout.class);
    viewDescriptive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.adParent2 = Utils.findRequiredViewAsType(source,R.id.adParent2,"field 'adParent2'",
      LinearLayout.class);
    target.adParent1 = Utils.findRequiredViewAsType(source,R.id.adParent1,"field 'adParent1'",
      LinearLayout.class);
    target.adParent3 = Utils.findRequiredViewAsType(source,R.id.adParent3,"field 'adParent3'",
      LinearLayout.class);
    target.adsBaseParent = Utils.findRequiredViewAsType(source,R.id.adsBaseParent,"field 'adsBaseParent'",
      LinearLayout.class);
    target.addParentFullBanner = Utils.findRequiredViewAsType(source,R.id.addParentFullBanner,"field 'addParentFullBanner'",
      FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source,R.id.parent_ads_popup,"field 'parentAdsPopup'",
      ConstraintLayout.class);
    // The ad banner is looked up as CheshmakBannerAd, so the layout must declare that type or a
    // subtype.
    target.cheshmak_banner = Utils.findRequiredViewAsType(source,R.id.cheshmak_banner,"field 'cheshmak_banner'",
      CheshmakBannerAd.class);
    target.bubbleTop = Utils.findRequiredViewAsType(source,R.id.bubble_top,"field 'bubbleTop'",
      ViewGroup.class);
    target.textViewCountBubble = Utils.findRequiredViewAsType(source,R.id.text_view_count_bubble,"field 'textViewCountBubble'",
      MyTextViewBold.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source,R.id.adParent2Icon,"field 'adParent2Icon'",
      LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source,R.id.adParent1Icon,"field 'adParent1Icon'",
      LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source,R.id.adsBaseParentIcon,"field 'adsBaseParentIcon'",
      LinearLayout.class);
    // button_setting is bound as a field only; this binding attaches no click handler to it.
    target.button_setting = Utils.findRequiredViewAsType(source,R.id.button_setting,"field 'button_setting'",
      ImageView.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source,R.id.lottie_change_coin,"field 'lottieChangeCoin'",
      LottieAnimationView.class);
    // The gift view uses the no-argument onViewClicked overload, not the one that takes a view.
    view = Utils.findRequiredView(source,R.id.imageview_gift,"field 'imageviewGift' and method 'onViewClicked'");
    target.imageviewGift = Utils.castView(view,R.id.imageview_gift,"field 'imageviewGift'",
      ImageView.class);
    viewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    // textviewFreeBubble is a display field next to the clickable buttonFreeBubble; only
    // buttonFreeBubble gets a listener.
    target.textviewFreeBubble = Utils.findRequiredViewAsType(source,R.id.textview_free_bubble,"field 'textviewFreeBubble'",
      MyTextViewBold.class);
    // The free-bubble button calls onViewFreeClicked without passing the view.
    view = Utils.findRequiredView(source,R.id.button_free_bubble,"field 'buttonFreeBubble' and method 'onViewFreeClicked'");
    target.buttonFreeBubble = Utils.castView(view,R.id.button_free_bubble,"field 'buttonFreeBubble'",
      ConstraintLayout.class);
    // Kept for unbind, which removes this listener last.
    viewFreeBubble = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewFreeClicked();
      }
    });
    // The quoted description appears only in the exception text when the view is missing or has
    // the wrong type; the field actually assigned is the one on the left.
    target.EditeTextMathlevelMahla = Utils.findRequiredViewAsType(source,R.id.EditeText_MathlevelMahla,"field 'EditeTextMathlevelAlex'",
      MyEditText.class);
    target.EditeTextWordlevelMahla = Utils.findRequiredViewAsType(source,R.id.EditeText_WordlevelMahla,"field 'EditeTextWordlevelAlex'",
      MyEditText.class);
    target.EditeTextTestlevelMahla = Utils.findRequiredViewAsType(source,R.id.EditeText_TestlevelMahla,"field 'EditeTextTestlevelAlex'",
      MyEditText.class);
    target.EditeTextDeslevelMahla = Utils.findRequiredViewAsType(source,R.id.EditeText_DeslevelMahla,"field 'EditeTextDeslevelAlex'",
      MyEditText.class);
  }

  /**
   * Call once after construction; a repeated call fails the null check because target is cleared
   * before any field.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Activity fields are nulled before listeners are removed; the private view fields still hold
    // the clickable views for that second step.
    target.textView = null;
    target.parentToolbar = null;
    target.buttonMathLevel = null;
    target.buttonMath = null;
    target.buttonTestLevel = null;
    target.buttonTest = null;
    target.buttonOneWordLevel = null;
    target.buttonOneWord = null;
    target.buttonDescriptiveLevel = null;
    target.buttonDescriptive = null;
    target.adParent2 = null;
    target.adParent1 = null;
    target.adParent3 = null;
    target.adsBaseParent = null;
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.cheshmak_banner = null;
    target.bubbleTop = null;
    target.textViewCountBubble = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.button_setting = null;
    target.lottieChangeCoin = null;
    target.imageviewGift = null;
    target.textviewFreeBubble = null;
    target.buttonFreeBubble = null;
    target.EditeTextMathlevelMahla = null;
    target.EditeTextWordlevelMahla = null;
    target.EditeTextTestlevelMahla = null;
    target.EditeTextDeslevelMahla = null;

    // Removing each listener drops the anonymous object that captures the activity, so the views
    // no longer keep the activity reachable.
    viewMath.setOnClickListener(null);
    viewMath = null;
    viewTest.setOnClickListener(null);
    viewTest = null;
    viewOneWord.setOnClickListener(null);
    viewOneWord = null;
    viewDescriptive.setOnClickListener(null);
    viewDescriptive = null;
    viewGift.setOnClickListener(null);
    viewGift = null;
    viewFreeBubble.setOnClickListener(null);
    viewFreeBubble = null;
  }
}
