// Stand-in for Cheshmak's me.cheshmak.android.sdk.advertise.CheshmakBannerAd (the Cheshmak SDK is
// not served): a banner view for layouts that shows a placeholder ad without any network. Setting
// a callback reports the loaded ad, and a click on the banner reports it opened.
package me.cheshmak.android.sdk.advertise;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class CheshmakBannerAd extends TextView {

    private BannerCallback callback;

    public CheshmakBannerAd(Context context) {
        this(context, null);
    }

    public CheshmakBannerAd(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        setTextColor(Color.rgb(0x21, 0x21, 0x21));
        setText("Ad");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (callback != null) {
                    callback.onAdOpened();
                }
            }
        });
    }

    /** Keeps the callback and reports the banner's ad as loaded on the next main-thread turn. */
    public void setCallback(final BannerCallback callback) {
        this.callback = callback;
        post(new Runnable() {
            @Override
            public void run() {
                callback.onAdLoaded();
            }
        });
    }
}
