/*
 * Checks the first launch: the app boots to its splash activity with the logo shown and leaves a
 * local database with exactly the expected tables. It then starts every activity the manifest
 * declares and requires each one to stay in front with a laid-out content view.
 */
package com.zenvotor.xceednext.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import device.Device;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void splashShowsAndDatabaseHoldsItsTables() {
        Device d = Device.boot();
        assertTrue(d.activity() instanceof FirstActivity);
        assertTrue(d.activity().findViewById(R.id.logo).isShown());

        SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
                .getDatabasePath("XceedNext.db").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        List<String> tables = new ArrayList<String>();
        // android_metadata and sqlite_sequence are created by Android and SQLite themselves, so
        // they are left out. Ordering by name fixes the list order, for example GlobalURL before
        // KPI and SLAManPow before SLAMatUtil, so a new table must be inserted in the expected
        // list at its sorted place.
        Cursor c = db.rawQuery("select name from sqlite_master where type = 'table' and name not in ('android_metadata', 'sqlite_sequence') order by name", null);
        while (c.moveToNext()) {
            tables.add(c.getString(0));
        }
        c.close();
        db.close();
        assertEquals(Arrays.asList("GlobalURL", "KPI", "SLAManHrs", "SLAManPow", "SLAMatUtil", "TaskMenuCount"), tables);
    }

    @Test
    public void everyActivityOfTheManifestOpens() throws Exception {
        Device d = Device.boot();
        String pkg = d.activity().getPackageName();
        for (ActivityInfo a : d.activity().getPackageManager().getPackageInfo(pkg, PackageManager.GET_ACTIVITIES).activities) {
            // the complaint and work-order screens are opened from an inbox row with these extras
            String extras = a.name.contains("RegisterComplaintAct")
                    ? (a.name.contains("PPM") ? " USERID=4 CompIDPK=501 SessionID=1" : " USERID=4 CompIDPK=101 SessionID=1") : "";
            // Strips the package and its dot, so
            // com.zenvotor.xceednext.dashboard.Activity.CheckActivity is started as
            // Activity.CheckActivity; this assumes every activity name begins with the package.
            d.step("start " + a.name.substring(pkg.length() + 1) + extras);
            // Fails if a different activity is in front after the start, such as one the started
            // activity opened.
            assertEquals(a.name, d.activity().getClass().getName());
            assertTrue(a.name, ((ViewGroup) d.activity().findViewById(android.R.id.content)).getChildCount() > 0);
        }
    }
}
