package com.google.android.gms.gcm;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.io.IOException;

/** Stand-in for Google's topic client (not served here): subscriptions are kept on the device. */
public class GcmPubSub {
    private final SharedPreferences topics;

    private GcmPubSub(Context context) {
        topics = context.getSharedPreferences("GcmPubSub", Context.MODE_PRIVATE);
    }

    public static GcmPubSub getInstance(Context context) {
        return new GcmPubSub(context);
    }

    public void subscribe(String registrationToken, String topic, Bundle extras) throws IOException {
        // Stored locally, never fails, unlike Google's server call.
        topics.edit().putString(topic, registrationToken).commit();
    }
}
