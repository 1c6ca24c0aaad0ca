/*
 * Drives the one-word puzzle screen under Robolectric. Tests spell answers by tapping letter tiles
 * and pressing enter, then check win dialogs, levels, wrong-attempt counts and the blinking bubble
 * button. type finds tiles by the letter they show. waitFor runs the main looper against real time
 * so delayed blink tasks fire, and MathActivityTest reuses it for its own blinking check.
 */
package dranovio.hoosh.test.ui.activity;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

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

    /**
     * Clicks, then drains the main looper so queued work finishes before the next step.
     */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the letter tiles that spell word. */
    private static void type(OneWordActivity activity, String word) {
        // For each character, taps the first of the tiles word_1 to word_20 that shows that
        // letter, so a repeated letter hits the same first tile again. A letter on no tile leaves
        // tile null, and click then fails.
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

    /** Runs the main looper for at most ms of real time, until check holds; gives the time taken. */
    static long waitFor(BooleanSupplier check, long ms) throws InterruptedException {
        // Polls every 10 ms and idles the main looper each round, so posted and delayed tasks
        // whose time has come get to run. It stops when check holds or ms has passed, so a result
        // of ms or more means check did not hold in time.
        long start = System.currentTimeMillis();
        while (!check.getAsBoolean() && System.currentTimeMillis() - start < ms) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return System.currentTimeMillis() - start;
    }

    @Test
    public void withNoBubblesTheButtonShowsTheVideoIconEveryThreeSeconds() throws Exception {
        // With zero bubbles the button blinks to the video icon, which shows as the bubble view
        // turning invisible within 3 seconds.
        AppPreferences.getInstance().putInt("BubbleCount", 0);
        OneWordActivity activity = Robolectric.buildActivity(OneWordActivity.class).setup().get();
        View bubble = activity.buttonBubble.findViewById(R.id.bubble_animation);
        waitFor(() -> bubble.getVisibility() == View.INVISIBLE, 3000);
        assertEquals(View.INVISIBLE, bubble.getVisibility());

        // A bubble broadcast restarts the blinking; it adds no second blink beside the first.
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(new Intent("BubbleCount"));
        // After the broadcast, the test waits for the view to return and then times the next hide.
        // A gap over 2500 ms fits one 3-second cycle rather than two running side by side.
        waitFor(() -> bubble.getVisibility() == View.VISIBLE, 3000);
        assertTrue(waitFor(() -> bubble.getVisibility() == View.INVISIBLE, 5000) > 2500);
    }

    @Test
    public void leavingTheScreenStopsTheBubbleButtonBlinking() throws Exception {
        AppPreferences.getInstance().putInt("BubbleCount", 0);
        ActivityController<OneWordActivity> controller = Robolectric.buildActivity(OneWordActivity.class).setup();
        View bubble = controller.get().buttonBubble.findViewById(R.id.bubble_animation);
        // The screen is destroyed before any delayed blink runs, so the 1500 ms wait timing out
        // means the view stayed visible.
        controller.pause().stop().destroy();

        // With no bubbles the button would turn to the video icon one second after the resume.
        assertTrue(waitFor(() -> bubble.getVisibility() != View.VISIBLE, 1500) >= 1500);
    }

    @Test
    public void spellingTheAnswerWinsAndNextLoadsTheNextLevel() {
        OneWordActivity activity = Robolectric.buildActivity(OneWordActivity.class).setup().get();
        assertEquals("1", activity.textViewLevelNum.getText().toString());
        // Level 1 keeps its 20 tiles in Hawk under strings_1_-1, one for each word_ tile that type
        // searches.
        assertEquals(20, ((ArrayList<?>) Hawk.get("strings_1_-1")).size());

        // The answer is "آبی", spelled with ا; backspace takes back the last letter.
        type(activity, "اب");
        // Backspace removes only the last letter typed. The display keeps the first letter and two
        // blank slots for the three-letter answer.
        click(activity.findViewById(R.id.button_back_spase));
        assertEquals("ا _  _ ", activity.answerText.getText().toString());
        type(activity, "بی");
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());

        // Next moves to level 2 and reloads both the level number and the question.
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

        // Two letters of a three-letter answer count as wrong: wrongAttempts becomes 1 and no
        // dialog is created.
        type(activity, "رو");
        click(activity.findViewById(R.id.enter_key));
        assertEquals(1, activity.wrongAttempts);
        assertNull(activity.winDialog);

        // Clears the typed letters so the full word is spelled into an empty answer.
        click(activity.findViewById(R.id.button_remove_text));
        type(activity, "رود");
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());

        // Closing the dialog keeps the level. The other accepted order then wins again, and the
        // level stays 5 because Next is never tapped.
        click(activity.winDialog.findViewById(R.id.include_close));
        assertFalse(activity.winDialog.isShowing());
        click(activity.findViewById(R.id.button_remove_text));
        type(activity, "دور");
        click(activity.findViewById(R.id.enter_key));
        assertTrue(activity.winDialog.isShowing());
        assertEquals(5, activity.getOneWordLevel());
    }
}
