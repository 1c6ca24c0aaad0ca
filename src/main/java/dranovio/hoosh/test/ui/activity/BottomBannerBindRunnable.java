/*
 * Binds the first ad id of a banner response into the activity's nativeAdManager2 using the native
 * key string resource, then sets nativeAd2Bound. It reads index 0, so the responses array must not
 * be empty.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class BottomBannerBindRunnable implements Runnable {
    final BottomBannerAdCallback callback;
    final String[] responses;

    BottomBannerBindRunnable(BottomBannerAdCallback callback, String[] responses) {
        this.callback = callback;
        this.responses = responses;
    }

    @Override
    public void run() {
        TapsellNativeBannerManager.bindAd(this.callback.activity, this.callback.activity.nativeAdManager2, this.callback.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), this.responses[0]);
        this.callback.activity.nativeAd2Bound = true;
    }
}
