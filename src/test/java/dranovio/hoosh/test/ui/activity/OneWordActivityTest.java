package dranovio.hoosh.test.ui.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.infrastructure.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OneWordActivityTest {

    @Before
    public void copyDatabase() throws Exception {
        PuzzleDatabase.install();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the letter tiles that spell word. */
    private static void type(OneWordActivity activity, String word) {
        for (char c : word.toCharArray()) {
            View tile = null;
            for (int i = 1; i <= 20 && tile == null; i++) {
                TextView box = (TextView) AppUtils.findViewByName("word_" + i, activity);
                if (box.getText().toString().equals(String.valueOf(c)))
                    tile = box;
            }
            click(tile);
        }
    }

    @Test
    public void spellingTheAnswerWinsAndNextLoadsTheNextLevel() {
        OneWordActivity activity = Robolectric.buildActivity(OneWordActivity.class).setup().get();
        assertEquals("1", activity.textViewLevelNum.getText().toString());
        assertEquals(20, ((ArrayList<?>) Hawk.get("strings_1_-1")).size());

        // The answer is "آبی", spelled with ا; backspace takes back the last letter.
        type(activity, "اب");
        click(activity.findViewById(R.id.button_back_spase));
        assertEquals("ا _  _ ", activity.answerText.getText().toString());
        type(activity, "بی");
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());

        click(activity.winDialog.findViewById(R.id.dialog_next_btn));
        assertEquals(2, activity.getOneWordLevel());
        assertEquals("2", activity.textViewLevelNum.getText().toString());
        assertEquals("حیوانی که میو میو می\u200cکند", activity.textViewQuestion.getText().toString());
    }

    @Test
    public void anyOfThePuzzlesAnswersWins() {
        // Level 5 accepts "رود" and "دور", the same letters in two orders.
        AppPreferences.getInstance().putInt("OneWord_level", 5);
        OneWordActivity activity = Robolectric.buildActivity(OneWordActivity.class).setup().get();

        type(activity, "رو");
        click(activity.findViewById(R.id.enter_key));
        assertEquals(1, activity.wrongAttempts);
        assertNull(activity.winDialog);

        click(activity.findViewById(R.id.button_remove_text));
        type(activity, "رود");
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());

        click(activity.winDialog.findViewById(R.id.include_close));
        assertFalse(activity.winDialog.isShowing());
        click(activity.findViewById(R.id.button_remove_text));
        type(activity, "دور");
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());
        assertEquals(5, activity.getOneWordLevel());
    }
}
