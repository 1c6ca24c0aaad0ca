/*
 * Answers an alarm broadcast by taking a screen-dim wake lock that also turns the screen on,
 * starting AlarmService through WakefulBroadcastReceiver.startWakefulService, then releasing its
 * own lock; the service keeps the wakeful-intent lock until it calls completeWakefulIntent.
 */
package dranovio.hoosh.test.infrastructure.localnotif;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.support.v4.content.WakefulBroadcastReceiver;

public class AlarmReceiver extends BroadcastReceiver {

    PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {

        try {
            if (wakeLock == null) {
                PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
                wakeLock = pm.newWakeLock((PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP), "");
                // The 10-minute timeout lets the lock end even if neither release call runs.
                wakeLock.acquire(10 * 60 * 1000L /*10 minutes*/);
            }
             Intent serviceIntent = new Intent(context, AlarmService.class);
             WakefulBroadcastReceiver.startWakefulService(context, serviceIntent);

            if (wakeLock != null) wakeLock.release();
        } catch (Exception e) {
            if (wakeLock != null && wakeLock.isHeld()) wakeLock.release();
            e.printStackTrace();
        }

    }

}
