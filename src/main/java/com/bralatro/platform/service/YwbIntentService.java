/*
 * Handles the push SDK's intent-service callbacks. Only a transmitted message produces anything
 * the user sees; each other callback writes one debug log line. A transmitted message is decoded
 * as UTF-8, logged with its task and message ids, and posted on the "push" channel with the app
 * name as title and a tap that opens StartAct.
 */
package com.bralatro.platform.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.bralatro.platform.R;
import com.bralatro.platform.activity.login.StartAct;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.nio.charset.StandardCharsets;

/**
 * Receives the push callbacks, registered in StartAct. A transmitted message is shown as a
 * notification that opens the app; the other callbacks are only logged (the SDK shows its own
 * notification messages).
 */
public class YwbIntentService extends GTIntentService {
    private static final String TAG = "YwbIntentService";
    private static final String CHANNEL_ID = "push";

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "push service pid " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientId) {
        Log.d(TAG, "client id " + clientId);
    }

    /** A transmitted message: its payload (UTF-8 text) is notified under the app's name. */
    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        byte[] payload = msg.getPayload();
        // A null payload becomes an empty notification text instead of failing in the String
        // constructor.
        String data = payload == null ? "" : new String(payload, StandardCharsets.UTF_8);
        Log.d(TAG, "message task " + msg.getTaskId() + " id " + msg.getMessageId() + ": " + data);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On O and later the channel must exist before notify, and creating it again changes
        // nothing once it does. Below O, NotificationCompat ignores the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "消息推送", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, StartAct.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Immutable where supported. Request code 0 and an equal intent mean all these
        // notifications share one PendingIntent.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0;
        // The notification id is the hash of the message id's text. A repeat of the same message
        // replaces its notification, while different messages usually get their own; for example,
        // a message id "abc" gives id 96354.
        nm.notify(String.valueOf(msg.getMessageId()).hashCode(), new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.icon_logo)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(data)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, 0, open, flags))
                .build());
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "online " + online);
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "command result " + cmdMessage.getAction());
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "notification arrived: " + msg.getTitle());
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "notification clicked: " + msg.getTitle());
    }
}
