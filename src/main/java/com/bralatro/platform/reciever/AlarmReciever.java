/*
 * On each broadcast, posts one notification whose tap opens CommerceSchoolAct in a new task;
 * nothing is read from the incoming intent.
 */
package com.bralatro.platform.reciever;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.bralatro.platform.R;
import com.bralatro.platform.activity.CommerceSchoolAct;

/**
 * The study reminder that CommerceSchoolAct schedules with AlarmManager when its switch is on:
 * posts a notification that opens the business school.
 */
public class AlarmReciever extends BroadcastReceiver {
    private static final String CHANNEL_ID = "learn_alert";
    private static final int NOTIFY_ID = 1001;

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        // Channels exist only from Android O. Creating the same channel on every alarm changes
        // nothing once it exists, and older versions use the builder without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "学习提醒", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(context);
        }
        Intent open = new Intent(context, CommerceSchoolAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Immutable PendingIntent where the flag exists (API 23 and up); newer Android versions
        // reject a PendingIntent with no mutability flag.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        builder.setSmallIcon(R.drawable.icon_logo)
                .setContentTitle("商学院")
                .setContentText("学习时间到了，快来商学院学习吧！")
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags));
        // The fixed id replaces a reminder that is still showing instead of adding a second one.
        nm.notify(NOTIFY_ID, builder.build());
    }
}
