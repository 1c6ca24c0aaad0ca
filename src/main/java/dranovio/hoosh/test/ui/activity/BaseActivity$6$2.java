package dranovio.hoosh.test.ui.activity;

import android.view.View;

import com.orhanobut.hawk.Hawk;

import dranovio.hoosh.test.R;

/**
 * Runs once the countdown finishes. It blanks and hides the countdown views, then restyles the
 * container and makes it clickable.
 */
class BaseActivity$6$2 implements Runnable
{
        
    final BaseActivity$6 timer;
    BaseActivity$6$2 (BaseActivity$6 timer){
        this.timer=timer;
    }
    @Override
    public void run()
    {
        Hawk.put ("seeVideoCount", 0);
        timer.animationView.setVisibility (View.INVISIBLE);
        timer.textView.setVisibility (View.INVISIBLE);
        timer.textView.setText ("");
        timer.container.setBackground (timer.activity.getResources ().getDrawable (R.drawable.bg_button_ads));
        timer.container.setOnClickListener (new BaseActivity$6$2$1(this));
    }
}
