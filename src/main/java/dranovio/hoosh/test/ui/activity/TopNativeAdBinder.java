/*
 * Runs on the main thread to bind a received native ad into the activity's top ad view, using the
 * first response id, and mark it as loaded.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class TopNativeAdBinder implements Runnable {
    private final TopNativeAdCallback context;
    private final String[] responseId;

    TopNativeAdBinder(TopNativeAdCallback context, String[] responseId) {
        this.context = context;
        this.responseId = responseId;
    }

    public void run() {
        TapsellNativeBannerManager.bindAd(context.activity, context.activity.nativeAdTop, context.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), responseId[0]);
        // Set only after bindAd returns.
        context.activity.nativeAdTopLoaded = true;
    }

}
