// Stand-in for the Getui push SDK: com.igexin.sdk.PushService, the push connection service the app subclasses.
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.Process;

/**
 * Kept running once started. With no push server to connect to, it only reports its process id
 * to the registered intent service (GTIntentService.onReceiveServicePid).
 */
public class PushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Class<?> receiver = PushManager.getInstance().intentServiceClass;
        if (receiver != null) {
            startService(new Intent(this, receiver)
                    .putExtra(GTIntentService.EXTRA_ACTION, GTIntentService.ACTION_PID)
                    .putExtra(GTIntentService.EXTRA_PID, Process.myPid()));
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
