/*
 * Fills the lose dialog holder's seven view fields from a dialog root view and clears them again
 * on unbind, in the usual ButterKnife binding form. Each lookup is required and typed, so a
 * missing id or a view of another class throws while the binding is built. The binding can be
 * undone only once, because unbind drops the stored target before clearing the fields.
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

public class MathActivity$ViewHolderLoseDialog_ViewBinding implements Unbinder {
    private MathActivity.ViewHolderLoseDialog target;

    /**
     * source must be the inflated view that contains every listed id; the string passed with each
     * lookup only names the field in the error message.
     */
    public MathActivity$ViewHolderLoseDialog_ViewBinding(MathActivity.ViewHolderLoseDialog target, View source) {
        this.target = target;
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
        // Reading the target into a local first lets the fields be cleared after the stored
        // reference is gone.
        MathActivity.ViewHolderLoseDialog target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the stored target before clearing the fields is what makes a second unbind call
        // throw instead of silently doing nothing.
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
