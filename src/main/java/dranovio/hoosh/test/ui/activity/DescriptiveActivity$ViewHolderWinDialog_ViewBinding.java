/*
 * Wires the fourteen views of the win dialog layout into a DescriptiveActivity.ViewHolderWinDialog
 * and releases them again. The constructor resolves each id against the source view, checks its
 * type and stores it in the matching holder field, so the holder is ready as soon as construction
 * returns. unbind reads and clears its own target reference before nulling the same fields, and
 * the holder stays in place with empty fields. A binding is meant to be unbound once: a second
 * call throws IllegalStateException.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.customview.MyButtonBold;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;
import dranovio.hoosh.test.ui.customview.MyTextViewRegular;

// ButterKnife finds this binding by its class name
public class DescriptiveActivity$ViewHolderWinDialog_ViewBinding implements Unbinder {
  private DescriptiveActivity.ViewHolderWinDialog target;

  public DescriptiveActivity$ViewHolderWinDialog_ViewBinding(DescriptiveActivity.ViewHolderWinDialog target, View source) {
    this.target = target;

    // Each lookup fails with the library's error, quoting the field description, when the id is
    // missing from source or the view has another type. The lookups are independent of one
    // another, so their order does not change the result.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.dialogNextBtn = Utils.findRequiredViewAsType(source, R.id.dialog_next_btn, "field 'dialogNextBtn'", MyButtonBold.class);
    target.dialogMenuBtn = Utils.findRequiredViewAsType(source, R.id.dialog_menu_btn, "field 'dialogMenuBtn'", MyButtonBold.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyButtonBold.class);
    target.linearLayout2 = Utils.findRequiredViewAsType(source, R.id.linearLayout2, "field 'linearLayout2'", LinearLayout.class);
    target.lottieViewWin = Utils.findRequiredViewAsType(source, R.id.lottie_view_win, "field 'lottieViewWin'", LottieAnimationView.class);
    target.dialog_rl = Utils.findRequiredViewAsType(source, R.id.dialog_rl, "field 'dialog_rl'", ConstraintLayout.class);
    // include_close is bound only as a ViewGroup, so any container layout can sit under that id.
    target.include_close = Utils.findRequiredViewAsType(source, R.id.include_close, "field 'include_close'", ViewGroup.class);
    target.textViewSeason = Utils.findRequiredViewAsType(source, R.id.text_view_season, "field 'textViewSeason'", MyTextViewBold.class);
    // These three season views are bound as plain TextViews, matching the holder's declared types,
    // while textViewSeason above is a MyTextViewBold.
    target.viewSeasonSeek = Utils.findRequiredViewAsType(source, R.id.view_season_seek, "field 'viewSeasonSeek'", TextView.class);
    target.seek_bar_icon = Utils.findRequiredViewAsType(source, R.id.seek_bar_icon, "field 'seek_bar_icon'", TextView.class);
    target.viewSeason = Utils.findRequiredViewAsType(source, R.id.view_season, "field 'viewSeason'", TextView.class);
  }

  @Override
  public void unbind() {
    DescriptiveActivity.ViewHolderWinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.dialogNextBtn = null;
    target.dialogMenuBtn = null;
    target.dialogAnswerBtn = null;
    target.linearLayout2 = null;
    target.lottieViewWin = null;
    target.dialog_rl = null;
    target.include_close = null;
    target.textViewSeason = null;
    target.viewSeasonSeek = null;
    target.seek_bar_icon = null;
    target.viewSeason = null;
  }
}
