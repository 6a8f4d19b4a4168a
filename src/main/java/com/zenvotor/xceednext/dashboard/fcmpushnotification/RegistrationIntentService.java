/*
 * Runs on the IntentService worker thread. It fetches the Firebase token, stores it in the default
 * shared preferences, posts it to the registration address and waits for the reply. The sent flag
 * is set true only after that wait returns. Any exception on the way, including a failed request
 * surfacing from the future, sets the flag false instead.
 */
package com.zenvotor.xceednext.dashboard.fcmpushnotification;

import android.app.IntentService;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.firebase.iid.FirebaseInstanceId;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Gets this install's push token, posts it to the server and then tells the splash screen
 * ("registrationComplete"), also when that failed; sentTokenToServer says which.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    /**
     * A receiver waiting for completion must register for this exact action string on
     * LocalBroadcastManager.
     */
    private static final String REGISTRATION_COMPLETE = "registrationComplete";
    private static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";
    private static final String GENERATED_TOKEN = "generated_token";

    public RegistrationIntentService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        try {
            String token = FirebaseInstanceId.getInstance().getToken();
            Log.i(TAG, "FCM Registration Token: " + token);
            // commit() writes synchronously, and the token is stored before the post, so it is
            // kept even when sending fails.
            sharedPreferences.edit().putString(GENERATED_TOKEN, token).commit();

            sendRegistrationToServer(token);
            // Reached only after sendRegistrationToServer returned without throwing.
            sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, true).commit();
        } catch (Exception e) {
            Log.i(TAG, "Failed to complete token refresh", e);
            sharedPreferences.edit().putBoolean(SENT_TOKEN_TO_SERVER, false).commit();
        }
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent(REGISTRATION_COMPLETE));
    }

    /**
     * Posts {"Token": token}; runs on the service's worker thread, so it waits for the reply.
     */
    private void sendRegistrationToServer(String token) throws Exception {
        JSONObject request = new JSONObject();
        request.put("Token", token);
        final String requestBody = request.toString();

        // One future serves as both the success and the error listener; get() below returns the
        // body or throws ExecutionException carrying the VolleyError.
        RequestFuture<String> future = RequestFuture.newFuture();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, new ServiceURL().GetFCMTokenRegistration_URL(), future, future) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }

            @Override
            public String getBodyContentType() {
                // Declares the JSON body that getBody encodes as UTF-8.
                return "application/json; charset=utf-8";
            }
        };
        MyVolleySingleton.getMyVolleySingletonInstance(this).addRequestQueue(stringRequest);
        // Blocks until Volley delivers; calling this on the main thread, where Volley delivers
        // replies, would hang.
        Log.i(TAG, "FCMTokenRegistration: " + future.get());
    }
}
