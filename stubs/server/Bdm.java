// Server stand-in, area "bdm" (seed.json section "bdm"; names from "users" and "master"): the task
// menu counts, the BDM inbox (pending items per form, the user's sent/rejected history), a
// complaint's details and its approval through the form's hierarchy (next level's approvers or the
// final marker, clearing the acting level's inbox, sending on to chosen approvers, final approval).
// Clearing and sending commute: clearing removes only the acting level's entries (recorded when
// the approver asked for the next level), sending adds only entries of later levels.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Bdm extends StubServer.Area {

    /** INBOXCount field of each BDM form code. */
    static final String[] COUNTS = {"435", "SmartAnalysisWithMaterial", "436", "SmartAnalysisWithoutMaterial",
            "437", "SmartBDMWithMaterial", "438", "SmartBDMWithoutMaterial", "453", "SmartHelpDeskApproval"};

    /**
     * The area holding the PPM work orders (form 135), if any: it answers the shared approval
     * endpoints for that form, and "TASK/INBOXCount" with the user's number of pending PPM items.
     */
    public static StubServer.Area ppm;

    private JsonObject master, hierarchies;
    private final Map<String, String> names = new LinkedHashMap<String, String>();
    private final Map<String, JsonObject> complaints = new LinkedHashMap<String, JsonObject>();
    /** Per complaint: user id -> {level index, sender user id} of the items in that user's inbox. */
    private final Map<String, Map<String, String[]>> inbox = new LinkedHashMap<String, Map<String, String[]>>();
    /** Per complaint: {user id, level index} of the approver who last asked for the next level. */
    private final Map<String, String[]> acting = new LinkedHashMap<String, String[]>();
    /** Sent or rejected items: {user id, complaint id, first name sent to or "null"}. */
    private final List<String[]> history = new ArrayList<String[]>();

    @Override
    protected void reset(JsonObject seed) {
        master = seed.getAsJsonObject("master");
        JsonObject bdm = seed.getAsJsonObject("bdm");
        hierarchies = bdm.getAsJsonObject("hierarchies");
        names.clear();
        complaints.clear();
        inbox.clear();
        acting.clear();
        history.clear();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            names.put(u.getAsJsonObject().get("userId").getAsString(), u.getAsJsonObject().get("firstName").getAsString());
        }
        for (JsonElement e : bdm.getAsJsonArray("complaints")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            String id = c.get("ComplaintIDPK").getAsString();
            complaints.put(id, c);
            Map<String, String[]> holders = new LinkedHashMap<String, String[]>();
            for (JsonElement u : c.getAsJsonArray("inbox")) {
                holders.put(u.getAsString(), new String[]{c.get("level").getAsString(), c.get("from").getAsString()});
            }
            inbox.put(id, holders);
        }
        for (JsonElement h : bdm.getAsJsonArray("history")) {
            JsonObject o = h.getAsJsonObject();
            history.add(new String[]{o.get("user").getAsString(), o.get("complaint").getAsString(), name(o.get("to").getAsString())});
        }
    }

    @Override
    protected String reply(String method, String name, List<String> args, String body) throws Exception {
        JsonObject req = StubServer.json(body);
        String form = "";
        for (String array : new String[]{"ApprovalDetails", "InboxClear", "BDMApprovalRequest", "final"}) {
            if (req.has(array) && req.getAsJsonArray(array).size() > 0) {
                JsonObject row = req.getAsJsonArray(array).get(0).getAsJsonObject();
                form = text(row, row.has("FrmKey") ? "FrmKey" : row.has("FrmID") ? "FrmID" : "FormID");
            }
        }
        if (form.equals("135") && ppm != null) {
            return ppm.reply(method, name, args, body);
        }
        if (name.equals("TASK/INBOXCount")) {
            return count(args.get(0));
        } else if (name.equals("TASK/INBOXData")) {
            return pending(args.get(0), args.get(1));
        } else if (name.equals("TASK/SENTREJECTDetails")) {
            return sent(args.get(0), args.get(1));
        } else if (name.equals("TASK/HOMEDetails")) {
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

    private String count(String user) throws Exception {
        JsonObject row = new JsonObject();
        row.addProperty("PreventiveMaintenance", ppm == null ? "0" : ppm.reply("GET", "TASK/INBOXCount", list(user), "").trim());
        row.addProperty("SmartAnalysisApproval", "0");
        for (int i = 0; i < COUNTS.length; i += 2) {
            int n = 0;
            for (JsonObject c : complaints.values()) {
                if (form(c).equals(COUNTS[i]) && inbox.get(id(c)).containsKey(user)) {
                    n++;
                }
            }
            row.addProperty(COUNTS[i + 1], String.valueOf(n));
        }
        return wrap("INBOXCount", row);
    }

    private String pending(String user, String form) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : complaints.values()) {
            String[] entry = inbox.get(id(c)).get(user);
            if (form(c).equals(form) && entry != null) {
                JsonObject row = new JsonObject();
                row.addProperty("Message", message(c));
                row.addProperty("ComplaintIDPK", id(c));
                row.addProperty("SendFrmFistName", name(entry[1]));
                rows.add(row);
            }
        }
        return wrap("INBOX", rows);
    }

    private String sent(String user, String form) {
        JsonArray rows = new JsonArray();
        for (String[] h : history) {
            JsonObject c = complaints.get(h[1]);
            if (h[0].equals(user) && form(c).equals(form)) {
                JsonObject row = new JsonObject();
                row.addProperty("Message", message(c));
                row.addProperty("ComplaintIDPK", h[1]);
                row.addProperty("SendToFirstName", h[2]);
                rows.add(row);
            }
        }
        return wrap("SENTREJECT", rows);
    }

    private String home(String complaintId) {
        JsonObject c = complaints.get(complaintId);
        if (c == null) {
            return "0";
        }
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (Character.isUpperCase(e.getKey().charAt(0))) {
                row.add(e.getKey(), e.getValue());
            }
        }
        JsonObject contract = find("contracts", c.get("contract").getAsInt());
        JsonObject locality = find("localities", c.get("locality").getAsInt());
        JsonObject discipline = find("disciplines", c.get("discipline").getAsInt());
        row.addProperty("ContractIDPK", contract.get("id").getAsString());
        row.addProperty("ContractName", contract.get("name").getAsString());
        row.addProperty("CustomerName", find("customers", contract.get("customer").getAsInt()).get("name").getAsString());
        row.addProperty("LocalityIDPK", locality.get("id").getAsString());
        row.addProperty("LocalityName", locality.get("name").getAsString());
        row.addProperty("BuildingName", find("buildings", c.get("building").getAsInt()).get("name").getAsString());
        row.addProperty("DivisionName", find("divisions", discipline.get("division").getAsInt()).get("name").getAsString());
        row.addProperty("DisciplineName", discipline.get("name").getAsString());
        JsonObject date = new JsonObject();
        date.addProperty("date", c.get("date").getAsString());
        row.add("ComplainedDate", date);
        row.addProperty("BDMHierarchyDetailsID", detailsId(form(c), c.get("level").getAsInt()));
        row.addProperty("StatusName", c.has("closed") ? c.get("closed").getAsString() : "Pending Approval");
        return wrap("HOMEDETAILS", row);
    }

    /** The next level's approvers for the current user's level, or the final marker at the last level. */
    private String nextLevel(JsonObject req) {
        String id = text(req, "TransactionID"), user = text(req, "CurrentUserID");
        JsonObject c = complaints.get(id);
        String[] entry = c == null ? null : inbox.get(id).get(user);
        JsonArray rows = new JsonArray();
        if (entry != null) {
            int level = Integer.parseInt(entry[0]);
            JsonArray levels = hierarchies.getAsJsonArray(form(c));
            acting.put(id, new String[]{user, entry[0]});
            if (level == levels.size() - 1) {
                JsonObject marker = new JsonObject();
                marker.addProperty("", text(req, "ApprovalRejectStatus").equals("R") ? "Final Reject" : "Final Approval");
                rows.add(marker);
            } else {
                for (JsonElement u : levels.get(level + 1).getAsJsonArray()) {
                    String details = detailsId(form(c), level + 1);
                    JsonObject row = new JsonObject();
                    row.addProperty("HierarchySubDetailsIDPK", details + u.getAsString());
                    row.addProperty("UserID", u.getAsString());
                    row.addProperty("EmpFirstName", name(u.getAsString()));
                    row.addProperty("HierarchyID", form(c));
                    row.addProperty("HierarchyDetailsID", details);
                    rows.add(row);
                }
            }
        }
        return wrap("ApprovalDetails", rows);
    }

    /** Takes the item out of the inbox of every holder at (or below) the acting level. */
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

    /** Puts the item into each chosen approver's inbox at their level and into the sender's history. */
    private String send(JsonArray rows) {
        if (rows.size() == 0) {
            return "Failed";
        }
        for (JsonElement r : rows) {
            JsonObject row = r.getAsJsonObject();
            JsonObject c = complaints.get(text(row, "TransactionID"));
            if (c == null) {
                return "Failed";
            }
            String details = text(row, "HierarchyDetailsID");
            int level = Integer.parseInt(details.substring(form(c).length())) - 1;
            inbox.get(id(c)).put(text(row, "SendToStaffID"), new String[]{String.valueOf(level), text(row, "SendFrmStaffID")});
            c.addProperty("level", Math.max(level, c.get("level").getAsInt()));
            history.add(new String[]{text(row, "SendFrmStaffID"), id(c), name(text(row, "SendToStaffID"))});
        }
        return "success";
    }

    /** Closes the item as approved or rejected: it leaves every inbox and enters the approver's history. */
    private String close(JsonObject req) {
        String id = text(req, "TransactionID");
        JsonObject c = complaints.get(id);
        if (c == null) {
            return "";
        }
        boolean approved = text(req, "AppRejStr").equals("Approval");
        c.addProperty("closed", approved ? "Approved" : "Rejected");
        inbox.get(id).clear();
        if (acting.containsKey(id)) {
            history.add(new String[]{acting.get(id)[0], id, "null"});
        }
        JsonObject status = new JsonObject();
        status.addProperty("", approved ? "BDM Approval Completed" : "BDM Rejection Completed");
        return wrap("final", status);
    }

    private static String detailsId(String form, int level) {
        return form + (level + 1);
    }

    private String message(JsonObject c) {
        return text(c, "ComplaintNo") + "</lable>" + find("contracts", c.get("contract").getAsInt()).get("name").getAsString()
                + "</lable>" + text(c, "Remarks");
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

    private static String id(JsonObject c) {
        return c.get("ComplaintIDPK").getAsString();
    }

    private static String form(JsonObject c) {
        return c.get("form").getAsString();
    }

    private static List<String> list(String s) {
        List<String> l = new ArrayList<String>();
        l.add(s);
        return l;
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
