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
 * Request options whose chained calls keep returning {@link AppRequestOptions}.
 */
public final class AppRequestOptions extends RequestOptions implements Cloneable {

  /**
   * clone() goes to cloneOptions(), while useAnimationPool(boolean) goes to useAnimationPool2.
   */
  @Override
  @NonNull
  @CheckResult
  public RequestOptions clone() {
    return cloneOptions();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions sizeMultiplier(float value) {
    return sizeMultiplier2(value);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions override(int width, int height) {
    return override2(width, height);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions apply(@NonNull RequestOptions requestOptions) {
    return apply2(requestOptions);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions priority(@NonNull Priority value) {
    return priority2(value);
  }

  @Override
  @NonNull
  @CheckResult
  public <T> RequestOptions set(@NonNull Option<T> option, @NonNull T value) {
    return setOption(option, value);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions transform(@NonNull Transformation<Bitmap> transformation) {
    return transform2(transformation);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions decode(@NonNull Class<?> clazz) {
    return decode2(clazz);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions downsample(@NonNull DownsampleStrategy strategy) {
    return downsample2(strategy);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions useAnimationPool(boolean value) {
    return useAnimationPool2(value);
  }

  /**
   * skipMemoryCache(boolean) forwards to skipMemoryCache2, which calls the same method on super.
   */
  @Override
  @NonNull
  @CheckResult
  public RequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return skipMemoryCache2(skipMemoryCache);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions diskCacheStrategy(@NonNull DiskCacheStrategy value) {
    return diskCacheStrategy2(value);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions signature(@NonNull Key signature) {
    return signature2(signature);
  }

  /**
   * dontAnimate() through lock() each forward to the *2 method named in the body, and that method
   * calls the same method on super. Keep each pairing intact when editing.
   */
  @Override
  @NonNull
  @CheckResult
  public RequestOptions dontAnimate() {
    return dontAnimate2();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions dontTransform() {
    return dontTransform2();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions optionalCenterCrop() {
    return optionalCenterCrop2();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions optionalFitCenter() {
    return optionalFitCenter2();
  }

  @Override
  @NonNull
  @CheckResult
  public RequestOptions lock() {
    return lock2();
  }

  /**
   * The *2 methods must call super, never the overriding method of the same name. Otherwise the
   * override and its *2 method would call each other without end.
   */
  @NonNull
  @CheckResult
  public final AppRequestOptions sizeMultiplier2(float value) {
    // Each *2 method casts the superclass result to AppRequestOptions. A result of any other type
    // throws ClassCastException here instead of reaching the caller.
    return (AppRequestOptions) super.sizeMultiplier(value);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions useAnimationPool2(boolean flag) {
    return (AppRequestOptions) super.useAnimationPool(flag);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions diskCacheStrategy2(
          @NonNull DiskCacheStrategy value) {
    return (AppRequestOptions) super.diskCacheStrategy(value);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions priority2(@NonNull Priority value) {
    return (AppRequestOptions) super.priority(value);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions skipMemoryCache2(boolean flag) {
    return (AppRequestOptions) super.skipMemoryCache(flag);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions override2(int width, int height) {
    return (AppRequestOptions) super.override(width, height);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions signature2(@NonNull Key signature) {
    return (AppRequestOptions) super.signature(signature);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions cloneOptions() {
    // This is the single clone path for clone(). Its cast holds only while super.clone()
    // returns an AppRequestOptions.
    return (AppRequestOptions) super.clone();
  }

  @NonNull
  @CheckResult
  public final <T> AppRequestOptions setOption(
          @NonNull Option<T> option, @NonNull T value) {
    return (AppRequestOptions) super.set(option, value);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions decode2(@NonNull Class<?> clazz) {
    return (AppRequestOptions) super.decode(clazz);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions downsample2(
          @NonNull DownsampleStrategy strategy) {
    return (AppRequestOptions) super.downsample(strategy);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions dontAnimate2() {
    return (AppRequestOptions) super.dontAnimate();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions dontTransform2() {
    return (AppRequestOptions) super.dontTransform();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions optionalCenterCrop2() {
    return (AppRequestOptions) super.optionalCenterCrop();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions transform2(@NonNull Transformation<Bitmap> transformation) {
    return (AppRequestOptions) super.transform(transformation);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions apply2(@NonNull RequestOptions other) {
    return (AppRequestOptions) super.apply(other);
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions optionalFitCenter2() {
    return (AppRequestOptions) super.optionalFitCenter();
  }

  @NonNull
  @CheckResult
  public final AppRequestOptions lock2() {
    return (AppRequestOptions) super.lock();
  }
}
