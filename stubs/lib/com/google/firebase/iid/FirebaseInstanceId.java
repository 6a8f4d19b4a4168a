// Stand-in for Firebase's com.google.firebase.iid.FirebaseInstanceId (its token comes from Google's
// servers, not reachable here): hands out one random token per install, kept in its own preferences.
package com.google.firebase.iid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final String PREFS = "com.google.firebase.iid";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseInstanceId instance = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return instance;
    }

    /** This install's token; made at the first call and the same from then on. */
    public synchronized String getToken() {
        SharedPreferences prefs = currentApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        // A token always exists here; the library's getToken returns null until one is fetched.
        if (token == null) {
            token = UUID.randomUUID().toString();
            prefs.edit().putString(KEY_TOKEN, token).commit();
        }
        return token;
    }

    /** The running application, as the framework knows it (no context is handed in). */
    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no running application", e);
        }
    }
}
