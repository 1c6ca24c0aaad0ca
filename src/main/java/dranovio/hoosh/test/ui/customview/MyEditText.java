/*
 * A single-line text field in the shared regular typeface from StorageUtils that keeps moving the
 * cursor to the end of its text. Each constructor does the same setup after super has applied XML
 * attributes, so the typeface and single-line mode override the layout. Focus changes and clicks
 * both set the selection to the text length.
 */
package dranovio.hoosh.test.ui.customview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import dranovio.hoosh.test.infrastructure.StorageUtils;

public class MyEditText extends AppCompatEditText {

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction,
                                  Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        // Runs on both gaining and losing focus; for "abc", length() is 3, so the cursor sits
        // after the last character.
        setSelection(length());
    }

    public MyEditText(Context context) {
        super(context);
        setTypeface(StorageUtils.regularTypeface);
        setSingleLine();

        // Inside the anonymous listener, this would mean the listener, so the field is captured
        // here first.
        final EditText editText = this;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setSelection(editText.length()); //place cursor at the end
            }
        });
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(StorageUtils.regularTypeface);
        setSingleLine();

        final EditText editText = this;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setSelection(editText.length()); //place cursor at the end
            }
        });
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setTypeface(StorageUtils.regularTypeface);
        setSingleLine();

        final EditText editText = this;
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setSelection(editText.length()); //place cursor at the end
            }
        });
    }
}
