/*
 * Binds a received native ad into the activity's first native banner view when run, then sets
 * nativeAdLoaded1 to record it.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class MathNativeAd1Binder implements Runnable {
    final MathNativeAd1Callback callback;
    final String[] responses;

    MathNativeAd1Binder(MathNativeAd1Callback callback, String[] responses) {
        this.callback = callback;
        this.responses = responses;
    }

    @Override
    public void run() {
        // The zone key comes from the box string resource, and only the first id is bound; an
        // empty array throws before the flag is set.
        TapsellNativeBannerManager.bindAd(this.callback.activity, this.callback.activity.nativeBannerView1, this.callback.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), this.responses[0]);
        this.callback.activity.nativeAdLoaded1 = true;
    }
}
