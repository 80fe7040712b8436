package com.google.android.gms.gcm;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Google's push listener base class (not served here): takes a message and stops. */
public abstract class GcmListenerService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Unlike Google's class, this stub never passes the message to onMessageReceived.
        stopSelf(startId);
        return START_NOT_STICKY;
    }
}
