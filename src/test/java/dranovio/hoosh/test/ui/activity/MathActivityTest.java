/*
 * Drives the math puzzle screen under Robolectric. Each test seeds AppPreferences counters, builds
 * MathActivity, and taps keypad keys, answer boxes and dialog buttons. It then checks the level,
 * the question text, the bubble count and the dialogs. The @Before step installs the puzzle
 * database before any screen is built. Every tap goes through click, which drains the main looper
 * so posted work has finished before the next assertion.
 */
package dranovio.hoosh.test.ui.activity;

import android.os.Looper;
import android.view.View;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.infrastructure.AppPreferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MathActivityTest {

    @Before
    public void copyDatabase() throws Exception {
        PuzzleDatabase.install();
    }

    /**
     * Performs the click, then runs every task queued on the main looper, so listeners' posted
     * work, dialogs and text updates are done before the caller asserts.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks each key id in the order given, so num_1 then num_9 enters 19 into the answer box
     * that has input.
     */
    private static void type(MathActivity activity, int... keys) {
        for (int key : keys)
            click(activity.findViewById(key));
    }

    @Test
    public void keypadAnswerWinsAndNextLoadsTheNextLevelWhereABubbleFillsTheBoxes() {
        // One level a season: level 1 closes season 1 and pays its prize.
        AppPreferences.getInstance().putInt("seasonCount", 1);
        // With a prize of 5 and 3 bubbles to start, winning level 1 must leave 3 + 5 = 8 bubbles
        // and set IncreasePrizeMath to 1.
        AppPreferences.getInstance().putInt("mathSeasonPrize", 5);
        AppPreferences.getInstance().putInt("BubbleCount", 3);
        MathActivity activity = Robolectric.buildActivity(MathActivity.class).setup().get();
        assertEquals("1", activity.textViewLevelNum.getText().toString());
        assertEquals("12 + 7 = ?", activity.textViewQuestion.getText().toString());
        // Level 1 takes a single answer, so the second box starts hidden.
        assertEquals(View.INVISIBLE, activity.edite_text_answer2.getVisibility());

        type(activity, R.id.num_1, R.id.num_9);
        assertEquals("19", activity.answerView1.getText().toString());
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());
        assertEquals(8, activity.getPlayerBubbleCount());
        assertEquals(1, (int) Hawk.get("IncreasePrizeMath", 0));
        // The counter follows the "BubbleCount" broadcast.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("8", ((android.widget.TextView) activity.findViewById(R.id.text_view_count_bubble)).getText().toString());

        // Closing and winning the same level again pays nothing more.
        click(activity.winDialog.findViewById(R.id.include_close));
        // Enter is tapped again with 19 still in the box, and the count must stay at 8.
        click(activity.findViewById(R.id.enter_key));
        assertEquals(8, activity.getPlayerBubbleCount());

        click(activity.winDialog.findViewById(R.id.dialog_next_btn));
        assertFalse(activity.winDialog.isShowing());
        // Next moves to level 2, a pair of equations with two boxes hinted x and y.
        assertEquals(2, activity.getMathLevel());
        assertEquals("x + y = 10\nx - y = 4", activity.textViewQuestion.getText().toString());
        assertEquals("y", activity.answerView2.getHint().toString());

        // A bubble fills both boxes with the solution x = 7 and y = 3 (7 + 3 = 10, 7 - 3 = 4) and
        // costs one bubble, so 8 - 1 = 7.
        click(activity.buttonBubble);
        assertEquals(7, activity.getPlayerBubbleCount());
        assertEquals("7", activity.answerView1.getText().toString());
        assertEquals("3", activity.answerView2.getText().toString());
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());
        // With one level a season, level 2 closes season 2 and pays the prize again: 7 + 5 = 12.
        assertEquals(12, activity.getPlayerBubbleCount());

        click(activity.findViewById(R.id.button_back));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void leavingTheScreenStopsTheBubbleButtonBlinking() throws Exception {
        AppPreferences.getInstance().putInt("BubbleCount", 0);
        ActivityController<MathActivity> controller = Robolectric.buildActivity(MathActivity.class).setup();
        View bubble = controller.get().buttonBubble.findViewById(R.id.bubble_animation);
        // The activity is destroyed before the looper runs any delayed task. A waitFor that runs
        // out its full 1500 ms therefore shows the bubble view was never hidden.
        controller.pause().stop().destroy();

        // With no bubbles the button would turn to the video icon one second after the resume.
        assertTrue(OneWordActivityTest.waitFor(() -> bubble.getVisibility() != View.VISIBLE, 1500) >= 1500);
    }

    @Test
    public void everyAnswerMustBeInABoxSoOneWrongBoxIsRefused() {
        // Level 4 asks for two numbers (2 and 3) in either order.
        AppPreferences.getInstance().putInt("Math_level", 4);
        MathActivity activity = Robolectric.buildActivity(MathActivity.class).setup().get();

        // The 3 goes into the first box. Tapping answerView2 moves input to the second box, which
        // gets 5, a value that is not one of the answers.
        type(activity, R.id.num_3);
        click(activity.answerView2);
        type(activity, R.id.num_5);
        click(activity.findViewById(R.id.enter_key));
        // A refused answer raises wrongAnswerCount and creates no dialog, so winDialog stays null.
        assertNull(activity.winDialog);
        assertEquals(1, activity.wrongAnswerCount);

        // removeText2 clears only the second box, so the 3 stays and the 2 completes the pair.
        click(activity.removeText2);
        type(activity, R.id.num_2);
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());
    }
}
