// Stand-in for Cheshmak's me.cheshmak.android.sdk.advertise.BannerCallback (the Cheshmak SDK is not
// served): what a CheshmakBannerAd reports about its ad.
package me.cheshmak.android.sdk.advertise;

public interface BannerCallback {

    void onAdLoaded();

    void onAdOpened();

    void onAdFailedToLoad();
}
