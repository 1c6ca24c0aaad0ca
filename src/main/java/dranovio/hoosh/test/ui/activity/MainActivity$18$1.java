package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

/**
 * Main-thread step of the second box ad response. It binds the first suggestion into boxBanner2
 * with the box key, and only then marks it loaded.
 */
class MainActivity$18$1 implements Runnable {
    final MainActivity$18 this$1;
    final String[] val$suggestions;

    MainActivity$18$1(MainActivity$18 this$1, String[] strArr) {
        this.this$1 = this$1;
        this.val$suggestions = strArr;
    }

    @Override
    public void run() {
        TapsellNativeBannerManager.bindAd(this.this$1.this$0, this.this$1.this$0.boxBanner2, this.this$1.this$0.getResources().getString(R.string.advertise_tapsell_native_key_box), this.val$suggestions[0]);
        this.this$1.this$0.boxAd2Loaded = true;
    }
}
