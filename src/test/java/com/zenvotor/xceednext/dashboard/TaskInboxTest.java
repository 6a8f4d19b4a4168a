/*
 * Exercises the task menu, each section's complaint inbox, and the approve and reject dialogs
 * against the server's seed, which is restored on every boot. The helpers sign in and read views:
 * text() reports a hidden view as "(hidden)", rows() lists each laid-out inbox row as its number
 * and its sender or receiver, and pickerList() returns the approver list of the newest dialog.
 * Tests tick approvers, type remarks and send, then check toasts, files written, and how an item
 * moves between the pending and sent lists and from one user to another. Native graphics mode lets
 * the drawer test draw real frames and save a screenshot.
 */
package com.zenvotor.xceednext.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Environment;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.Activity.RegisterComplaintAct;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.Task.TaskInbox;
import com.zenvotor.xceednext.dashboard.Task.TaskInboxPPM;
import com.zenvotor.xceednext.dashboard.Task.TaskMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import device.Device;

/** Task menu, BDM inbox and complaint approvals, against the server stand-in's "bdm" seed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class TaskInboxTest {

    /** Signed in as that seeded user (password user + "123") and on the task menu. */
    private static Device menu(String user) {
        Device d = Device.boot();
        // The 2500 ms of device clock lets the splash pass on to the sign-in screen before any
        // typing.
        d.step("wait 2500");
        signIn(d, user);
        return d;
    }

    private static void signIn(Device d, String user) {
        // After signing in, "click linear" leaves the hub for the task menu.
        d.steps("type username " + user, "type password " + user + "123", "click signin", "click linear");
    }

    private static String text(Device d, int id) {
        View v = d.activity().findViewById(id);
        // Any visibility other than VISIBLE, whether INVISIBLE or GONE, reads as "(hidden)", so a
        // count the menu hides never reports its stale text.
        return v.getVisibility() == View.VISIBLE ? ((TextView) v).getText().toString() : "(hidden)";
    }

    /** "ComplaintNo sender/receiver" of each row of an inbox list. */
    private static List<String> rows(Device d, int list) {
        // Reads only the rows the RecyclerView has laid out as children, which is enough for these
        // short seeded lists; each row's two fields are joined with a space.
        RecyclerView rv = (RecyclerView) d.activity().findViewById(list);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            out.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_helpdesk)).getText() + " "
                    + ((TextView) rv.getChildAt(i).findViewById(R.id.tv_Sendfrom)).getText());
        }
        return out;
    }

    private static RecyclerView pickerList() {
        // The approver list lives in the latest dialog shown, the approve or reject dialog, not in
        // the activity.
        return (RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerview);
    }

    @Test
    public void taskMenuShowsServerCountsCachesThemAndOpensEachSection() {
        Device d = menu("alice");
        // The seed has no execution-without-material items, so the menu hides that count while the
        // other four show theirs.
        assertEquals(Arrays.asList("2", "1", "1", "(hidden)", "1"), Arrays.asList(text(d, R.id.tv_mat_analysiscount),
                text(d, R.id.tv_nomat_analysiscount), text(d, R.id.tv_mat_executioncount),
                text(d, R.id.tv_nomat_executioncount), text(d, R.id.helpdeskcount1)));
        // The counts are also cached in the app's database; the last row holds the latest set,
        // with the hidden count stored as 0.
        Cursor c = new DBAdapter(d.activity()).menuCount();
        assertTrue(c.moveToLast());
        assertEquals("2 1 1 0 1", c.getString(c.getColumnIndex("mat_analysiscount")) + " "
                + c.getString(c.getColumnIndex("nomat_analysiscount")) + " " + c.getString(c.getColumnIndex("mat_executioncount"))
                + " " + c.getString(c.getColumnIndex("nomat_executioncount")) + " " + c.getString(c.getColumnIndex("helpdesk_entry")));
        c.close();

        // Pairs of tile id and the section name that opening the inbox stores under the "Analysis"
        // preference.
        String[] tiles = {"iv_withmat_analysis", "AnalysisWithMat", "iv_withoutmat_analysis", "AnalysisWithOutMat",
                "iv_withmat_excution", "ExecutionWithMat", "iv_withoutmat_excution", "ExecutionWithOutMat",
                "iv_helpdesk", "HelpdeskEntry"};
        // Counts the live Volley network threads before the inboxes open, so the check after the
        // loop shows whether any new ones were started.
        int threads = Device.volleyThreads();
        for (int i = 0; i < tiles.length; i += 2) {
            d.step("click " + tiles[i]);
            assertTrue(d.activity() instanceof TaskInbox);
            // The session preference tells the shared TaskInbox which section it is showing.
            assertEquals(tiles[i + 1], new SessionManager(d.activity()).getPreferences(d.activity(), "Analysis"));
            d.step("back");
            assertTrue(d.activity() instanceof TaskMainMenu);
        }
        // each inbox's History list goes through the app's one request queue, starting no threads
        assertEquals(threads, Device.volleyThreads());
        d.step("click iv_ppm");
        assertTrue(d.activity() instanceof TaskInboxPPM);
        // The two backs go from the PPM inbox to the task menu, then to the hub.
        d.steps("back", "back");
        assertTrue(d.activity() instanceof MainActivity);
    }

    @Test
    public void inboxListsPendingAndSentItemsOfTheSection() {
        Device d = menu("alice");
        d.step("click iv_helpdesk");
        assertEquals(Collections.singletonList("CMP-0107 Admin"), rows(d, R.id.rc_opencount));
        assertEquals(Collections.singletonList("CMP-0106 Bob"), rows(d, R.id.rc_closecount));
        d.step("pick rc_opencount 0");
        assertTrue(d.activity() instanceof RegisterComplaintAct);
        assertEquals("CMP-0107", text(d, R.id.tv_code_home));
        d.steps("back", "back");
        assertTrue(d.activity() instanceof TaskMainMenu);
    }

    @Test
    public void approvalSendsTheItemToTheChosenApprover() {
        Device d = menu("alice");
        d.steps("click iv_withmat_analysis", "pick rc_opencount 0");
        // The date, customer, arrival time and the Approve button's text are joined into one
        // string so that a failure shows them all.
        assertEquals("01-12-2026 09:30 Al Noor Holdings 2026-12-02 14:00 Approve", text(d, R.id.tv_date_home) + " "
                + text(d, R.id.tv_customername_home) + " " + text(d, R.id.tv_arrival_home) + " " + text(d, R.id.approval));

        d.steps("click approval", "click btn_dialog");
        // This section offers one approver; sending with none ticked only toasts and leaves the
        // dialog open.
        assertEquals(1, pickerList().getChildCount());
        assertEquals(" Select UserName!", d.toast());
        d.steps("click checkBox1", "click btn_dialog");
        assertEquals(" please give remarks!", d.toast());
        d.steps("type remarks_app Go ahead", "click btn_dialog");
        assertTrue(ShadowToast.showedToast("Approved successfully"));
        // the sent payload is kept in the app's own files, not on shared storage
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Xceed").exists());
        assertTrue(new File(d.activity().getFilesDir(), "Xceed/CMP-0101 Approvejson.txt").exists());
        // After sending, the inbox reloads: the approved item leaves the pending list and shows in
        // the sent list with the approver's name, and the next seeded item takes its place.
        assertTrue(d.activity() instanceof TaskInbox);
        assertEquals(Collections.singletonList("CMP-0102 Admin"), rows(d, R.id.rc_opencount));
        assertEquals(Collections.singletonList("CMP-0101 Bob"), rows(d, R.id.rc_closecount));

        // Three backs lead from the inbox through the task menu and hub to sign-in; the approver
        // then finds the item there with the sender's name.
        d.steps("back", "back", "back");
        signIn(d, "bob");
        d.step("click iv_withmat_analysis");
        assertEquals(Collections.singletonList("CMP-0101 Alice"), rows(d, R.id.rc_opencount));
    }

    @Test
    public void rejectionGoesOnToTheApproverTickedAmongSeveral() {
        Device d = menu("alice");
        d.steps("click iv_withmat_excution", "pick rc_opencount 0", "click reject");
        // This item offers two approvers; "click checkBox1" would find the first match, so the
        // second row's box is clicked directly.
        assertEquals(2, pickerList().getChildCount());
        pickerList().getChildAt(1).findViewById(R.id.checkBox1).performClick();
        d.steps("type remarks_app Wrong pump", "click btn_dialog");
        assertTrue(ShadowToast.showedToast("Rejected successfully"));
        assertEquals(Collections.emptyList(), rows(d, R.id.rc_opencount));
        assertEquals(Collections.singletonList("CMP-0104 Carol"), rows(d, R.id.rc_closecount));
    }

    @Test
    public void finalLevelClosesTheItemAndHistoryOpensItReadOnly() {
        Device d = menu("alice");
        // At the last level the approve dialog reads "Final Approve"; cancelling it and opening
        // reject gives "Final Reject", which needs remarks but no approver.
        d.steps("click iv_withoutmat_analysis", "pick rc_opencount 0", "click approval");
        assertEquals("Final Approve", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_final)).getText());
        d.steps("click btn_dialog_cancel", "click reject", "click btn_dialog");
        assertEquals(" please give remarks!", d.toast());
        assertEquals("Final Reject", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_final)).getText());
        d.steps("type remarks_app Not needed", "click btn_dialog");
        assertTrue(ShadowToast.showedToast("Rejected successfully"));
        assertEquals(Collections.emptyList(), rows(d, R.id.rc_opencount));
        d.step("back");
        // With its only pending item closed, the section's count is hidden on the task menu.
        assertEquals("(hidden)", text(d, R.id.tv_nomat_analysiscount));

        // complaint from History: its details, closed, and no Approve/Reject
        d.steps("click iv_withoutmat_analysis", "pick rc_closecount 0");
        // Opened from the sent list, the closed complaint shows its status with both buttons
        // hidden.
        assertEquals("CMP-0103 Rejected (hidden) (hidden)", text(d, R.id.tv_code_home) + " " + text(d, R.id.tv_status_home)
                + " " + text(d, R.id.approval) + " " + text(d, R.id.reject));
    }

    @Test
    public void drawerVariantShowsTheComplaintAndOpensItsDrawer() {
        Device d = Device.boot();
        // Opens the drawer variant of the complaint screen directly; Device passes each extra as a
        // string.
        d.step("start Activity.RegisterComplaintAct_backup USERID=4 CompIDPK=107 SessionID=1");
        assertEquals("CMP-0107", text(d, R.id.tv_code_home));
        Toolbar toolbar = (Toolbar) d.activity().findViewById(R.id.toolbar);
        // Clicks each toolbar child that has a content description, and the check at the end shows
        // that this opens the drawer.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i).getContentDescription() != null) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // once the slide's time has passed, the shot's frame lets the drawer settle open
        d.steps("wait 500", "shot target/shots/complaint-drawer.png");
        assertTrue(((DrawerLayout) d.activity().findViewById(R.id.new_drawerLayout)).isDrawerOpen(GravityCompat.START));
    }
}
