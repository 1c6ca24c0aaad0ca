/*
 * Handles the reply to the second box ad request. A response posts a MainBoxAd2Binder with the
 * suggestions to the main thread and stores the first suggestion in boxAd2Url; a failure clears
 * boxAd2Loaded.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class MainBoxAd2Callback implements AdRequestCallback {
    final MainActivity activity;

    MainBoxAd2Callback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] suggestions) {
        AppUtils.runOnMainThread(new MainBoxAd2Binder(this, suggestions));
        this.activity.boxAd2Url = suggestions[0];
    }

    @Override
    public void onFailed(String message) {
        this.activity.boxAd2Loaded = false;
    }
}
