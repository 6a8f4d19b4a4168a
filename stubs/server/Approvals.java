// Server stand-in, the approval part shared by the areas "bdm" and "ppm": an area's items (names from
// "users" and "master") and their approval through the form's hierarchy -- next level's approvers or
// the final marker (ApprovalRegistryDetails), clearing the acting level's inbox (InboxApprovalClear),
// sending on to chosen approvers (SendApprovalRequest), final approval (FinalApprovalMobile).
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

public abstract class Approvals extends StubServer.Area {

    private final String key, approved, rejected;
    private JsonObject master, hierarchies;
    private final Map<String, String> names = new LinkedHashMap<String, String>();
    protected final Map<String, JsonObject> items = new LinkedHashMap<String, JsonObject>();
    /** Per item: user id -> {level index, sender user id} of the items in that user's inbox. */
    protected final Map<String, Map<String, String[]>> inbox = new LinkedHashMap<String, Map<String, String[]>>();
    /** Per item: {user id, level index} of the approver who last asked for the next level. */
    private final Map<String, String[]> acting = new LinkedHashMap<String, String[]>();
    /** Sent or closed items: {user id, item id, first name sent to or "null", remarks or "Approved"/"Rejected"}. */
    protected final List<String[]> history = new ArrayList<String[]>();

    /** key: the items' id field; approved, rejected: the final approval's reply text. */
    protected Approvals(String key, String approved, String rejected) {
        this.key = key;
        this.approved = approved;
        this.rejected = rejected;
    }

    /** The item's form code (its hierarchy in hierarchies). */
    protected abstract String form(JsonObject item);

    /** Loads the state: levels of approvers per form, the items (each in its inbox), the history. */
    protected void load(JsonObject seed, JsonObject hierarchies, JsonArray list, JsonArray sent, String sentKey) {
        master = seed.getAsJsonObject("master");
        this.hierarchies = hierarchies;
        names.clear();
        items.clear();
        inbox.clear();
        acting.clear();
        history.clear();
        for (JsonElement u : seed.getAsJsonArray("users")) {
            names.put(u.getAsJsonObject().get("userId").getAsString(), u.getAsJsonObject().get("firstName").getAsString());
        }
        for (JsonElement e : list) {
            JsonObject item = e.getAsJsonObject().deepCopy();
            items.put(id(item), item);
            Map<String, String[]> holders = new LinkedHashMap<String, String[]>();
            for (JsonElement u : item.getAsJsonArray("inbox")) {
                holders.put(u.getAsString(), new String[]{item.get("level").getAsString(), item.get("from").getAsString()});
            }
            inbox.put(id(item), holders);
        }
        for (JsonElement h : sent) {
            JsonObject o = h.getAsJsonObject();
            history.add(new String[]{text(o, "user"), text(o, sentKey), name(text(o, "to")), text(o, "remarks")});
        }
    }

    /** The shared approval endpoints (FinalApprovalMobile last). */
    @Override
    protected String reply(String method, String name, List<String> args, String body) throws Exception {
        JsonObject req = StubServer.json(body);
        if (name.equals("TASK/ApprovalRegistryDetails")) {
            return nextLevel(req.getAsJsonArray("ApprovalDetails").get(0).getAsJsonObject());
        } else if (name.equals("TASK/InboxApprovalClear")) {
            return clear(req.getAsJsonArray("InboxClear"));
        } else if (name.equals("TASK/SendApprovalRequest")) {
            return send(req.getAsJsonArray("BDMApprovalRequest"));
        }
        return close(req.getAsJsonArray("final").get(0).getAsJsonObject());
    }

    /** The number of the form's items in the user's inbox. */
    protected int count(String user, String form) {
        int n = 0;
        for (JsonObject item : items.values()) {
            if (form(item).equals(form) && inbox.get(id(item)).containsKey(user)) {
                n++;
            }
        }
        return n;
    }

    /** The next level's approvers for the current user's level, or the final marker at the last level. */
    private String nextLevel(JsonObject req) {
        String id = text(req, "TransactionID"), user = text(req, "CurrentUserID");
        JsonObject item = items.get(id);
        String[] entry = item == null ? null : inbox.get(id).get(user);
        JsonArray rows = new JsonArray();
        if (entry != null) {
            int level = Integer.parseInt(entry[0]);
            JsonArray levels = hierarchies.getAsJsonArray(form(item));
            acting.put(id, new String[]{user, entry[0]});
            if (level == levels.size() - 1) {
                JsonObject marker = new JsonObject();
                marker.addProperty("", text(req, "ApprovalRejectStatus").equals("R") ? "Final Reject" : "Final Approval");
                rows.add(marker);
            } else {
                for (JsonElement u : levels.get(level + 1).getAsJsonArray()) {
                    String details = detailsId(form(item), level + 1);
                    JsonObject row = new JsonObject();
                    row.addProperty("HierarchySubDetailsIDPK", details + u.getAsString());
                    row.addProperty("UserID", u.getAsString());
                    row.addProperty("EmpFirstName", name(u.getAsString()));
                    row.addProperty("HierarchyID", form(item));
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
            JsonObject item = items.get(text(row, "TransactionID"));
            if (item == null) {
                return "Failed";
            }
            int level = Integer.parseInt(text(row, "HierarchyDetailsID").substring(form(item).length())) - 1;
            inbox.get(id(item)).put(text(row, "SendToStaffID"), new String[]{String.valueOf(level), text(row, "SendFrmStaffID")});
            item.addProperty("level", Math.max(level, item.get("level").getAsInt()));
            passedOn(item, row);
            history.add(new String[]{text(row, "SendFrmStaffID"), id(item), name(text(row, "SendToStaffID")), text(row, "Remarks")});
        }
        return "success";
    }

    /** What else sending the item on keeps of the request row (nothing here). */
    protected void passedOn(JsonObject item, JsonObject row) {
    }

    /** Closes the item as approved or rejected: it leaves every inbox and enters the approver's history. */
    private String close(JsonObject req) {
        String id = text(req, "TransactionID");
        JsonObject item = items.get(id);
        if (item == null) {
            return "";
        }
        boolean ok = text(req, "AppRejStr").equals("Approval");
        item.addProperty("closed", ok ? "Approved" : "Rejected");
        inbox.get(id).clear();
        if (acting.containsKey(id)) {
            history.add(new String[]{acting.get(id)[0], id, "null", ok ? "Approved" : "Rejected"});
        }
        JsonObject status = new JsonObject();
        status.addProperty("", ok ? approved : rejected);
        return wrap("final", status);
    }

    protected static String detailsId(String form, int level) {
        return form + (level + 1);
    }

    /** The item's own fields (capitalised names) and its contract, locality, building, division and discipline. */
    protected JsonObject details(JsonObject item) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (Character.isUpperCase(e.getKey().charAt(0))) {
                row.add(e.getKey(), e.getValue());
            }
        }
        JsonObject contract = find("contracts", item.get("contract").getAsInt());
        JsonObject locality = find("localities", item.get("locality").getAsInt());
        JsonObject discipline = find("disciplines", item.get("discipline").getAsInt());
        row.addProperty("ContractIDPK", contract.get("id").getAsString());
        row.addProperty("ContractName", contract.get("name").getAsString());
        row.addProperty("LocalityIDPK", locality.get("id").getAsString());
        row.addProperty("LocalityName", locality.get("name").getAsString());
        row.addProperty("BuildingName", find("buildings", item.get("building").getAsInt()).get("name").getAsString());
        row.addProperty("DivisionName", find("divisions", discipline.get("division").getAsInt()).get("name").getAsString());
        row.addProperty("DisciplineName", discipline.get("name").getAsString());
        return row;
    }

    protected String name(String user) {
        return names.containsKey(user) ? names.get(user) : "null";
    }

    protected JsonObject find(String table, int id) {
        for (JsonElement e : master.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException("no " + table + " " + id);
    }

    protected String id(JsonObject item) {
        return item.get(key).getAsString();
    }

    protected static String wrap(String key, JsonElement rows) {
        if (!rows.isJsonArray()) {
            JsonArray a = new JsonArray();
            a.add(rows);
            rows = a;
        }
        JsonObject out = new JsonObject();
        out.add(key, rows);
        return out.toString();
    }

    protected static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
