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
   * Each override casts the superclass result to AppRequestBuilder, so chained calls keep that
   * type.
   */
  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public AppRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
    return (AppRequestBuilder<TranscodeType>) super.load(uri);
  }

  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public AppRequestBuilder<TranscodeType> listener(
          @Nullable RequestListener<TranscodeType> requestListener) {
    return (AppRequestBuilder<TranscodeType>) super.listener(requestListener);
  }

  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public AppRequestBuilder<TranscodeType> apply(@NonNull RequestOptions requestOptions) {
    return (AppRequestBuilder<TranscodeType>) super.apply(requestOptions);
  }

  /**
   * load is kept as separate Object, String and Uri overloads. A String or Uri argument therefore
   * reaches its own overload rather than the Object one.
   */
  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public AppRequestBuilder<TranscodeType> load(@Nullable Object model) {
    return (AppRequestBuilder<TranscodeType>) super.load(model);
  }

  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public AppRequestBuilder<TranscodeType> load(@Nullable String string) {
    return (AppRequestBuilder<TranscodeType>) super.load(string);
  }

  @Override
  @NonNull
  @CheckResult
  @SuppressWarnings("unchecked")
  public AppRequestBuilder<TranscodeType> clone() {
    return (AppRequestBuilder<TranscodeType>) super.clone();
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
}
