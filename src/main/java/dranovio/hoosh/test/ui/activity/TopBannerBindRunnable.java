/*
 * Binds the first ad id of a banner response into the activity's nativeAdManager1 using the native
 * key string resource, then sets nativeAd1Bound. It reads index 0, so the responses array must not
 * be empty.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class TopBannerBindRunnable implements Runnable {
    final TopBannerAdCallback callback;
    final String[] responses;

    TopBannerBindRunnable(TopBannerAdCallback callback, String[] responses) {
        this.callback = callback;
        this.responses = responses;
    }

    @Override
    public void run() {
        TapsellNativeBannerManager.bindAd(this.callback.activity, this.callback.activity.nativeAdManager1, this.callback.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), this.responses[0]);
        this.callback.activity.nativeAd1Bound = true;
    }
}
