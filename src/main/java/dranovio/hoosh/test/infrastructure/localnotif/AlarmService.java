/*
 * Builds and posts one local notification each time it is started, then stops itself. Tapping the
 * notification opens splashActivity on top of a back stack that TaskStackBuilder assembles from
 * that activity's declared parents. On Android O and later, the notification carries a channel id,
 * and a high-importance channel with that id is created just before posting. The wake lock that
 * AlarmReceiver took through startWakefulService is released once notify has been called.
 */
package dranovio.hoosh.test.infrastructure.localnotif;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.content.WakefulBroadcastReceiver;

import dranovio.hoosh.test.R;
import dranovio.hoosh.test.ui.activity.splashActivity;

public class AlarmService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Intent resultIntent = new Intent(getApplicationContext(), splashActivity.class);



        TaskStackBuilder stackBuilder = TaskStackBuilder.create(getApplicationContext());
        stackBuilder.addParentStack(splashActivity.class);
        stackBuilder.addNextIntent(resultIntent);
        // With request code 0 and FLAG_UPDATE_CURRENT, a later start reuses the same PendingIntent
        // and updates its extras instead of creating a second one.
        PendingIntent resultPendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        Notification.Builder mBuilder = new Notification.Builder(getApplicationContext());
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mBuilder.setChannelId("dranovio.hoosh.test.channelId");
        }
        // The title, text and ticker are fixed strings. setDefaults(0) turns off the default
        // sound, vibration and lights, so the only alert is the default notification ringtone
        // passed to setSound.
        Notification notification = mBuilder.setContentTitle("مغزت داره کم باد میشه")
                .setContentText("بیا تو مغزتو باد کن.")
                .setTicker("بازی فکری تلمبه")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setOnlyAlertOnce(true)
                .setDefaults(0)
                .setSound(soundUri)

                .setContentIntent(resultPendingIntent).build();

        NotificationManager mNotificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The channel has to exist before notify is called, or the notification may not be shown
        // on O and later. Creating a channel that already exists with the same id does no harm.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel("dranovio.hoosh.test.channelId", "", NotificationManager.IMPORTANCE_HIGH);
            mNotificationManager.createNotificationChannel(notificationChannel);
        }
        // Issues the notification.
        mNotificationManager.notify(0, notification);
        // The notification is out: the wake lock that startWakefulService took is released and the
        // service ends.
        WakefulBroadcastReceiver.completeWakefulIntent(intent);
        stopSelf(startId);

        super.onStartCommand(intent, flags, startId);

        // START_STICKY asks the system to recreate the service if it is killed, even though
        // stopSelf has already been called for this startId.
        return START_STICKY;
    }
}
