/*
 * Drives the multiple-choice puzzle screen under Robolectric. Tests pick the right answer or a
 * wrong one, then check the win and lose dialogs, the level change, the mistake counter, the
 * answer reveal and the season prize. choice finds buttons through the PuzzleAnswerModel stored as
 * each one's tag, so no test depends on which position holds the right answer.
 */
package dranovio.hoosh.test.ui.activity;

import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppPreferences;
import dranovio.hoosh.test.model.PuzzleAnswerModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Before
    public void copyDatabase() throws Exception {
        PuzzleDatabase.install();
    }

    /**
     * Clicks, then drains the main looper so dialogs and level changes are in place before the
     * next assertion.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The answer box holding the right (or a wrong) answer of the current level. */
    private static RadioButton choice(TestActivity activity, boolean right) {
        // Scans the six answer buttons in order and returns the first whose tag marks it as right
        // (getIsAnswer() == 1) or as wrong. Buttons with no tag are skipped, and finding no match
        // fails the test.
        int[] ids = {R.id.checkbox1, R.id.checkbox2, R.id.checkbox3, R.id.checkbox4, R.id.checkbox5, R.id.checkbox6};
        for (int id : ids) {
            PuzzleAnswerModel answer = (PuzzleAnswerModel) activity.findViewById(id).getTag();
            if (answer != null && (answer.getIsAnswer() == 1) == right)
                return activity.findViewById(id);
        }
        throw new AssertionError("no such answer");
    }

    @Test
    public void rightAnswerOpensWinDialogAndNextLoadsTheNextLevel() {
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertEquals("1", activity.textViewLevelNum.getText().toString());
        assertEquals("2 + 3 = ?", activity.textViewQuestion.getText().toString());

        click(choice(activity, true));
        assertTrue(activity.winDialog.isShowing());

        // Next hides the dialog, moves to level 2 and shows that level's question.
        click(activity.winDialog.findViewById(R.id.dialog_next_btn));
        assertFalse(activity.winDialog.isShowing());
        assertEquals(2, activity.getTestLevel());
        assertEquals("2", activity.textViewLevelNum.getText().toString());
        assertEquals("شکل تصویر چیست؟", activity.textViewQuestion.getText().toString());

        click(activity.buttonBack);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wrongAnswerCountsMistakeAndLoseDialogRevealsAnswerForABubble() {
        AppPreferences.getInstance().putInt("BubbleCount", 3);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        // Four answers allow one mistake, so the first wrong pick spends the budget.
        click(choice(activity, false));
        // The mistake is stored under mistakeCount1, and with the one-mistake budget spent the
        // lose dialog opens.
        assertEquals(1, AppPreferences.getInstance().getInt("mistakeCount1", 0));
        assertTrue(activity.loseDialog.isShowing());

        // Paying to see the answer spends a bubble (3 - 1 = 2) and records see_answer_1. It also
        // shows text containing 5, the sum 2 + 3 asked at level 1.
        click(activity.loseDialog.findViewById(R.id.linearLayout_button));
        assertEquals(2, activity.getPlayerBubbleCount());
        assertTrue(AppPreferences.getInstance().getBoolean("see_answer_1", false));
        String revealed = ((android.widget.TextView) activity.loseDialog.findViewById(R.id.text_view_answer)).getText().toString();
        assertTrue(revealed, revealed.contains("5"));
    }

    @Test
    public void seasonPrizeIsPaidOnceAtTheSeasonsLastLevel() {
        // One level a season makes level 1 the last level of season 1.
        AppPreferences.getInstance().putInt("seasonCount", 1);
        AppPreferences.getInstance().putInt("TestSeasonPrize", 5);
        AppPreferences.getInstance().putInt("BubbleCount", 0);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class).setup().get();

        RadioButton right = choice(activity, true);
        click(right);
        assertTrue(activity.winDialog.isShowing());
        // Winning the season's last level pays the prize, so 0 + 5 = 5, and IncreasePrizeTest
        // becomes 1.
        assertEquals(5, activity.getPlayerBubbleCount());
        assertEquals(1, (int) Hawk.get("IncreasePrizeTest", 0));

        // Closing the dialog and winning the same level again pays nothing more.
        click(activity.winDialog.findViewById(R.id.include_close));
        // Clicking the same right button again reopens the dialog, but the count stays at 5.
        click(right);
        assertTrue(activity.winDialog.isShowing());
        assertEquals(5, activity.getPlayerBubbleCount());
    }
}
