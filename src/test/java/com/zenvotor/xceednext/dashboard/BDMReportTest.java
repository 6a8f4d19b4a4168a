/*
 * Drives the BDM filter screen and the check list through the UI against stub servers. Each BDM
 * test boots fresh and signs in through menu, then opens picker dialogs whose list is read through
 * list, so list must follow the step that opens a dialog. The tests cover paging, search and
 * multi-select ticks in the pickers, a failed page request, the hand-over to the report tabs and
 * back, and the check list with rows, with none, and with no server.
 */
package com.zenvotor.xceednext.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.TabLayout;
import android.widget.ListView;

import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.zenvotor.xceednext.dashboard.Activity.CheckActivity;
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.BDM.BDMMainMenu;
import com.zenvotor.xceednext.dashboard.BDM.BDM_Tab;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import device.Device;
import server.Check;
import server.StubServer;

/** The BDM report filter from the hub, and the check list, against the server stand-ins' seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class BDMReportTest {

    private static Device menu() {
        Device d = Device.boot();
        // Signs in with the seeded credentials and taps the BDM tile, leaving the BDM filter
        // screen in front.
        d.steps("wait 2500", "type username alice", "type password alice123", "click signin", "click bdm");
        return d;
    }

    private static ListView list() {
        // Reads the most recently shown dialog, so it must be called after the step that opens the
        // picker.
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.List_custom_dialog);
    }


    @Test
    public void filterFromHubToReportTabsAndBack() {
        Device d = menu();
        assertTrue(d.activity() instanceof BDMMainMenu);
        d.steps("click card_view_customer", "pick List_custom_dialog 10"); // the end of page one brings page two
        assertTrue(d.screen(), d.screen().contains("txt_customername MyTextView: \"Khalid Trading\""));
        d.steps("click card_view_customer", "type Etx_custom_dialog_search a", "pick List_custom_dialog 10"); // search's page two
        assertTrue(d.screen(), d.screen().contains("txt_customername MyTextView: \"Lagoon Resorts\""));
        d.steps("click card_locationgroupname", "type Etx_custom_dialog_search mar", "click multi_check", "click btn_dialog_add");
        assertTrue(d.screen(), d.screen().contains("txt_locationgroupname MyTextView: \"1 items checked\""));
        d.step("click card_locationgroupname"); // Marina comes ticked: untick it, redraw the rows, add
        // getChildAt counts rows on screen, not adapter positions, so this is the third visible
        // row; invalidateViews then makes every visible row redraw from the adapter.
        list().getChildAt(2).findViewById(R.id.multi_check).performClick();
        list().invalidateViews();
        d.steps("wait 100", "click btn_dialog_add");
        // With the only tick removed, the screen dump must no longer list txt_locationgroupname at
        // all.
        assertFalse(d.screen(), d.screen().contains("txt_locationgroupname"));
        d.steps("click card_divisions", "click multi_check", "click btn_dialog_add", "click card_disciplines");
        String s = d.screen(); // only the ticked division's disciplines
        assertTrue(s, s.contains("\"HVAC\"") && !s.contains("\"Painting\""));
        d.step("click \"HVAC\"");
        assertTrue(d.screen(), d.screen().contains("txt_disciplinename MyTextView: \"HVAC\""));
        // The picker's month argument is zero-based: month 2 with day 9 shows as 9/3 in the label,
        // which reads day/month/year.
        d.step("click txt_fromdate");
        ((DatePickerDialog) d.activity().getFragmentManager().findFragmentByTag("Datepickerdialog")).onDayOfMonthSelected(2026, 2, 9);
        d.step("click mdtp_ok");
        assertTrue(d.screen(), d.screen().contains("txt_fromdate MyTextView: \"9/3/2026\""));
        d.step("click btn_go_bdm");
        assertTrue(d.activity() instanceof BDM_Tab);
        // The filter screen has handed over to the report activity, which must offer 15 tabs.
        assertEquals(15, ((TabLayout) d.activity().findViewById(R.id.tab_layout_bdm)).getTabCount());
        d.step("back");
        assertTrue(d.activity() instanceof BDMMainMenu);
        d.step("back");
        assertTrue(d.activity() instanceof MainActivity);
    }

    @Test
    public void failedPageRequestIsToldAndTheNextScrollAsksAgain() {
        Device d = menu();
        d.step("click card_view_customer");
        // the server stand-in goes away, so the next page fails; reset() starts it again
        StubServer.stop();
        // Scrolling to row 10 asks for the next page, and that request fails because the server is
        // down.
        list().setSelection(10);
        d.settle();
        assertEquals("Cannot connect to Internet...Please check your connection!", d.toast());
        StubServer.reset();
        // After reset, the same row fetches page two, so the earlier failure does not block a
        // retry.
        d.step("pick List_custom_dialog 10");
        assertTrue(d.screen(), d.screen().contains("txt_customername MyTextView: \"Khalid Trading\""));
    }

    @Test
    public void searchWithoutMatchEmptiesMultiSelectList() {
        Device d = menu();
        d.steps("click card_divisions", "type Etx_custom_dialog_search zz");
        // A search with no match leaves an adapter with zero rows rather than the previous list.
        assertEquals(0, list().getAdapter().getCount());
    }

    @Test
    public void checkListShowsTheTableRows() {
        Device d = Device.boot();
        // Sets the mypref preference before the activity starts, so the list is fetched from
        // Check.URL.
        d.steps("pref mypref CheckURL " + Check.URL, "start Activity.CheckActivity");
        String s = d.screen();
        assertTrue(s, s.contains("txt_item_id AppCompatTextView: \"2\"") && s.contains("\"Emergency lighting check\""));
        d.steps("type autotext fire", "type autotext"); // the cleared box loads the list again
        s = d.screen();
        // The reloaded list must show the rows again without any toast.
        assertTrue(s, s.contains("\"Emergency lighting check\"") && !s.contains("toast"));
    }

    @Test
    public void checkListEmptyTableOrNoServer() {
        Device d = Device.boot();
        // With the rows cleared, the fetch returns an empty table: the test expects the "No Data
        // Available" toast and no rows, while the activity stays open.
        Check.rows.clear();
        d.steps("pref mypref CheckURL " + Check.URL, "start Activity.CheckActivity");
        assertTrue(d.activity() instanceof CheckActivity);
        assertEquals("No Data Available", d.toast());
        assertFalse(d.screen().contains("txt_item_id"));
        d.steps("pref mypref CheckURL http://127.0.0.1:9/connect.php", "start Activity.CheckActivity"); // nothing listens
        assertEquals("Error from server", d.toast());
    }
}
