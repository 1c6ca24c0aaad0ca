/*
 * Checks that MyEditText puts the cursor at the end of its text both on gaining focus and on a
 * click, and that it uses StorageUtils.regularTypeface.
 */
package dranovio.hoosh.test.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.widget.LinearLayout;

import dranovio.hoosh.test.infrastructure.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyEditTextTest {

    @Test
    public void cursorGoesToTheEndOnFocusAndOnClick() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout layout = new LinearLayout(activity);
        MyEditText first = new MyEditText(activity);
        MyEditText answer = new MyEditText(activity);
        layout.addView(first);
        layout.addView(answer);
        activity.setContentView(layout);
        // Focus starts on the first field so that the answer field's requestFocus is a real focus
        // change.
        first.requestFocus();

        answer.setText("hello");
        // The cursor is placed at 0, then focus must move it to 5, the length of hello.
        answer.setSelection(0);
        answer.requestFocus();
        assertEquals(5, answer.getSelectionStart());

        answer.setSelection(2);
        answer.performClick();
        assertEquals(5, answer.getSelectionStart());
        assertSame(StorageUtils.regularTypeface, answer.getTypeface());
    }
}
