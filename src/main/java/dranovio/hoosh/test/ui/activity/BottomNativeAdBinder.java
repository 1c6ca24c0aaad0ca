/*
 * Runs on the main thread to bind a received native ad into the activity's bottom ad view and mark
 * it as loaded.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class BottomNativeAdBinder implements Runnable {
    private final BottomNativeAdCallback context;
    private final String[] responseId;

    BottomNativeAdBinder(BottomNativeAdCallback context, String[] responseId) {
        this.context = context;
        this.responseId = responseId;
    }

    public void run() {
        // Uses only the first response id, so the array must not be empty.
        TapsellNativeBannerManager.bindAd(context.activity, context.activity.nativeAdBottom, context.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), responseId[0]);
        context.activity.nativeAdBottomLoaded = true;
    }
}
