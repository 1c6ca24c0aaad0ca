package dranovio.hoosh.test.ui.activity;

import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import dranovio.hoosh.test.infrastructure.AppUtils;

/**
 * Countdown for the container. Tick and finish work go through AppUtils.runOnMainThread instead
 * of touching the views directly.
 */
class BaseActivity$6 extends CountDownTimer
{
    /**
     * Drops by one per tick no matter what millisUntilFinished says. The displayed number matches
     * the seconds left only if ticks arrive every 1000 ms from 14.
     */
    int remainingSeconds =14;
    final TextView textView;
    final ViewGroup container;
    final LottieAnimationView animationView;
   final BaseActivity activity;

    BaseActivity$6 (BaseActivity activity,long millisInFuture, long countDownInterval, TextView textView, LottieAnimationView animationView, ViewGroup container){
        super (millisInFuture,countDownInterval);
        this.activity=activity;
        this.textView=textView;
        this.animationView=animationView;
        this.container=container;
    }
    @Override
    public void onTick(final long millisUntilFinished)
    {
        // The display comes from remainingSeconds; millisUntilFinished is not used.
        AppUtils.runOnMainThread(new BaseActivity$6$1(this));
    }
    @Override
    public void onFinish()
    {
        AppUtils.runOnMainThread(new BaseActivity$6$2(this));
    }

}
