/*
 * Handles the reply to a native box ad request for DescriptiveActivity. On success it binds the
 * first returned id into boxBannerManager on the main thread and marks boxAdFirstLoaded; on
 * failure it clears that flag.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.AdRequestCallback;
import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppUtils;

class BoxAdFirstCallback implements AdRequestCallback {
    final DescriptiveActivity activity;
    BoxAdFirstCallback(DescriptiveActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onResponse(final String[] responseIds) {
        AppUtils.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                TapsellNativeBannerManager.bindAd(activity, activity.boxBannerManager,
                        activity.getResources().getString(R.string.advertise_tapsell_native_key_box), responseIds[0]);
                activity.boxAdFirstLoaded = true;

            }
        });
        // Stored at once on the calling thread, so boxAdFirstId can be set before the posted bind
        // runs. The response must hold at least one id.
        activity.boxAdFirstId = responseIds[0];
    }

    @Override
    public void onFailed(String message) {
        activity.boxAdFirstLoaded = false;
    }
}
