/*
 * Binds a received native ad into the activity's second box banner when run, then marks that
 * banner as loaded.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class MainBoxAd2Binder implements Runnable {
    final MainBoxAd2Callback callback;
    final String[] suggestions;

    MainBoxAd2Binder(MainBoxAd2Callback callback, String[] suggestions) {
        this.callback = callback;
        this.suggestions = suggestions;
    }

    @Override
    public void run() {
        // Only the first id is bound; with an empty array this throws before boxAd2Loaded is set.
        TapsellNativeBannerManager.bindAd(this.callback.activity, this.callback.activity.boxBanner2, this.callback.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), this.suggestions[0]);
        this.callback.activity.boxAd2Loaded = true;
    }
}
