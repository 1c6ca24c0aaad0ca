/*
 * Butter Knife view binding for the invite dialog's view holder. The constructor looks up each
 * required child of source by resource id and stores it in the holder's fields, cast to its
 * declared type. unbind clears those fields again. No click listeners are attached here.
 */
package dranovio.hoosh.test.ui.activity;

import android.support.annotation.CallSuper;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.customview.MyButtonBold;
import dranovio.hoosh.test.ui.customview.MyEditText;
import dranovio.hoosh.test.ui.customview.MyTextViewBold;
import dranovio.hoosh.test.ui.customview.MyTextViewRegular;

public class BaseActivity$ViewHolderInviteDialog_ViewBinding implements Unbinder {
  private BaseActivity.ViewHolderInviteDialog target;

  public BaseActivity$ViewHolderInviteDialog_ViewBinding(BaseActivity.ViewHolderInviteDialog target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
    // absent from source or the view has another type, so the layout must contain all seven views.
    target.textViewTitle = Utils.findRequiredViewAsType(source,R.id.text_view_title,"field 'textViewTitle'",
      MyTextViewBold.class);
    target.dialogContent = Utils.findRequiredViewAsType(source,R.id.dialog_content,"field 'dialogContent'",
      MyTextViewRegular.class);
    target.editTextInvite = Utils.findRequiredViewAsType(source,R.id.edit_text_invite,"field 'editTextInvite'",
      MyEditText.class);
    target.dialog_start_btn = Utils.findRequiredViewAsType(source,R.id.dialog_start_btn,"field 'dialog_start_btn'",
      MyButtonBold.class);
    target.lottieAnimationView = Utils.findRequiredViewAsType(source,R.id.lottie_image_loading,"field 'lottieAnimationView'",
      LottieAnimationView.class);
    target.include_close = Utils.findRequiredViewAsType(source,R.id.include_close,"field 'include_close'",
      ViewGroup.class);
    target.dialog_start_btn_invite = Utils.findRequiredViewAsType(source,R.id.dialog_start_btn_invite,"field 'dialog_start_btn_invite'",
      MyButtonBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseActivity.ViewHolderInviteDialog target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the holder no longer keeps the dialog's views reachable.
    target.textViewTitle = null;
    target.dialogContent = null;
    target.editTextInvite = null;
    target.dialog_start_btn = null;
    target.lottieAnimationView = null;
    target.include_close = null;
    target.dialog_start_btn_invite = null;
  }
}
