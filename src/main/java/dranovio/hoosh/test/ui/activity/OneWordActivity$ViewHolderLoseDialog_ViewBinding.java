/*
 * Fills the view fields of a lose-dialog holder from an inflated view, and clears them again on
 * unbind. The constructor looks up each view by id and type, and unbind empties every field once
 * per binding.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;
import dranovio.hoosh.test.ui.customview.MyTextViewRegular;

public class OneWordActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  private OneWordActivity.ViewHolderLoseDialog target;

  public OneWordActivity$ViewHolderLoseDialog_ViewBinding(OneWordActivity.ViewHolderLoseDialog target, View source) {
    this.target = target;

    // Each lookup is required: a missing view, or one of another type, throws, and the quoted
    // field text appears in that error.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", MyTextViewBold.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyTextViewBold.class);
    target.linearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linearLayout_button, "field 'linearLayoutButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    OneWordActivity.ViewHolderLoseDialog target = this.target;
    // Clearing target first makes a second unbind fail instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder no longer refers to the dialog's views.
    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.textViewCount = null;
    target.imageView2 = null;
    target.dialogAnswerBtn = null;
    target.linearLayoutButton = null;
  }
}
