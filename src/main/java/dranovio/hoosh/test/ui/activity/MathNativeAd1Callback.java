/*
 * Handles the first native ad request's result for MathActivity: a response posts
 * MathNativeAd1Binder to the main thread and stores the first returned id; failure clears
 * nativeAdLoaded1.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class MathNativeAd1Callback implements AdRequestCallback {
    final MathActivity activity;

    MathNativeAd1Callback(MathActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] responses) {
        AppUtils.runOnMainThread(new MathNativeAd1Binder(this, responses));
        this.activity.nativeAdId1 = responses[0];
    }

    @Override
    public void onFailed(String s) {
        this.activity.nativeAdLoaded1 = false;
    }
}
