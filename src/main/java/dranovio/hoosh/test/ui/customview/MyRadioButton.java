/*
 * A radio button that always shows the shared regular typeface from StorageUtils. Each constructor
 * sets it after super has applied XML attributes and styles, so it overrides any typeface given in
 * the layout.
 */
package dranovio.hoosh.test.ui.customview;

import android.content.Context;
import android.support.v7.widget.AppCompatRadioButton;
import android.util.AttributeSet;

import dranovio.hoosh.test.infrastructure.StorageUtils;

public class MyRadioButton extends AppCompatRadioButton {

    public MyRadioButton(Context context) {
        super(context);
        setTypeface(StorageUtils.regularTypeface);
    }

    public MyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(StorageUtils.regularTypeface);
    }

    public MyRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(StorageUtils.regularTypeface);
    }
}
