// Stand-in for Cheshmak's me.cheshmak.android.sdk.advertise.CheshmakInterstitialAd (the Cheshmak SDK
// is not served): a full-screen ad that needs no network, so it is always loaded; show() logs the
// showing and puts up a short placeholder notice in place of the ad screen.
package me.cheshmak.android.sdk.advertise;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class CheshmakInterstitialAd {

    private final Context context;
    private int shownCount;

    public CheshmakInterstitialAd(Context context) {
        this.context = context;
    }

    public boolean isLoaded() {
        return true;
    }

    public void show() {
        shownCount++;
        Log.i("CheshmakInterstitialAd", "placeholder interstitial shown, " + shownCount + " so far");
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }
}
