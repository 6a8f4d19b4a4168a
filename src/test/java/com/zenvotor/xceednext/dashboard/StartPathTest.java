/*
 * Covers the app's start path: the splash on first start, push-token registration, sign-in input
 * checks, remembered credentials, and the hub with its menus. Each test boots a fresh device
 * against the server's restored seed and plays steps, each one settled before the next. The
 * assertions read the current activity, toasts, shared preferences and the tokens the server
 * holds.
 */
package com.zenvotor.xceednext.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.KPI.kpi_mainmenu;
import com.zenvotor.xceednext.dashboard.Task.TaskMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import device.Device;
import server.Users;

@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

    @Test
    public void firstStartRegistersTokenOnceThenSplashOpensHubForSignedInUser() {
        Device d = Device.boot();
        d.step("wait 2500");
        assertTrue(d.activity() instanceof LoginActivity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(d.activity());
        // After the splash, the token that was sent is kept in the default preferences and is the
        // only token the server holds.
        assertTrue(prefs.getBoolean("sentTokenToServer", false));
        assertEquals(Collections.singletonList(prefs.getString("generated_token", "")), Users.tokens());

        // "start FirstActivity" launches the splash again over the hub, as a later app start
        // would; with a user signed in it goes to the hub and registers no second token.
        d.steps("type username bob", "type password bob123", "click signin", "start FirstActivity", "wait 2500");
        assertTrue(d.activity() instanceof MainActivity);
        assertEquals(1, Users.tokens().size());
        String hub = d.screen();
        assertTrue(hub, hub.contains("title MyTextView: \"Preventive Maintenance\"")
                && hub.contains("total MyTextView: \"Total Workorder :  50\"") && hub.contains("closed MyTextView: \"Closed Workorder : 10\""));

        d.step("click linear");
        assertTrue(d.activity() instanceof TaskMainMenu);
        d.steps("back", "click kpi");
        assertTrue(d.activity() instanceof kpi_mainmenu);
    }

    @Test
    public void withoutPlayServicesSplashToastsAndStays() {
        // Booting without the Play-services package makes the splash stop with a toast instead of
        // moving on.
        Device d = Device.boot(false);
        d.step("wait 2500");
        assertEquals("Notification not Supported \n for this device..", d.toast());
        assertTrue(d.activity() instanceof FirstActivity);
    }

    @Test
    public void signInChecksInputRemembersUserAndRemovesAnOpenSession() {
        Device d = Device.boot();
        d.steps("wait 2500", "click signin");
        assertEquals("Enter Username", d.toast());
        d.steps("type username alice", "click signin");
        assertEquals("Enter Password", d.toast());
        // The network is off only for this click; Device keeps the network it switched off and
        // restores it with "network on".
        d.steps("type password alice123", "network off", "click signin", "network on");
        assertEquals("no internet connection", d.toast());
        d.steps("type password 0wrong1", "click signin");
        assertEquals("Invalid Login ", d.toast());

        // without the phone-state permission, sign in asks for it
        shadowOf(d.activity().getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        d.steps("type password alice123", "click signin");
        assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(d.activity()).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(d.activity().getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        // Ticking remember me before signing in makes the login screen refill the name, the
        // password and the tick once the hub is left with back.
        d.steps("type password alice123", "click saveLoginCheckBox", "click signin");
        assertEquals("Login Sucessfully", d.toast());
        assertTrue(d.activity() instanceof MainActivity);
        // The user id returned by the server is kept in the "Login" preferences; it is the value
        // other tests pass as the USERID extra.
        assertEquals("4", d.activity().getSharedPreferences("Login", Context.MODE_PRIVATE).getString("UserID", ""));

        d.step("back");
        assertTrue(d.activity() instanceof LoginActivity);
        // The remembered name comes back upper-cased, though it was typed in lower case.
        assertEquals("ALICE", ((TextView) d.activity().findViewById(R.id.username)).getText().toString());
        assertEquals("alice123", ((TextView) d.activity().findViewById(R.id.password)).getText().toString());
        assertTrue(((CheckBox) d.activity().findViewById(R.id.saveLoginCheckBox)).isChecked());

        // alice's session from the sign-in above is still open on the server
        d.step("click signin");
        // Signing in while the server still holds a session shows a dialog that offers to remove
        // it; after the removal the same click signs in.
        assertTrue(d.screen().contains("Technician User already logged in"));
        d.step("click \"Remove Session\"");
        assertEquals("Session has been removed successfully", d.toast());
        d.step("click signin");
        assertTrue(d.activity() instanceof MainActivity);

        // a sign-in with remember me unticked keeps no password and fills nothing in next time
        d.steps("back", "type username bob", "type password bob123", "click saveLoginCheckBox", "click signin", "back");
        SharedPreferences login = d.activity().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        // Neither spelling of a password key is kept in "mypref".
        assertFalse(login.contains("password") || login.contains("Password"));
        assertEquals("", ((TextView) d.activity().findViewById(R.id.password)).getText().toString());
        assertFalse(((CheckBox) d.activity().findViewById(R.id.saveLoginCheckBox)).isChecked());
    }
}
