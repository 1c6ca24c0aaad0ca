/*
 * Binds a received native ad into the activity's first box banner when run, then marks that banner
 * as loaded.
 */
package dranovio.hoosh.test.ui.activity;

import ir.tapsell.sdk.nativeads.TapsellNativeBannerManager;

import dranovio.hoosh.test.R;

class MainBoxAd1Binder implements Runnable {
    final MainBoxAd1Callback callback;
    final String[] suggestions;

    MainBoxAd1Binder(MainBoxAd1Callback callback, String[] suggestions) {
        this.callback = callback;
        this.suggestions = suggestions;
    }

    @Override
    public void run() {
        // Uses only the first id; an empty array throws here and leaves the loaded flag unset.
        TapsellNativeBannerManager.bindAd(this.callback.activity, this.callback.activity.boxBanner1, this.callback.activity.getResources().getString(R.string.advertise_tapsell_native_key_box), this.suggestions[0]);
        this.callback.activity.boxAd1Loaded = true;
    }
}
