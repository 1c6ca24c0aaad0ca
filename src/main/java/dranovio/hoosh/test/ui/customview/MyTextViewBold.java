/*
 * A text view that always shows the shared bold typeface from StorageUtils, set after super so it
 * overrides the layout's typeface.
 */
package dranovio.hoosh.test.ui.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

import dranovio.hoosh.test.infrastructure.StorageUtils;

public class MyTextViewBold extends AppCompatTextView {

    public MyTextViewBold(Context context) {
        super(context);
        // Only this constructor, used from code, forces left gravity; views inflated from XML keep
        // whatever gravity their attributes give.
        setGravity(Gravity.LEFT);
        setTypeface(StorageUtils.boldTypeface);
    }

    public MyTextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(StorageUtils.boldTypeface);
    }

    public MyTextViewBold(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(StorageUtils.boldTypeface);
    }
}
