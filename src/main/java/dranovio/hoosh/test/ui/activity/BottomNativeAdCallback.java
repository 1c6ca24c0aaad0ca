/*
 * Handles the result of the bottom native ad request: a response is bound later on the main thread
 * through BottomNativeAdBinder, and a failure clears the loaded flag.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;

import dranovio.hoosh.test.infrastructure.AppUtils;

class BottomNativeAdCallback implements AdRequestCallback {
    final OneWordActivity activity;

    BottomNativeAdCallback(OneWordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String[] responseId) {
        AppUtils.runOnMainThread(new BottomNativeAdBinder(this, responseId));
        // Recorded at once, before the posted binding runs.
        activity.nativeAdBottomId = responseId[0];
    }


    @Override
    public void onFailed(String message) {
        activity.nativeAdBottomLoaded = false;
    }
}
