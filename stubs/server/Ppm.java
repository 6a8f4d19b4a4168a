// Server stand-in, area "ppm" (seed.json section "ppm"; names from "users" and "master"): the PPM
// work orders of form 135 -- the user's pending ones (INBOXDataPPM), the ones the user sent on or
// closed (SENTREJECTPPMDetails), a work order's details, and (Approvals) their approval through the
// form's hierarchy. Bdm answers the shared approval endpoints and INBOXCount and hands form 135 here
// (Bdm.ppm).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class Ppm extends Approvals {

    private static final String FORM = "135";

    public Ppm() {
        super("CreationAssetIDPK", "PPM Approval Completed", "PPM Reject Completed");
    }

    @Override
    protected void reset(JsonObject seed) {
        JsonObject ppm = seed.getAsJsonObject("ppm");
        JsonObject hierarchies = new JsonObject();
        hierarchies.add(FORM, ppm.getAsJsonArray("hierarchy"));
        load(seed, hierarchies, ppm.getAsJsonArray("workorders"), ppm.getAsJsonArray("history"), "workorder");
    }

    @Override
    protected String reply(String method, String name, List<String> args, String body) throws Exception {
        if (name.equals("TASK/INBOXDataPPM")) {
            return pending(args.get(0));
        } else if (name.equals("TASK/SENTREJECTPPMDetails")) {
            return sent(args.get(0));
        } else if (name.equals("TASK/HOMEPPMDetails")) {
            return home(args.get(1));
        }
        return super.reply(method, name, args, body);
    }

    @Override
    protected String form(JsonObject w) {
        return FORM;
    }

    /** Sending on keeps the approver's remarks for the next inbox. */
    @Override
    protected void passedOn(JsonObject w, JsonObject row) {
        w.addProperty("ApprovalRemarks", text(row, "Remarks"));
    }

    private String pending(String user) {
        JsonArray rows = new JsonArray();
        for (JsonObject w : items.values()) {
            String[] entry = inbox.get(id(w)).get(user);
            if (entry != null) {
                JsonObject row = new JsonObject();
                row.addProperty("Message", message(w, text(w, "ApprovalRemarks").equals("null") ? text(w, "SupRemarks") : text(w, "ApprovalRemarks")));
                row.addProperty("TransactionID", id(w));
                row.addProperty("SendFrmFistName", name(entry[1]));
                rows.add(row);
            }
        }
        return wrap("INBOXPPM", rows);
    }

    private String sent(String user) {
        JsonArray rows = new JsonArray();
        for (String[] h : history) {
            if (h[0].equals(user)) {
                JsonObject row = new JsonObject();
                row.addProperty("Message", message(items.get(h[1]), h[3]));
                row.addProperty("TransactionID", h[1]);
                row.addProperty("SendToFirstName", h[2]);
                rows.add(row);
            }
        }
        return wrap("SENTREJECTPPM", rows);
    }

    private String home(String id) {
        JsonObject w = items.get(id);
        JsonArray rows = new JsonArray();
        if (w != null) {
            rows.add(details(w));
        }
        return wrap("HOMEPPMDETAILS", rows);
    }

    /** Work order, equipment and frequency, contract, remarks (the app drops the remarks' last character). */
    private String message(JsonObject w, String remarks) {
        return text(w, "WorkOrder") + "</lable>" + text(w, "EquipmentName") + " - " + text(w, "FrequencyName") + "</lable>"
                + find("contracts", w.get("contract").getAsInt()).get("name").getAsString() + "</lable>" + remarks + ".";
    }
}
