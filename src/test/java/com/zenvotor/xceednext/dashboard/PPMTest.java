/*
 * Drives the preventive-maintenance work-order screens end to end through Device. Each boot
 * restores the server to its seed, so every test starts from the same data. A test signs in a
 * seeded user (the password is the name plus "123") and opens the PPM inbox from the task menu. It
 * then plays clicks, typing and list picks, and after each step has settled it checks view texts,
 * toasts and the current activity. Switching users goes back through the task menu and hub to the
 * sign-in screen.
 */
package com.zenvotor.xceednext.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.Activity.PPMRegisterComplaintAct;
import com.zenvotor.xceednext.dashboard.Task.TaskInboxPPM;
import com.zenvotor.xceednext.dashboard.Task.TaskMainMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import device.Device;

/** The PPM jobs (issue 5) through the device: inbox, approval chain, final step, history. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class PPMTest {

    /** From the splash or the sign-in screen: signs in and opens the task menu. */
    private static void signIn(Device d, String user) {
        // After the sign-in click, "click linear" taps the hub tile that opens the task menu; each
        // step settles the looper and background requests before the next one runs.
        d.steps("type username " + user, "type password " + user + "123", "click signin", "click linear");
    }

    /** From the PPM inbox back to the sign-in screen (task menu, hub, sign-in), then in as another user. */
    private static void switchTo(Device d, String user) {
        d.steps("back", "back", "back");
        signIn(d, user);
    }

    /**
     * Boots a new device and lets 2500 ms of device clock pass so the splash moves on to sign-in,
     * then signs in and opens the PPM inbox.
     */
    private static Device inbox(String user) {
        Device d = Device.boot();
        d.step("wait 2500");
        signIn(d, user);
        d.step("click iv_ppm");
        return d;
    }

    /**
     * Reads a view of the current activity as text; it fails with a cast or null error if the id
     * is not a TextView on that screen.
     */
    private static String text(Device d, int id) {
        return ((TextView) d.activity().findViewById(id)).getText().toString();
    }

    @Test
    public void inboxShowsApprovalsAndHistoryAndBackGoesToTaskMenu() {
        Device d = Device.boot();
        d.step("wait 2500");
        signIn(d, "alice");
        // The task menu shows the pending PPM count before the inbox is opened, and the seed gives
        // this user two.
        assertEquals("2", text(d, R.id.tv_ppmcount));
        d.step("click iv_ppm");
        // screen() lists each visible text as idName, class name and quoted text, which is the
        // form the sender check below matches.
        String approvals = d.screen();
        assertTrue(approvals, approvals.contains("Air Handling Unit 1 - Quarterly") && approvals.contains("Main Distribution Board - Monthly"));
        assertTrue(approvals.contains("tv_Sendfrom AppCompatTextView: \"Dave\""));
        // Picking tab 1 moves the inbox's pager straight to the history page, without a smooth
        // scroll.
        d.step("pick taskinboxtab 1");
        String history = d.screen();
        assertTrue(history, history.contains("PPM-WO-0503") && history.contains("Sent To    :") && history.contains("Bob"));
        d.step("back");
        assertTrue(d.activity() instanceof TaskMainMenu);
    }

    @Test
    public void approveSendsTheWorkOrderToTheChosenApprover() {
        Device d = inbox("alice");
        // Opens the first pending work order; its man-hours text follows from the supervisor's
        // times (09:15 to 14:45 is 5 hours and 30 minutes).
        d.step("pick rc_closecount 0");
        assertEquals("PPM-WO-0501", text(d, R.id.tv_wono_ppmhome));
        assertEquals("2 Hours", text(d, R.id.tv_sladuration_ppmhome));
        assertEquals("2 day", text(d, R.id.tv_duedate_ppmhome));
        assertEquals("09:15", text(d, R.id.tv_spvisorstarttime_ppmhome));
        assertEquals("14:45", text(d, R.id.tv_spvisorendtime_ppmhome));
        assertEquals("5 hours and 30 minutes", text(d, R.id.tv_supervisoruthours_ppmhome));
        // The dialog refuses to send until an approver is ticked, and then until remarks are
        // typed; each refusal only toasts and leaves the dialog open.
        d.steps("click approval", "click btn_dialog");
        assertEquals("  Select UserName!", d.toast());
        d.steps("click checkBox1", "click btn_dialog");
        assertEquals(" please give remarks!", d.toast());
        d.steps("type remarks_app Checked on site", "click btn_dialog");
        assertEquals("Approved successfully", d.toast());
        // The sent payload goes under the app's own files directory, named after the work order,
        // and nothing is written to shared storage.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Xceed_recko").exists());
        assertTrue(new File(d.activity().getFilesDir(), "Xceed_recko/PPM-WO-0501 Approvejson.txt").exists());
        assertTrue(d.activity() instanceof TaskInboxPPM);
        // After approval the app is back on the inbox with the item gone, and the task menu count
        // drops from 2 to 1.
        assertFalse(d.screen().contains("Air Handling Unit 1"));
        d.step("back");
        assertEquals("1", text(d, R.id.tv_ppmcount));
        d.steps("back", "back");
        // The chosen approver now has the item with the remarks and the sender's name, which
        // brings his count to 2.
        signIn(d, "bob");
        assertEquals("2", text(d, R.id.tv_ppmcount));
        d.step("click iv_ppm");
        String bob = d.screen();
        assertTrue(bob, bob.contains("Air Handling Unit 1 - Quarterly") && bob.contains("Checked on site") && bob.contains("Alice"));
    }

    @Test
    public void lastLevelClosesTheWorkOrderThroughTheFinalDialog() {
        Device d = inbox("carol");
        d.steps("pick rc_closecount 0", "click approval");
        // At the last approval level the dialog is titled "Final Approve" and shows no approver
        // list, so only remarks are checked before sending.
        assertTrue(d.screen().contains("tv_final AppCompatTextView: \"Final Approve\""));
        d.step("click btn_dialog");
        assertEquals(" please give remarks!", d.toast());
        d.steps("type remarks_app Done", "click btn_dialog");
        assertTrue(ShadowToast.showedToast("Approve success"));
        assertTrue(d.activity() instanceof TaskInboxPPM);
        assertFalse(d.screen().contains("Chiller Unit 2"));
        d.step("back");
        // With no pending work orders left, the task menu hides the count instead of showing zero.
        assertEquals(View.GONE, d.activity().findViewById(R.id.tv_ppmcount).getVisibility());
    }

    @Test
    public void rejectMovesOnToTheNextLevelOrClosesAtTheLast() {
        Device d = inbox("bob");
        // A rejection below the last level still needs an approver, and the ticked one gets the
        // item next.
        d.steps("pick rc_closecount 0", "click reject", "click checkBox1", "type remarks_app Redo the seals", "click btn_dialog");
        assertTrue(ShadowToast.showedToast("Rejected successfully"));
        switchTo(d, "carol");
        assertEquals("2", text(d, R.id.tv_ppmcount));
        // At the last level the reject dialog needs only remarks, closes the work order and shows
        // its own toast text.
        d.steps("click iv_ppm", "pick rc_closecount 0", "click reject", "type remarks_app Not acceptable", "click btn_dialog");
        assertTrue(ShadowToast.showedToast("Reject success"));
        assertTrue(d.activity() instanceof TaskInboxPPM);
    }

    @Test
    public void historyOpensTheWorkOrderWithoutButtonsAndUnknownIdsShowNothing() {
        Device d = inbox("alice");
        // A quoted click finds the view by its visible text, here the history row's work-order
        // number.
        d.steps("pick taskinboxtab 1", "click \"PPM-WO-0503\"");
        assertEquals("PPM-WO-0503", text(d, R.id.tv_wono_ppmhome));
        assertEquals("2 Days", text(d, R.id.tv_sladuration_ppmhome));
        assertEquals("4 hours", text(d, R.id.tv_supervisoruthours_ppmhome));
        assertEquals("Work verified on site", text(d, R.id.tv_supervisorapproval_ppmhome));
        // A work order opened from history has its approve button gone.
        assertEquals(View.GONE, d.activity().findViewById(R.id.approval).getVisibility());
        // Starting the activity directly with string extras for an id the server does not know
        // leaves the fields empty and only toasts.
        d.step("start Activity.PPMRegisterComplaintAct USERID=4 CompIDPK=999 SessionID=2");
        assertTrue(d.activity() instanceof PPMRegisterComplaintAct);
        assertEquals("No recodes found for selected asset map. ", d.toast());
        // a work order the supervisor has not started: no man-hours, no start or end time
        d.step("start Activity.PPMRegisterComplaintAct USERID=4 CompIDPK=505 SessionID=2");
        // Joining the five fields with commas lets one failing assert show them all; only the
        // work-order number is filled.
        assertEquals("PPM-WO-0505,,,,", text(d, R.id.tv_wono_ppmhome) + "," + text(d, R.id.tv_sladuration_ppmhome) + ","
                + text(d, R.id.tv_spvisorstarttime_ppmhome) + "," + text(d, R.id.tv_spvisorendtime_ppmhome) + ","
                + text(d, R.id.tv_supervisoruthours_ppmhome));
    }
}
