/*
 * Registers the device for push messages in the background and reports the registration to a
 * remote server. onHandleIntent fetches an InstanceID token for the sender id stored in resources,
 * and stops if no token arrives. It then stamps the current time, sends the app id, token and time
 * in one HTTP GET through remoteData and executeHttpGet, and finally subscribes the token to a
 * topic. The JSON reply sets a boolean in the service's private preferences to false only when its
 * message matches an expected value.
 */
package com.dortatec.socialscience8class;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.StrictMode;
import android.util.Log;

import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.iid.InstanceID;

import io.michaelrocks.paranoid.Deobfuscator;
import io.michaelrocks.paranoid.Obfuscate;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

@Obfuscate
@SuppressLint("NewApi")
public class RegistrationService extends IntentService {
	/**
	 * Assigned at the start of each onHandleIntent and null before that, so remoteData works only
	 * when called from within it.
	 */
	SharedPreferences settings;
    /**
     * Raw text of the last server reply, or null when the request failed.
     */
    private String jsonStr = null;

	public RegistrationService() {
		// The name passed up labels the IntentService worker thread.
		super(Deobfuscator.getString(92));
	}

	/**
	 * Runs on the IntentService worker thread. Without a token nothing is sent, so the flag stays
	 * set and the next start tries again.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
        settings = getSharedPreferences(Deobfuscator.getString(93), MODE_PRIVATE);
        InstanceID instanceID = InstanceID.getInstance(this);
        String registrationToken = null;
        try {
            // This is a blocking network call, allowed here because onHandleIntent runs off the
            // main thread. An IOException leaves the token null, which ends the method below.
            registrationToken = instanceID.getToken(getString(R.string.gcm_defaultSenderId),
                    Deobfuscator.getString(94), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The token itself is a credential and is not written to the log
        Log.e(Deobfuscator.getString(95), registrationToken != null ? "token received" : "no token");
        if (registrationToken == null) {
            return;
        }

        // Get the date and time when this device is registered
        String datetime = getTime();

        // Now register this device on the remote server
        remoteData(Deobfuscator.getString(96), registrationToken, datetime);

        // Now subscribe this device to the topic
        GcmPubSub subscription = GcmPubSub.getInstance(this);
        // The subscription runs whatever the server replied, because remoteData reports failure
        // only through the log. A failed subscribe is printed and not retried in this pass.
        try {
            subscription.subscribe(registrationToken, Deobfuscator.getString(97), null);
        } catch (IOException e) {
            e.printStackTrace();
        }
	}

    /**
     * Formats the current moment with the pattern from index 98, in the device's default time zone
     * and locale, and logs the result before returning it.
     */
    private String getTime() {
        Calendar c = Calendar.getInstance();
        SimpleDateFormat dateformat = new SimpleDateFormat(Deobfuscator.getString(98));
        String datetime = dateformat.format(c.getTime());
        Log.e(Deobfuscator.getString(99), datetime);
        return datetime;
    }

    /**
     * Sends the registration and clears the flag only on the expected reply; any other outcome
     * leaves the preferences untouched.
     */
    private void remoteData(String appid, String insid, String time) {
        try{
            // Registration request carrying the app id, the token and the time
            String url = Deobfuscator.getString(100)+appid+Deobfuscator.getString(101)+insid+Deobfuscator.getString(102)+time;
            // Null here means executeHttpGet caught an error.
            jsonStr = executeHttpGet(url);
            Log.e(Deobfuscator.getString(103), Deobfuscator.getString(104) + jsonStr);
            if (jsonStr != null) {
                JSONObject jsonObj = new JSONObject(jsonStr);
                if (jsonObj != null) {
                    // getString throws JSONException when the key is absent; the catch below
                    // prints it and the flag keeps its value.
                    String msg = jsonObj.getString(Deobfuscator.getString(105));
                    // Trimming drops the NL that executeHttpGet appends after the last line, so a
                    // one-line reply can still match exactly.
                    if(msg.trim().equals(Deobfuscator.getString(106))){
                        SharedPreferences.Editor editor = settings.edit();
                        editor.putBoolean(Deobfuscator.getString(107), false);
                        // commit writes synchronously, so the value is stored before the service
                        // finishes.
                        editor.commit();
                    }else{
                        Log.e(Deobfuscator.getString(108), Deobfuscator.getString(109));
                    }
                } else {
                    Log.e(Deobfuscator.getString(110), Deobfuscator.getString(111));
                }
            } else {
                Log.e(Deobfuscator.getString(112), Deobfuscator.getString(113));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the whole response body, whatever the status code, or null if anything from parsing
     * the URI to reading the body throws.
     */
    private String executeHttpGet(String url) {
        String page = null ;
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        HttpClient client = new DefaultHttpClient();
        try {
            client.getParams().setParameter(Deobfuscator.getString(114), Deobfuscator.getString(115));
            HttpGet request = new HttpGet();
            // new URI throws on characters it rejects; the catch below handles that and the method
            // returns null.
            request.setURI(new URI(url));
            HttpResponse response = client.execute(request);
            BufferedReader in = new BufferedReader(new InputStreamReader(response.getEntity().getContent()));
            StringBuffer sb = new StringBuffer(Deobfuscator.getString(116));
            String line = Deobfuscator.getString(117);
            String NL = System.getProperty(Deobfuscator.getString(118));
            // readLine strips line ends, so NL is added back after every line, including the last.
            while ((line = in.readLine()) != null) {
                sb.append(line + NL);
            }
            in.close();
            page = sb.toString();
        } catch (Exception e) {
            Log.e(Deobfuscator.getString(119),Deobfuscator.getString(120)+e);
        } finally {
            // Closes the connection, and with it the response stream, on every path.
            client.getConnectionManager().shutdown();
        }
        return page;
    }

}
