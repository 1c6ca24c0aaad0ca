package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

/**
 * Callback for the second box ad. It posts the bind to the main thread and records suggestions[0]
 * as boxAd2Url at once. Failure clears the loaded flag.
 */
class MainActivity$18 implements AdRequestCallback {
    final MainActivity this$0;

    MainActivity$18(MainActivity this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onResponse(String[] suggestions) {
        AppUtils.runOnMainThread(new MainActivity$18$1(this, suggestions));
        this.this$0.boxAd2Url = suggestions[0];
    }

    @Override
    public void onFailed(String message) {
        this.this$0.boxAd2Loaded = false;
    }
}
