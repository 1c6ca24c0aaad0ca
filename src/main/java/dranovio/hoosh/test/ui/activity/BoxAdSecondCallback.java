/*
 * Handles the reply to the second native box ad request for DescriptiveActivity. On success it
 * binds the first returned id into boxBannerManagerSecond on the main thread and marks
 * boxAdSecondLoaded; on failure it clears that flag.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppUtils;

class BoxAdSecondCallback implements AdRequestCallback {
    final DescriptiveActivity activity;

    BoxAdSecondCallback(DescriptiveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String[] responseIds) {

        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                TapsellNativeBannerManager.bindAd(activity, activity.boxBannerManagerSecond,
                        activity.getResources().getString(R.string.advertise_tapsell_native_key_box), responseIds[0]);
                activity.boxAdSecondLoaded = true;
            }
        });
        // Stored at once on the calling thread, so boxAdSecondId can be set before the posted bind
        // runs. The response must hold at least one id.
        activity.boxAdSecondId = responseIds[0];

    }

    @Override
    public void onFailed(String message) {
        activity.boxAdSecondLoaded = false;
    }
}
