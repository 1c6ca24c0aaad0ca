/*
 * Handles the result of the top native ad request: a response is bound later on the main thread
 * through TopNativeAdBinder, and a failure clears the loaded flag.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class TopNativeAdCallback implements AdRequestCallback {
    final OneWordActivity activity;

    TopNativeAdCallback(OneWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] responseId) {
        AppUtils.runOnMainThread(new TopNativeAdBinder(this, responseId));
        // Recorded at once, before that binding runs.
        activity.nativeAdTopId = responseId[0];
    }

    @Override
    public void onFailed(String message) {
        activity.nativeAdTopLoaded = false;
    }
}
