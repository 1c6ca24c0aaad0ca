/*
 * Handles the result of the second native banner request: a response posts
 * BottomBannerBindRunnable to the main thread and stores the first ad id in nativeAdId2, while a
 * failure clears nativeAd2Bound.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class BottomBannerAdCallback implements AdRequestCallback {
    final TestActivity activity;

    BottomBannerAdCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] responses) {
        AppUtils.runOnMainThread(new BottomBannerBindRunnable(this, responses));
        this.activity.nativeAdId2 = responses[0];
    }

    @Override
    public void onFailed(String s) {
        this.activity.nativeAd2Bound = false;
    }
}
