/*
 * Slides a floating action button down out of its resting place while vertically nested-scrolled
 * content moves forward, and back when the content moves back. CoordinatorLayout asks
 * onStartNestedScroll whether to follow a scroll, then reports each step to onNestedScroll, which
 * starts a linear translation based on the sign of the consumed vertical distance.
 */
package dranovio.hoosh.test.ui.customview;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class FAB_Float_on_Scroll extends FloatingActionButton.Behavior {
    public FAB_Float_on_Scroll(Context context, AttributeSet attrs) {
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout
            , final FloatingActionButton fab, final View target
            , final int dxConsumed, final int dyConsumed
            , final int dxUnconsumed, final int dyUnconsumed) {


        super.onNestedScroll(coordinatorLayout, fab, target
                , dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // Only consumed distance counts; a step with dyConsumed of zero starts no animation and
        // leaves the button where it is.
        if (dyConsumed > 0) {

            int bottomMargin = ((CoordinatorLayout.LayoutParams) fab.getLayoutParams()).bottomMargin;

            // Example: a 56 px button with a 16 px bottom margin moves down by 72 px, clearing the
            // gap to the bottom edge when anchored there.
            fab.animate().translationY(fab.getHeight() + bottomMargin)
                    .setInterpolator(new LinearInterpolator()).start();
        } else if (dyConsumed < 0) {
            fab.animate().translationY(0)
                    .setInterpolator(new LinearInterpolator()).start();
        }
    }

    @Override
    public boolean onStartNestedScroll(final CoordinatorLayout coordinatorLayout
            , final FloatingActionButton fab, final View directTargetChild
            , final View target, final int nestedScrollAxes) {
        // Equality with the vertical flag alone means a scroll that reports both axes is not
        // followed.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }
}
