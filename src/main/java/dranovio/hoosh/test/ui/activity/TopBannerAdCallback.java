/*
 * Handles the result of the first native banner request: a response posts TopBannerBindRunnable to
 * the main thread and stores the first ad id in nativeAdId1, while a failure clears
 * nativeAd1Bound.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class TopBannerAdCallback implements AdRequestCallback {
    final TestActivity activity;

    TopBannerAdCallback(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] responses) {
        AppUtils.runOnMainThread(new TopBannerBindRunnable(this, responses));
        this.activity.nativeAdId1 = responses[0];
    }

    @Override
    public void onFailed(String s) {
        this.activity.nativeAd1Bound = false;
    }
}
