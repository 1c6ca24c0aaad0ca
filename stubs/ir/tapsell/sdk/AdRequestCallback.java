// Stand-in for Tapsell's ir.tapsell.sdk.AdRequestCallback (the Tapsell SDK is not served):
// the answer to a native ad request, as TapsellNativeBannerManager.getAd gives it.
package ir.tapsell.sdk;

public interface AdRequestCallback {

    void onResponse(String[] adIds);

    void onFailed(String message);
}
