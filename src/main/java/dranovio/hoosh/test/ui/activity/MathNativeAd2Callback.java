/*
 * Handles the second native ad request's result for MathActivity: a response posts
 * MathNativeAd2Binder to the main thread and stores the first returned id; failure clears
 * nativeAdLoaded2.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class MathNativeAd2Callback implements AdRequestCallback {
    final MathActivity activity;

    MathNativeAd2Callback(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] responses) {
        AppUtils.runOnMainThread(new MathNativeAd2Binder(this, responses));
        this.activity.nativeAdId2 = responses[0];
    }

    @Override
    public void onFailed(String s) {
        this.activity.nativeAdLoaded2 = false;
    }
}
