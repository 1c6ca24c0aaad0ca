/*
 * Handles the reply to the first box ad request. A response posts a MainBoxAd1Binder with the
 * suggestions to the main thread and stores the first suggestion in boxAd1Url; a failure clears
 * boxAd1Loaded.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class MainBoxAd1Callback implements AdRequestCallback {
    final MainActivity activity;

    MainBoxAd1Callback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] suggestions) {
        AppUtils.runOnMainThread(new MainBoxAd1Binder(this, suggestions));
        this.activity.boxAd1Url = suggestions[0];
    }

    @Override
    public void onFailed(String message) {
        this.activity.boxAd1Loaded = false;
    }
}
