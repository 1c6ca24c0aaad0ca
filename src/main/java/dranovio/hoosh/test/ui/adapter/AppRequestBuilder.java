package dranovio.hoosh.test.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request builder whose chained calls keep returning {@link AppRequestBuilder}.
 *
 * @param <TranscodeType> The type of resource that the request will attempt to
 *                        decode.
 */
public class AppRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements
        Cloneable {
  /**
   * Each override forwards to a *2 method that casts the superclass result to AppRequestBuilder.
   * Callers that use the *2 names keep the AppRequestBuilder type in chained calls.
   */
  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return load2(uri);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> listener(
          @Nullable RequestListener<TranscodeType> requestListener) {
    return listener2(requestListener);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    return apply2(requestOptions);
  }

  /**
   * load is kept as separate Object, String and Uri overloads. A String or Uri argument therefore
   * reaches its own load2 rather than the Object one.
   */
  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> load(@Nullable Object model) {
    return load2(model);
  }

  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> load(@Nullable String string) {
    return load2(string);
  }

  /**
   * clone() forwards to cloneRequest(), which calls super.clone(). Redirecting cloneRequest to
   * this.clone() would recurse without end.
   */
  @Override
  @NonNull
  @CheckResult
  public RequestBuilder<TranscodeType> clone() {
    return cloneRequest();
  }

  /**
   * The constructor is package-private, so only this package can create builders, as
   * AppRequestManager.as() does.
   */
  @SuppressWarnings("unchecked")
  AppRequestBuilder(@NonNull Glide glide,
                    RequestManager requestManager,
                    Class<TranscodeType> transcodeClass,
                    Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  public AppRequestBuilder<TranscodeType> apply2(
          @NonNull RequestOptions requestOptions) {
    // The unchecked cast holds only while super.apply returns this builder or another
    // AppRequestBuilder.
    return (AppRequestBuilder<TranscodeType>)
            super.apply(requestOptions);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  public AppRequestBuilder<TranscodeType> cloneRequest() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  public AppRequestBuilder<TranscodeType> listener2(
          @Nullable RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  public AppRequestBuilder<TranscodeType> load2(
          @Nullable Object model) {
    return (AppRequestBuilder<TranscodeType>) super.load(model);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  public AppRequestBuilder<TranscodeType> load2(
          @Nullable String string) {
    return (AppRequestBuilder<TranscodeType>) super.load(string);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  @CheckResult
  public AppRequestBuilder<TranscodeType> load2(
          @Nullable Uri uri) {
    return (AppRequestBuilder<TranscodeType>) super.load(uri);
  }

}
