// Stand-in for Tapsell's ir.tapsell.sdk.nativeads.TapsellNativeBannerViewManager (the Tapsell SDK
// is not served): holds the ad template inflated into its parent, for TapsellNativeBannerManager.bindAd.
package ir.tapsell.sdk.nativeads;

import android.view.View;

public class TapsellNativeBannerViewManager {

    final View templateView;

    TapsellNativeBannerViewManager(View templateView) {
        this.templateView = templateView;
    }
}
