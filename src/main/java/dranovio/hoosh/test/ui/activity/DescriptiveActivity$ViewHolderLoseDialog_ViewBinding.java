/*
 * Wires the views of the lose dialog layout into a DescriptiveActivity.ViewHolderLoseDialog and
 * later releases them. The constructor looks up each id in source, checks the view against the
 * holder field's type and assigns it, so the holder is usable once construction returns. unbind
 * then nulls every field and drops the holder. Construction must come first, and unbind may run
 * only once: a second call throws IllegalStateException.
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

// ButterKnife finds this binding by its class name
public class DescriptiveActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  private DescriptiveActivity.ViewHolderLoseDialog target;

  public DescriptiveActivity$ViewHolderLoseDialog_ViewBinding(DescriptiveActivity.ViewHolderLoseDialog target, View source) {
    this.target = target;

    // The quoted text names the field in the library's error when the id is missing from source or
    // the view has another type. Each class argument must match the holder's declared type, for
    // example ConstraintLayout for linearLayoutButton.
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
    DescriptiveActivity.ViewHolderLoseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the check above.
    this.target = null;

    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.textViewCount = null;
    target.imageView2 = null;
    target.dialogAnswerBtn = null;
    target.linearLayoutButton = null;
  }
}
