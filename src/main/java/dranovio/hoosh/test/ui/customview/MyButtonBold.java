/*
 * A button that always shows the shared bold typeface from StorageUtils. Each constructor sets it
 * after super has applied XML attributes and styles, so it overrides any typeface given in the
 * layout.
 */
package dranovio.hoosh.test.ui.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

import dranovio.hoosh.test.infrastructure.StorageUtils;

public class MyButtonBold extends AppCompatButton {

    public MyButtonBold(Context context) {
        super(context);
        setTypeface(StorageUtils.boldTypeface);
    }

    public MyButtonBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(StorageUtils.boldTypeface);
    }

    public MyButtonBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(StorageUtils.boldTypeface);
    }
}
