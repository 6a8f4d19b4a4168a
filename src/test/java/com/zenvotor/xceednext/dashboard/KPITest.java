/*
 * Tests the KPI filter screen and the report tabs it opens, driven through the UI against the stub
 * server. Helpers sign in, reach the picker list of the latest dialog, scroll it to its end, stop
 * or restart the server, set dates relative to today and switch tabs. The tests cover paging,
 * search and multi-select in the pickers, the refusal messages of the search button, and the
 * values the report tabs show for one seeded filter.
 */
package com.zenvotor.xceednext.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import device.Device;
import server.StubServer;

/** KPI filters (kpi_mainmenu) and the KPI report tabs, against the server stand-in's seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class KPITest {

    /** Signed in, on the KPI filter screen opened from the hub's KPI tile. */
    private static Device menu() {
        Device d = Device.boot();
        d.steps("wait 2500", "type username alice", "type password alice123", "click signin", "click kpi");
        return d;
    }

    private static ListView list() {
        return (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.List_custom_dialog);
    }

    private static void scrollToEnd(Device d) {
        // Selecting the last row is what makes the list ask for its next page; the short wait lets
        // that request land before counts are read.
        list().setSelection(list().getCount() - 1);
        d.step("wait 100");
    }

    /** Takes the server stand-in down (a later reset starts it again), or starts it from its seed. */
    private static void server(boolean up) {
        if (up) {
            StubServer.reset();
        } else {
            StubServer.stop();
        }
    }

    /** Sets a date through the date picker that the From or To card opens. */
    private static void date(Device d, String card, int daysAgo) {
        // Calendar arithmetic rolls over month and year, so the 2nd of a month minus 2 days lands
        // on the last day of the previous month.
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // Locale.US keeps the yyyy-MM-dd text in ASCII digits whatever the device locale is.
        d.steps("click " + card, "day " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime()), "click mdtp_ok");
    }

    /**
     * Passing false jumps straight to tab n without smooth scrolling, and settle then lets the
     * tab's content load.
     */
    private static void tab(Device d, int n) {
        ((ViewPager) d.activity().findViewById(R.id.viewpager)).setCurrentItem(n, false);
        d.settle();
    }

    @Test
    public void pickersListPageFilterAndFillLabels() {
        Device d = menu();
        d.step("click card_view_customer");
        // The first page holds 10 rows; after one failed page and one good page the list holds 12.
        assertEquals(10, list().getAdapter().getCount());
        // Taken before paging and searching; the test expects the same count at the end, so these
        // requests must not leave extra Volley threads behind.
        int threads = Device.volleyThreads();
        // a page that fails is told and asked for again on the next scroll
        server(false);
        scrollToEnd(d);
        assertEquals("Cannot connect to Internet...Please check your connection!", d.toast());
        server(true);
        scrollToEnd(d);
        assertEquals(12, list().getAdapter().getCount());
        d.step("type Etx_custom_dialog_search a");
        scrollToEnd(d);
        // With search text "a" the fully paged list holds 11 rows, and "al noor" narrows it to 1.
        assertEquals(11, list().getAdapter().getCount());
        d.steps("type Etx_custom_dialog_search al noor");
        assertEquals(1, list().getAdapter().getCount());
        assertEquals(threads, Device.volleyThreads());
        d.steps("click \"Al Noor Holdings\"", "click card_contractname", "click \"Al Noor HQ FM\"");
        assertTrue(d.screen(), d.screen().contains("txt_contractname MyTextView: \"Al Noor HQ FM\""));
        // a multi-select list keeps its earlier pages: tick one row of page 1 and one of page 2
        d.steps("click card_locations", "click multi_check");
        scrollToEnd(d);
        assertEquals(12, list().getAdapter().getCount());
        // After the scroll, the last visible row comes from page two, so together with the first
        // tick this gives two checked rows across pages.
        list().getChildAt(list().getChildCount() - 1).findViewById(R.id.multi_check).performClick();
        d.step("click btn_dialog_add");
        assertTrue(d.screen(), d.screen().contains("mytxt_location_name MyTextView: \"2 items checked\""));
        d.steps("click card_divisions", "type Etx_custom_dialog_search zz");
        assertEquals(0, list().getAdapter().getCount());
        d.step("click btn_dialog_close");
        // Only checks that the From card opens the picker tagged Datepickerdialog; no date is set.
        d.step("click cardview_fromtime");
        assertNotNull(d.activity().getFragmentManager().findFragmentByTag("Datepickerdialog"));
        d.steps("back", "back");
        assertEquals("MainActivity", d.activity().getClass().getSimpleName());
    }

    @Test
    public void searchRefusesBadFiltersAndReportsNoRecord() {
        Device d = menu();
        // A To date of yesterday is refused as invalid. With today, the date check passes and the
        // search then asks for a location group, or a customer and contract.
        date(d, "cardview_totime", 1);
        d.step("click btn_search");
        assertEquals("invalid date selection", d.toast());
        date(d, "cardview_totime", 0);
        d.step("click btn_search");
        assertEquals("Select a Location group or Customer and Contract", d.toast());
        d.steps("click card_view_customer", "click \"Bayside Properties\"", "click btn_search");
        assertEquals("Select a contract", d.toast());
        d.steps("click card_contractname", "click \"Bayside Towers FM\"", "click card_locations", "click multi_check",
                "click btn_dialog_add", "click btn_search");
        // Bayside with a ticked location passes every check, but the server returns nothing for
        // it.
        assertEquals("No Record found", d.toast());
        // after a customer was cleared, a tapped location group alone is enough (the customer's locations go too)
        d.steps("click btn_customer_clear", "click card_locationgroupname", "click \"Downtown\"", "click btn_search");
        tab(d, 1);
        assertTrue(d.screen(), d.screen().contains("ResponceTime_Total MyTextView: \"Total: 2\""));
    }

    @Test
    public void reportShowsWhatTheServerComputed() {
        Device d = menu();
        // From nine days ago; the totals below are what the stub server returns for this window
        // and Al Noor's contract.
        date(d, "cardview_fromtime", 9);
        d.steps("click card_view_customer", "click \"Al Noor Holdings\"", "click card_contractname",
                "click \"Al Noor HQ FM\"", "click card_locations", "click multi_check");
        scrollToEnd(d);
        assertEquals(12, list().getAdapter().getCount());
        // a location ticked, then unticked again, filters nothing
        d.steps("click btn_dialog_add", "click card_locations", "click multi_check", "click btn_dialog_add", "click btn_search");
        tab(d, 1);
        assertTrue(d.screen(), d.screen().contains("ResponceTime_Total MyTextView: \"Total: 7\"")
                && d.screen().contains("ResponceTime_Compliance MyTextView: \"71%\""));
        tab(d, 2);
        assertTrue(d.screen(), d.screen().contains("txt_total_asset_count MyTextView: \"5\""));
        tab(d, 3);
        assertTrue(d.screen(), d.screen().contains("ppm_materialcost MyTextView: \"370.00\""));
        tab(d, 5);
        // Each click opens the next level of the tree (contract, location, building, division)
        // until the discipline rows appear.
        d.steps("click node_value_ppmcontract", "click node_value_ppmlocation", "click node_value_ppmbuilding",
                "click node_value_ppmdivision");
        assertTrue(d.screen(), d.screen().contains("node_value_ppmdiscipline AppCompatTextView: \"Painting\""));
        tab(d, 7);
        // The seven-day label must start with the day six days before now in d MMM form, so the
        // window ends today.
        assertTrue(d.screen(), d.screen().contains("txt_ppmmanhour_last_seven MyTextView: \""
                + new SimpleDateFormat("d MMM", Locale.ENGLISH).format(new Date(System.currentTimeMillis() - 6 * 86400000L))));
        d.step("back");
        assertEquals("kpi_mainmenu", d.activity().getClass().getSimpleName());
    }
}
