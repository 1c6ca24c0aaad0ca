/*
 * Binds a received native ad into the activity's second native banner view when run, then sets
 * nativeAdLoaded2 to record it.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class MathNativeAd2Binder implements Runnable {
    final MathNativeAd2Callback callback;
    final String[] responses;

    MathNativeAd2Binder(MathNativeAd2Callback callback, String[] responses) {
        this.callback = callback;
        this.responses = responses;
    }

    @Override
    public void run() {
        // The zone key comes from the same box string resource; an empty responses array throws
        // here, so nativeAdLoaded2 stays false.
        TapsellNativeBannerManager.bindAd(this.callback.activity, this.callback.activity.nativeBannerView2, this.callback.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), this.responses[0]);
        this.callback.activity.nativeAdLoaded2 = true;
    }
}
