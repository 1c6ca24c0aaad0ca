/*
 * Connects each view field of TestActivity.ViewHolderLoseDialog to its view in the inflated
 * lose-dialog layout, and releases them again. The constructor fills all nine fields from the
 * source view. unbind nulls the same fields and can run only once, because it drops its target
 * reference first.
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

public class TestActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
  private TestActivity.ViewHolderLoseDialog target;

  public TestActivity$ViewHolderLoseDialog_ViewBinding(TestActivity.ViewHolderLoseDialog target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent or the view has a different type, ButterKnife
    // throws an exception whose message includes the quoted field description, so the layout and
    // the field types must stay in step.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.text_view_title = Utils.findRequiredViewAsType(source, R.id.text_view_title, "field 'text_view_title'", MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source, R.id.dialog_content, "field 'dialogContent'", MyTextViewRegular.class);
    target.text_view_answer = Utils.findRequiredViewAsType(source, R.id.text_view_answer, "field 'text_view_answer'", MyTextViewRegular.class);
    target.textViewCount = Utils.findRequiredViewAsType(source, R.id.text_view_count, "field 'textViewCount'", MyTextViewBold.class);
    target.image_video = Utils.findRequiredViewAsType(source, R.id.image_video, "field 'image_video'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
    target.dialogAnswerBtn = Utils.findRequiredViewAsType(source, R.id.dialog_answer_btn, "field 'dialogAnswerBtn'", MyTextViewBold.class);
    target.linearLayoutButton = Utils.findRequiredViewAsType(source, R.id.linearLayout_button, "field 'linearLayoutButton'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    TestActivity.ViewHolderLoseDialog target = this.target;
    // A second unbind finds the target already cleared and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.text_view_title = null;
    target.dialogContent = null;
    target.text_view_answer = null;
    target.textViewCount = null;
    target.image_video = null;
    target.imageView2 = null;
    target.dialogAnswerBtn = null;
    target.linearLayoutButton = null;
  }
}
