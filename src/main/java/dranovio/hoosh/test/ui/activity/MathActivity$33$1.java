package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

/**
 * Runs on the UI thread. It binds only responses[0] into nativeBannerView1 and then marks the
 * first native ad as loaded.
 */
class MathActivity$33$1 implements Runnable {
    final MathActivity$33 this$1;
    final String[] val$responses;

    MathActivity$33$1(MathActivity$33 mathActivity, String[] responses) {
        this.this$1 = mathActivity;
        this.val$responses = responses;
    }

    @Override
    public void run() {
        TapsellNativeBannerManager.bindAd(this.this$1.this$0, this.this$1.this$0.nativeBannerView1, this.this$1.this$0.getResources().getString(R.string.advertise_tapsell_native_key_box), this.val$responses[0]);
        this.this$1.this$0.nativeAdLoaded1 = true;
    }
}
