/*
 * Reads and writes string values in one private SharedPreferences file named "Androidwarriors".
 * The context is passed on each call rather than stored.
 */
package com.zenvotor.xceednext.dashboard.CommonClass;

import android.content.Context;
import android.content.SharedPreferences;

public class SessionManager {
    public SessionManager(Context context){
        // Each new SessionManager clears the stored SMS_OTP value to an empty string.
        setPreferences(context, CommonVariables.SMS_OTP, "");
    }
    public void setPreferences(Context context, String key, String value) {
        SharedPreferences preferences = context.getSharedPreferences("Androidwarriors", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit() writes synchronously, so a getPreferences call right after this sees the new
        // value.
        editor.commit();
    }

    public String getPreferences(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences("Androidwarriors", Context.MODE_PRIVATE);
        // A missing key also returns "", so an unset value looks the same as one cleared to an
        // empty string.
        return preferences.getString(key, "");
    }
}
