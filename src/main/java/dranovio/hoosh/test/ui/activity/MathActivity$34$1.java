package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

/**
 * Runs on the UI thread. It binds only responses[0] into nativeBannerView2 and then marks the
 * second native ad as loaded.
 */
class MathActivity$34$1 implements Runnable {
    final MathActivity$34 this$1;
    final String[] val$responses;

    MathActivity$34$1(MathActivity$34 mathActivity$34, String[] responses) {
        this.this$1 = mathActivity$34;
        this.val$responses = responses;
    }

    @Override
    public void run() {
        TapsellNativeBannerManager.bindAd(this.this$1.this$0, this.this$1.this$0.nativeBannerView2, this.this$1.this$0.getResources().getString(R.string.advertise_tapsell_native_key_box), this.val$responses[0]);
        this.this$1.this$0.nativeAdLoaded2 = true;
    }
}
