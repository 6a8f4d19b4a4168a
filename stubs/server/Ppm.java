// Server stand-in, area "ppm" (seed.json section "ppm"; names from "users" and "master"): the PPM
// work orders of form 135 -- the user's pending ones (INBOXDataPPM), the ones the user sent on or
// closed (SENTREJECTPPMDetails), a work order's details, and their approval through the form's
// hierarchy. Bdm answers the shared approval endpoints and INBOXCount and hands form 135 here
// (Bdm.ppm); the approval works as Bdm's: next level's approvers or the final marker at the last
// level, clearing the acting level's inbox, sending on to chosen approvers, final approval.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Ppm extends StubServer.Area {

    private static final String FORM = "135";

    private JsonObject master;
    private JsonArray levels;
    private final Map<String, String> names = new LinkedHashMap<String, String>();
    private final Map<String, JsonObject> workorders = new LinkedHashMap<String, JsonObject>();
    /** Per work order: user id -> {level index, sender user id} of the items in that user's inbox. */
    private final Map<String, Map<String, String[]>> inbox = new LinkedHashMap<String, Map<String, String[]>>();
    /** Per work order: {user id, level index} of the approver who last asked for the next level. */
    private final Map<String, String[]> acting = new LinkedHashMap<String, String[]>();
    /** Sent or closed items: {user id, work order id, first name sent to or "null", remarks}. */
    private final List<String[]> history = new ArrayList<String[]>();

    @Override
    protected void reset(JsonObject seed) {
        master = seed.getAsJsonObject("master");
        JsonObject ppm = seed.getAsJsonObject("ppm");
        levels = ppm.getAsJsonArray("hierarchy");
        names.clear();
        workorders.clear();
        inbox.clear();
        acting.clear();
        history.clear();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            names.put(u.getAsJsonObject().get("userId").getAsString(), u.getAsJsonObject().get("firstName").getAsString());
        }
        for (JsonElement e : ppm.getAsJsonArray("workorders")) {
            JsonObject w = e.getAsJsonObject().deepCopy();
            workorders.put(id(w), w);
            Map<String, String[]> holders = new LinkedHashMap<String, String[]>();
            for (JsonElement u : w.getAsJsonArray("inbox")) {
                holders.put(u.getAsString(), new String[]{w.get("level").getAsString(), w.get("from").getAsString()});
            }
            inbox.put(id(w), holders);
        }
        for (JsonElement h : ppm.getAsJsonArray("history")) {
            JsonObject o = h.getAsJsonObject();
            history.add(new String[]{text(o, "user"), text(o, "workorder"), name(text(o, "to")), text(o, "remarks")});
        }
    }

    @Override
    protected String reply(String method, String name, List<String> args, String body) {
        JsonObject req = StubServer.json(body);
        if (name.equals("TASK/INBOXCount")) {
            return String.valueOf(count(args.get(0)));
        } else if (name.equals("TASK/INBOXDataPPM")) {
            return pending(args.get(0));
        } else if (name.equals("TASK/SENTREJECTPPMDetails")) {
            return sent(args.get(0));
        } else if (name.equals("TASK/HOMEPPMDetails")) {
            return home(args.get(1));
        } else if (name.equals("TASK/ApprovalRegistryDetails")) {
            return nextLevel(req.getAsJsonArray("ApprovalDetails").get(0).getAsJsonObject());
        } else if (name.equals("TASK/InboxApprovalClear")) {
            return clear(req.getAsJsonArray("InboxClear"));
        } else if (name.equals("TASK/SendApprovalRequest")) {
            return send(req.getAsJsonArray("BDMApprovalRequest"));
        }
        return close(req.getAsJsonArray("final").get(0).getAsJsonObject());
    }

    private int count(String user) {
        int n = 0;
        for (Map<String, String[]> holders : inbox.values()) {
            if (holders.containsKey(user)) {
                n++;
            }
        }
        return n;
    }

    private String pending(String user) {
        JsonArray rows = new JsonArray();
        for (JsonObject w : workorders.values()) {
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
                row.addProperty("Message", message(workorders.get(h[1]), h[3]));
                row.addProperty("TransactionID", h[1]);
                row.addProperty("SendToFirstName", h[2]);
                rows.add(row);
            }
        }
        return wrap("SENTREJECTPPM", rows);
    }

    private String home(String id) {
        JsonObject w = workorders.get(id);
        JsonArray rows = new JsonArray();
        if (w != null) {
            JsonObject row = new JsonObject();
            for (Map.Entry<String, JsonElement> e : w.entrySet()) {
                if (Character.isUpperCase(e.getKey().charAt(0))) {
                    row.add(e.getKey(), e.getValue());
                }
            }
            JsonObject contract = find("contracts", w.get("contract").getAsInt());
            JsonObject locality = find("localities", w.get("locality").getAsInt());
            JsonObject discipline = find("disciplines", w.get("discipline").getAsInt());
            row.addProperty("ContractIDPK", contract.get("id").getAsString());
            row.addProperty("ContractName", contract.get("name").getAsString());
            row.addProperty("LocalityIDPK", locality.get("id").getAsString());
            row.addProperty("LocalityName", locality.get("name").getAsString());
            row.addProperty("BuildingName", find("buildings", w.get("building").getAsInt()).get("name").getAsString());
            row.addProperty("DivisionName", find("divisions", discipline.get("division").getAsInt()).get("name").getAsString());
            row.addProperty("DisciplineName", discipline.get("name").getAsString());
            rows.add(row);
        }
        return wrap("HOMEPPMDETAILS", rows);
    }

    /** The next level's approvers for the current user's level, or the final marker at the last level. */
    private String nextLevel(JsonObject req) {
        String id = text(req, "TransactionID"), user = text(req, "CurrentUserID");
        String[] entry = inbox.containsKey(id) ? inbox.get(id).get(user) : null;
        JsonArray rows = new JsonArray();
        if (entry != null) {
            int level = Integer.parseInt(entry[0]);
            acting.put(id, new String[]{user, entry[0]});
            if (level == levels.size() - 1) {
                JsonObject marker = new JsonObject();
                marker.addProperty("", text(req, "ApprovalRejectStatus").equals("R") ? "Final Reject" : "Final Approval");
                rows.add(marker);
            } else {
                for (JsonElement u : levels.get(level + 1).getAsJsonArray()) {
                    JsonObject row = new JsonObject();
                    row.addProperty("HierarchySubDetailsIDPK", FORM + (level + 2) + u.getAsString());
                    row.addProperty("UserID", u.getAsString());
                    row.addProperty("EmpFirstName", name(u.getAsString()));
                    row.addProperty("HierarchyID", FORM);
                    row.addProperty("HierarchyDetailsID", FORM + (level + 2));
                    rows.add(row);
                }
            }
        }
        return wrap("ApprovalDetails", rows);
    }

    /** Takes the work order out of the inbox of every holder at (or below) the acting level. */
    private String clear(JsonArray rows) {
        for (JsonElement r : rows) {
            String id = text(r.getAsJsonObject(), "TransactionID");
            String[] by = acting.get(id);
            if (by != null && inbox.containsKey(id)) {
                for (String user : new ArrayList<String>(inbox.get(id).keySet())) {
                    if (Integer.parseInt(inbox.get(id).get(user)[0]) <= Integer.parseInt(by[1])) {
                        inbox.get(id).remove(user);
                    }
                }
            }
        }
        JsonObject status = new JsonObject();
        status.addProperty("", "Inbox cleared");
        return wrap("InboxClear", status);
    }

    /** Puts the work order into each chosen approver's inbox at their level and into the sender's history. */
    private String send(JsonArray rows) {
        if (rows.size() == 0) {
            return "Failed";
        }
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject w = workorders.get(text(row, "TransactionID"));
            if (w == null) {
                return "Failed";
            }
            int level = Integer.parseInt(text(row, "HierarchyDetailsID").substring(FORM.length())) - 1;
            inbox.get(id(w)).put(text(row, "SendToStaffID"), new String[]{String.valueOf(level), text(row, "SendFrmStaffID")});
            w.addProperty("ApprovalRemarks", text(row, "Remarks"));
            history.add(new String[]{text(row, "SendFrmStaffID"), id(w), name(text(row, "SendToStaffID")), text(row, "Remarks")});
        }
        return "success";
    }

    /** Closes the work order as approved or rejected: it leaves every inbox and enters the approver's history. */
    private String close(JsonObject req) {
        String id = text(req, "TransactionID");
        if (!workorders.containsKey(id)) {
            return "";
        }
        boolean approved = text(req, "AppRejStr").equals("Approval");
        inbox.get(id).clear();
        if (acting.containsKey(id)) {
            history.add(new String[]{acting.get(id)[0], id, "null", approved ? "Approved" : "Rejected"});
        }
        JsonObject status = new JsonObject();
        status.addProperty("", approved ? "PPM Approval Completed" : "PPM Reject Completed");
        return wrap("final", status);
    }

    /** Work order, equipment and frequency, contract, remarks (the app drops the remarks' last character). */
    private String message(JsonObject w, String remarks) {
        return text(w, "WorkOrder") + "</lable>" + text(w, "EquipmentName") + " - " + text(w, "FrequencyName") + "</lable>"
                + find("contracts", w.get("contract").getAsInt()).get("name").getAsString() + "</lable>" + remarks + ".";
    }

    private String name(String user) {
        return names.containsKey(user) ? names.get(user) : "null";
    }

    private JsonObject find(String table, int id) {
        for (JsonElement e : master.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no " + table + " " + id);
    }

    private static String id(JsonObject w) {
        return w.get("CreationAssetIDPK").getAsString();
    }

    private static String wrap(String key, JsonElement rows) {
        if (!rows.isJsonArray()) {
            JsonArray a = new JsonArray();
            a.add(rows);
            rows = a;
        }
        JsonObject out = new JsonObject();
        out.add(key, rows);
        return out.toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
