package dranovio.hoosh.test.ui.activity;

import android.view.View;

/**
 * Listener set on the container once the countdown ends. It closes menuDialog and then re-fires
 * menuContainer's click. It does nothing while menuDialog is null.
 */
class BaseActivity$6$2$1 implements View.OnClickListener
{
    final BaseActivity$6$2 runnable;
    BaseActivity$6$2$1 (BaseActivity$6$2 runnable){
        this.runnable=runnable;
    }
    @Override
    public void onClick(View view)
    {
        if (runnable.timer.activity.menuDialog !=null)
        {
            runnable.timer.activity.menuDialog.hide ();
            runnable.timer.activity.menuDialog.cancel ();

            if (runnable.timer.activity.menuContainer !=null)
            {
                runnable.timer.activity.menuContainer.callOnClick ();
            }
        }
    }
}
