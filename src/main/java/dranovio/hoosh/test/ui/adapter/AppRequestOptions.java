/*
 * Narrows the return type of Glide's RequestOptions builder methods so a chain of calls stays
 * typed as AppRequestOptions. Each override passes its arguments to the superclass and casts the
 * result. AppRequestManager.setRequestOptions only ever stores instances of this class, so the
 * casts hold for options that start from it.
 */
package dranovio.hoosh.test.ui.adapter;

import android.graphics.Bitmap;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained calls keep returning {@link AppRequestOptions}. Each method casts
 * the superclass result to AppRequestOptions; a result of any other type throws
 * ClassCastException there instead of reaching the caller.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions clone() {
    // The copy keeps the runtime class of this object, so the cast succeeds whenever the receiver
    // is an AppRequestOptions.
    return (AppRequestOptions) super.clone();
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions sizeMultiplier(float value) {
    // value scales the target size, and Glide accepts only values from 0 to 1.
    return (AppRequestOptions) super.sizeMultiplier(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions override(int width, int height) {
    // width and height are the pixel sizes the loaded resource is resized to, in place of the
    // target view's size.
    return (AppRequestOptions) super.override(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions apply(@NonNull RequestOptions requestOptions) {
    // Merges the given options into this one. AppRequestManager calls this on a fresh instance to
    // turn plain RequestOptions into this class.
    return (AppRequestOptions) super.apply(requestOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions priority(@NonNull Priority value) {
    return (AppRequestOptions) super.priority(value);
  }

  @Override
  @NonNull
  @CheckResult
  public <T> AppRequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions decode(@NonNull Class<?> clazz) {
    return (AppRequestOptions) super.decode(clazz);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions useAnimationPool(boolean value) {
    return (AppRequestOptions) super.useAnimationPool(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (AppRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy value) {
    return (AppRequestOptions) super.diskCacheStrategy(value);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions signature(@NonNull Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions dontAnimate() {
    return (AppRequestOptions) super.dontAnimate();
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions dontTransform() {
    return (AppRequestOptions) super.dontTransform();
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions optionalCenterCrop() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions optionalFitCenter() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @Override
  @NonNull
  @CheckResult
  public AppRequestOptions lock() {
    // Locked options reject further changes, and Glide's builder methods throw if called on them,
    // so lock belongs at the end of a chain.
    return (AppRequestOptions) super.lock();
  }
}
