package dranovio.hoosh.test.ui.activity;

/**
 * Shows the current count, then decrements it, so the first tick displays 14, the next 13, and so
 * on.
 */
class BaseActivity$6$1 implements Runnable {
    
    final BaseActivity$6 timer;
    
    BaseActivity$6$1(BaseActivity$6 timer) {
        this.timer = timer;
    }

    @Override
    public void run() {
        timer.textView.setText("" + timer.remainingSeconds);
        timer.remainingSeconds--;
    }
    
}
