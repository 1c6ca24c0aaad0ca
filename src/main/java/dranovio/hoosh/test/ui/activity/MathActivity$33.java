package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

/**
 * Callback for the first native ad request. The ad id is stored at once, while binding is posted
 * to the UI thread.
 */
class MathActivity$33 implements AdRequestCallback {
    final MathActivity this$0;

    MathActivity$33(MathActivity mathActivity) {
        this.this$0 = mathActivity;
    }

    @Override
    public void onResponse(String[] responses) {
        AppUtils.runOnMainThread(new MathActivity$33$1(this, responses));
        this.this$0.nativeAdId1 = responses[0];
    }

    @Override
    public void onFailed(String s) {
        this.this$0.nativeAdLoaded1 = false;
    }
}
