// Stand-in for Tapsell's ir.tapsell.sdk.nativeads.TapsellNativeBannerManager (the Tapsell SDK is
// not served). No network: getAd answers every request with a new local ad id, and bindAd fills the
// template's title, description and call-to-action views with a placeholder ad.
package ir.tapsell.sdk.nativeads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicInteger;

import dranovio.hoosh.test.R;
import ir.tapsell.sdk.AdRequestCallback;

public class TapsellNativeBannerManager {

    private static final AtomicInteger lastAdId = new AtomicInteger();

    /**
     * Answers the callback on the main thread, as the SDK does once its request returns, with one
     * ad id made from the zone id and a running number.
     */
    public static void getAd(Context context, String zoneId, final AdRequestCallback callback) {
        final String adId = zoneId + "-" + lastAdId.incrementAndGet();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(new String[]{adId});
            }
        });
    }

    /**
     * Fills the views of the manager's template that carry the ad's title, description and
     * call-to-action.
     */
    public static void bindAd(Context context, TapsellNativeBannerViewManager manager, String zoneId, String adId) {
        View view = manager.templateView;
        ((TextView) view.findViewById(R.id.tapsell_nativead_title)).setText(context.getString(R.string.stub_ad_title, adId));
        ((TextView) view.findViewById(R.id.tapsell_nativead_description)).setText(context.getString(R.string.stub_ad_description, zoneId));
        ((TextView) view.findViewById(R.id.tapsell_nativead_cta)).setText(R.string.stub_ad_cta);
    }

    public static class Builder {

        private ViewGroup parentView;
        private int templateId;

        public Builder setParentView(ViewGroup parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder setContentViewTemplate(int templateId) {
            this.templateId = templateId;
            return this;
        }

        /**
         * Inflates the template into the parent view, in place of a template inflated there
         * before, and returns the manager that holds it.
         */
        public TapsellNativeBannerViewManager inflateTemplate(Context context) {
            View view = LayoutInflater.from(context).inflate(templateId, parentView, false);
            view.setTag(R.id.tapsell_nativead_template, Boolean.TRUE);
            for (int i = parentView.getChildCount() - 1; i >= 0; i--) {
                if (parentView.getChildAt(i).getTag(R.id.tapsell_nativead_template) != null) {
                    parentView.removeViewAt(i);
                }
            }
            parentView.addView(view);
            return new TapsellNativeBannerViewManager(view);
        }
    }
}
