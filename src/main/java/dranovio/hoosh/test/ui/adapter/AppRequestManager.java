package dranovio.hoosh.test.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that returns {@link AppRequestBuilder} objects from {@link #as(Class)},
 * {@link #asDrawable()} and {@link #asBitmap()} and keeps its options as {@link AppRequestOptions}.
 */
public class AppRequestManager extends RequestManager {
  public AppRequestManager(@NonNull Glide glide,
                           @NonNull Lifecycle lifecycle,
                           @NonNull RequestManagerTreeNode treeNode,
                           @NonNull Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @NonNull
  @CheckResult
  public <ResourceType> AppRequestBuilder<ResourceType> as(
          @NonNull Class<ResourceType> resourceClass) {
    // Builders are created here as AppRequestBuilder. The casts in asBitmap() and asDrawable()
    // hold only while the superclass results come from this method.
    return new AppRequestBuilder<>(glide, this, resourceClass, context);
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<Bitmap> asBitmap() {
    return (AppRequestBuilder<Bitmap>) super.asBitmap();
  }

  @NonNull
  @CheckResult
  @Override
  public AppRequestBuilder<Drawable> asDrawable() {
    return (AppRequestBuilder<Drawable>) super.asDrawable();
  }

  /**
   * load keeps the AppRequestBuilder type.
   */
  @Override
  @NonNull
  @CheckResult
  public AppRequestBuilder<Drawable> load(@Nullable String string) {
    return (AppRequestBuilder<Drawable>) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestBuilder<Drawable> load(@Nullable Uri uri) {
    return (AppRequestBuilder<Drawable>) super.load(uri);
  }

  /**
   * Stored options are always AppRequestOptions. Other options are copied into a fresh
   * AppRequestOptions with apply, so the casts inside AppRequestOptions can hold on later chained
   * calls.
   */
  @SuppressWarnings("unchecked")
  @Override
  protected void setRequestOptions(@NonNull RequestOptions toSet) {
    if (toSet instanceof AppRequestOptions) {
      super.setRequestOptions(toSet);
    } else {
      super.setRequestOptions(new AppRequestOptions().apply(toSet));
    }
  }
}
