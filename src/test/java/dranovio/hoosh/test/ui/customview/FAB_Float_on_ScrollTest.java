/*
 * Checks the FAB_Float_on_Scroll behavior inside a real CoordinatorLayout. A NestedScrollView
 * fills the 480 by 800 layout, and a 56 px button with a 16 px bottom margin carries the behavior.
 * The test sends nested-scroll events to the coordinator by hand, then runs the main looper for a
 * second so the button's move finishes before its translation is read.
 */
package dranovio.hoosh.test.ui.customview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.NestedScrollView;
import android.view.ContextThemeWrapper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FAB_Float_on_ScrollTest {

    @Test
    public void buttonLeavesOnScrollDownAndReturnsOnScrollUp() {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                android.support.design.R.style.Theme_AppCompat_Light);
        CoordinatorLayout coordinator = new CoordinatorLayout(context);
        NestedScrollView list = new NestedScrollView(context);
        coordinator.addView(list, new CoordinatorLayout.LayoutParams(-1, -1));
        FloatingActionButton fab = new FloatingActionButton(context);
        CoordinatorLayout.LayoutParams params = new CoordinatorLayout.LayoutParams(56, 56);
        params.bottomMargin = 16;
        params.setBehavior(new FAB_Float_on_Scroll(context, null));
        coordinator.addView(fab, params);
        // Measuring and laying out first gives the button a real height, which sets how far it is
        // moved.
        coordinator.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        coordinator.layout(0, 0, 480, 800);

        // Only vertical scrolls are taken, so a horizontal start is refused.
        assertFalse(coordinator.onStartNestedScroll(list, list,
                ViewCompat.SCROLL_AXIS_HORIZONTAL, ViewCompat.TYPE_TOUCH));
        assertTrue(coordinator.onStartNestedScroll(list, list,
                ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH));
        // The accept call has to come before onNestedScroll so the coordinator forwards later
        // scrolls to the behavior.
        coordinator.onNestedScrollAccepted(list, list, ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);

        // Scrolling down 30 px moves the button down by its height plus the 16 px margin, which
        // puts it fully below the bottom edge.
        coordinator.onNestedScroll(list, 0, 30, 0, 0, ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(fab.getHeight() + 16, fab.getTranslationY(), 0.01f);
        assertTrue(fab.getHeight() > 0);

        // Scrolling back up by 30 px returns the button to a translation of 0.
        coordinator.onNestedScroll(list, 0, -30, 0, 0, ViewCompat.TYPE_TOUCH);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, fab.getTranslationY(), 0.01f);
    }
}
