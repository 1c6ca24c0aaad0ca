/*
 * Binds the views of an inflated layout to fields of a TestActivity and wires up their listeners,
 * and unbind clears both again. The constructor looks up each id in source and casts it to the
 * field's type. For views that can be clicked or checked, it also keeps the raw View in a private
 * field and attaches a listener that forwards to target.onViewClicked, target.onShareClicked or
 * target.checkChange. unbind uses those kept views to detach the listeners. It must run after the
 * constructor and only once, because a second call finds target null and throws
 * IllegalStateException.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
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
import dranovio.hoosh.test.ui.customview.MyRadioButton;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;

/**
 * Holds the bound activity and every view that got a listener, so unbind can remove exactly those
 * listeners later.
 */
public class TestActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value here means the bindings were already cleared.
   */
  private TestActivity target;

  /**
   * Each of these View fields keeps the view that a listener was set on, until unbind detaches the
   * listener and nulls the field.
   */
  private View viewButtonBack;

  private View viewButtonZoom;

  private View viewCheckbox1;

  private View viewCheckbox2;

  private View viewCheckbox3;

  private View viewCheckbox4;

  private View viewCheckbox5;

  private View viewCheckbox6;

  private View viewButtonUnZoom;

  private View viewShareQuestion;

  private View viewImageviewGift;

  /**
   * Every lookup is required, so a missing id or a view of the wrong class throws at once, with
   * the quoted field description in the message, instead of leaving a field null.
   */
  public TestActivity_ViewBinding(TestActivity target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
    target.adsParent = Utils.findRequiredViewAsType(source, R.id.adsParent, "field 'adsParent'", LinearLayout.class);
    target.shareParent = Utils.findRequiredViewAsType(source, R.id.shareParent, "field 'shareParent'", LinearLayout.class);
    target.myTextViewBold = Utils.findRequiredViewAsType(source, R.id.myTextViewBold, "field 'myTextViewBold'", ImageView.class);
    target.textViewLevelNum = Utils.findRequiredViewAsType(source, R.id.text_view_level_num, "field 'textViewLevelNum'", MyTextViewBold.class);
    // The variable is reused for each view that needs both a field and a listener, so each one is
    // copied into its own private field before the variable is reassigned.
    View view;
    // The description names both the field and the handler, so a failed lookup reports which
    // binding it broke.
    view = Utils.findRequiredView(source, R.id.button_back, "field 'buttonBack' and method 'onViewClicked'");
    target.buttonBack = Utils.castView(view, R.id.button_back, "field 'buttonBack'", TextView.class);
    viewButtonBack = view;
    // ButterKnife's debouncing listener blocks further clicks on all such listeners until the main
    // thread runs its posted re-enable, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler receives the clicked view, so the one onViewClicked(View) method can serve
        // back, zoom and unzoom.
        target.onViewClicked(v);
      }
    });
    target.scrollView3 = Utils.findRequiredViewAsType(source, R.id.scrollView3, "field 'scrollView3'", ScrollView.class);
    target.parentToolbar = Utils.findRequiredViewAsType(source, R.id.parent_toolbar, "field 'parentToolbar'", ConstraintLayout.class);
    target.textViewQuestion = Utils.findRequiredViewAsType(source, R.id.text_view_question, "field 'textViewQuestion'", MyTextViewBold.class);
    target.imageQuestion = Utils.findRequiredViewAsType(source, R.id.image_question, "field 'imageQuestion'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_zoom, "field 'buttonZoom' and method 'onViewClicked'");
    target.buttonZoom = Utils.castView(view, R.id.button_zoom, "field 'buttonZoom'", ImageView.class);
    viewButtonZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.lottie_image_loading = Utils.findRequiredViewAsType(source, R.id.lottie_image_loading, "field 'lottie_image_loading'", LottieAnimationView.class);
    target.textViewMistake = Utils.findRequiredViewAsType(source, R.id.text_view_mistake, "field 'textViewMistake'", MyTextViewBold.class);
    target.text_view_count_mistake = Utils.findRequiredViewAsType(source, R.id.text_view_count_mistake, "field 'text_view_count_mistake'", TextView.class);
    target.viewSeasonSeek = Utils.findRequiredViewAsType(source, R.id.view_season_seek, "field 'viewSeasonSeek'", TextView.class);
    target.viewSeason = Utils.findRequiredViewAsType(source, R.id.view_season, "field 'viewSeason'", TextView.class);
    target.paentSeekBarMistake = Utils.findRequiredViewAsType(source, R.id.paent_seek_bar_mistake, "field 'paentSeekBarMistake'", ConstraintLayout.class);
    // The six answer checkboxes all forward to checkChange. findRequiredView returns a plain View,
    // so the cast to CompoundButton is needed before the checked-change listener can be set.
    view = Utils.findRequiredView(source, R.id.checkbox1, "field 'checkbox1' and method 'checkChange'");
    target.checkbox1 = Utils.castView(view, R.id.checkbox1, "field 'checkbox1'", MyRadioButton.class);
    viewCheckbox1 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // This fires when a box is unchecked as well as when it is checked, and isChecked tells
        // the two apart.
        target.checkChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox2, "field 'checkbox2' and method 'checkChange'");
    target.checkbox2 = Utils.castView(view, R.id.checkbox2, "field 'checkbox2'", MyRadioButton.class);
    viewCheckbox2 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkChange(buttonView, isChecked);
      }
    });
    target.row1 = Utils.findRequiredViewAsType(source, R.id.row_1, "field 'row1'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox3, "field 'checkbox3' and method 'checkChange'");
    target.checkbox3 = Utils.castView(view, R.id.checkbox3, "field 'checkbox3'", MyRadioButton.class);
    viewCheckbox3 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox4, "field 'checkbox4' and method 'checkChange'");
    target.checkbox4 = Utils.castView(view, R.id.checkbox4, "field 'checkbox4'", MyRadioButton.class);
    viewCheckbox4 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkChange(buttonView, isChecked);
      }
    });
    target.row2 = Utils.findRequiredViewAsType(source, R.id.row_2, "field 'row2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.checkbox5, "field 'checkbox5' and method 'checkChange'");
    target.checkbox5 = Utils.castView(view, R.id.checkbox5, "field 'checkbox5'", MyRadioButton.class);
    viewCheckbox5 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkChange(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox6, "field 'checkbox6' and method 'checkChange'");
    target.checkbox6 = Utils.castView(view, R.id.checkbox6, "field 'checkbox6'", MyRadioButton.class);
    viewCheckbox6 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.checkChange(buttonView, isChecked);
      }
    });
    target.row3 = Utils.findRequiredViewAsType(source, R.id.row_3, "field 'row3'", LinearLayout.class);
    target.parentImageZoom = Utils.findRequiredViewAsType(source, R.id.parent_image_zoom, "field 'parentImageZoom'", ConstraintLayout.class);
    target.bubbleTop = Utils.findRequiredViewAsType(source, R.id.bubble_top, "field 'bubbleTop'", ViewGroup.class);
    // The unzoom button shares the back and zoom handler, so its click reaches the same
    // onViewClicked(View).
    view = Utils.findRequiredView(source, R.id.button_un_zoom, "field 'buttonUnZoom' and method 'onViewClicked'");
    target.buttonUnZoom = Utils.castView(view, R.id.button_un_zoom, "field 'buttonUnZoom'", ImageView.class);
    viewButtonUnZoom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The zoomed image is a PhotoView, which handles pinch and pan itself and gets no listener
    // here.
    target.imageViewZoomed = Utils.findRequiredViewAsType(source, R.id.image_view_zoomed, "field 'imageViewZoomed'", PhotoView.class);
    target.addParentFullBanner = Utils.findRequiredViewAsType(source, R.id.addParentFullBanner, "field 'addParentFullBanner'", FrameLayout.class);
    target.parentAdsPopup = Utils.findRequiredViewAsType(source, R.id.parent_ads_popup, "field 'parentAdsPopup'", ConstraintLayout.class);
    target.adParent2Icon = Utils.findRequiredViewAsType(source, R.id.adParent2Icon, "field 'adParent2Icon'", LinearLayout.class);
    target.adParent1Icon = Utils.findRequiredViewAsType(source, R.id.adParent1Icon, "field 'adParent1Icon'", LinearLayout.class);
    target.adsBaseParentIcon = Utils.findRequiredViewAsType(source, R.id.adsBaseParentIcon, "field 'adsBaseParentIcon'", LinearLayout.class);
    target.lottieChangeCoin = Utils.findRequiredViewAsType(source, R.id.lottie_change_coin, "field 'lottieChangeCoin'", LottieAnimationView.class);
    // The share button is the only view wired to onShareClicked rather than onViewClicked.
    view = Utils.findRequiredView(source, R.id.share_question, "field 'shareQuestion' and method 'onShareClicked'");
    target.shareQuestion = Utils.castView(view, R.id.share_question, "field 'shareQuestion'", MyTextViewBold.class);
    viewShareQuestion = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onShareClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.imageview_gift, "field 'imageviewGift' and method 'onViewClicked'");
    target.imageviewGift = Utils.castView(view, R.id.imageview_gift, "field 'imageviewGift'", ImageView.class);
    viewImageviewGift = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The gift image calls the onViewClicked overload with no argument, so that handler never
        // receives the clicked view.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // target is copied into a local before the field is nulled, so the rest of the method can
    // still clear the activity's fields.
    TestActivity target = this.target;
    // A second call throws instead of passing silently, which makes a double unbind visible.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field lets the activity drop its references to the view tree. Any later
    // use of these fields sees null.
    target.textView = null;
    target.adsParent = null;
    target.shareParent = null;
    target.myTextViewBold = null;
    target.textViewLevelNum = null;
    target.buttonBack = null;
    target.scrollView3 = null;
    target.parentToolbar = null;
    target.textViewQuestion = null;
    target.imageQuestion = null;
    target.buttonZoom = null;
    target.lottie_image_loading = null;
    target.textViewMistake = null;
    target.text_view_count_mistake = null;
    target.viewSeasonSeek = null;
    target.viewSeason = null;
    target.paentSeekBarMistake = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.row1 = null;
    target.checkbox3 = null;
    target.checkbox4 = null;
    target.row2 = null;
    target.checkbox5 = null;
    target.checkbox6 = null;
    target.row3 = null;
    target.parentImageZoom = null;
    target.bubbleTop = null;
    target.buttonUnZoom = null;
    target.imageViewZoomed = null;
    target.addParentFullBanner = null;
    target.parentAdsPopup = null;
    target.adParent2Icon = null;
    target.adParent1Icon = null;
    target.adsBaseParentIcon = null;
    target.lottieChangeCoin = null;
    target.shareQuestion = null;
    target.imageviewGift = null;

    ((CompoundButton) viewCheckbox1).setOnCheckedChangeListener(null);
    // The cast matches the one in the constructor. Each listener is removed before its kept view
    // is dropped, since after that no reference to the view remains here.
    viewCheckbox1 = null;
    ((CompoundButton) viewCheckbox2).setOnCheckedChangeListener(null);
    viewCheckbox2 = null;
    ((CompoundButton) viewCheckbox3).setOnCheckedChangeListener(null);
    viewCheckbox3 = null;
    ((CompoundButton) viewCheckbox4).setOnCheckedChangeListener(null);
    viewCheckbox4 = null;
    ((CompoundButton) viewCheckbox5).setOnCheckedChangeListener(null);
    viewCheckbox5 = null;
    ((CompoundButton) viewCheckbox6).setOnCheckedChangeListener(null);
    viewCheckbox6 = null;
    // The click listeners are removed in the same way, so these views stop calling into the
    // activity after unbinding.
    viewButtonBack.setOnClickListener(null);
    viewButtonBack = null;
    viewButtonZoom.setOnClickListener(null);
    viewButtonZoom = null;
    viewButtonUnZoom.setOnClickListener(null);
    viewButtonUnZoom = null;
    viewShareQuestion.setOnClickListener(null);
    viewShareQuestion = null;
    viewImageviewGift.setOnClickListener(null);
    viewImageviewGift = null;
  }
}
