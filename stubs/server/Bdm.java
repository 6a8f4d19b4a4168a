// Server stand-in, area "bdm" (seed.json section "bdm"; names from "users" and "master"): the task
// menu counts, the BDM inbox (pending items per form, the user's sent/rejected history), a
// complaint's details, and (Approvals) its approval through the form's hierarchy.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

public class Bdm extends Approvals {

    /** INBOXCount field of each BDM form code. */
    static final String[] COUNTS = {"435", "SmartAnalysisWithMaterial", "436", "SmartAnalysisWithoutMaterial",
            "437", "SmartBDMWithMaterial", "438", "SmartBDMWithoutMaterial", "453", "SmartHelpDeskApproval"};

    /**
     * The area holding the PPM work orders (form 135), if any: it answers the shared approval
     * endpoints for that form, and gives "TASK/INBOXCount" the user's number of pending PPM items.
     */
    public static Approvals ppm;

    public Bdm() {
        super("ComplaintIDPK", "BDM Approval Completed", "BDM Rejection Completed");
    }

    @Override
    protected void reset(JsonObject seed) {
        JsonObject bdm = seed.getAsJsonObject("bdm");
        load(seed, bdm.getAsJsonObject("hierarchies"), bdm.getAsJsonArray("complaints"), bdm.getAsJsonArray("history"), "complaint");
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
        }
        return super.reply(method, name, args, body);
    }

    @Override
    protected String form(JsonObject c) {
        return c.get("form").getAsString();
    }

    private String count(String user) {
        JsonObject row = new JsonObject();
        row.addProperty("PreventiveMaintenance", ppm == null ? "0" : String.valueOf(ppm.count(user, "135")));
        row.addProperty("SmartAnalysisApproval", "0");
        for (int i = 0; i < COUNTS.length; i += 2) {
            row.addProperty(COUNTS[i + 1], String.valueOf(count(user, COUNTS[i])));
        }
        return wrap("INBOXCount", row);
    }

    private String pending(String user, String form) {
        JsonArray rows = new JsonArray();
        for (JsonObject c : items.values()) {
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
            JsonObject c = items.get(h[1]);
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
        JsonObject c = items.get(complaintId);
        if (c == null) {
            return "0";
        }
        JsonObject row = details(c);
        JsonObject contract = find("contracts", c.get("contract").getAsInt());
        row.addProperty("CustomerName", find("customers", contract.get("customer").getAsInt()).get("name").getAsString());
        JsonObject date = new JsonObject();
        date.addProperty("date", c.get("date").getAsString());
        row.add("ComplainedDate", date);
        row.addProperty("BDMHierarchyDetailsID", detailsId(form(c), c.get("level").getAsInt()));
        row.addProperty("StatusName", c.has("closed") ? c.get("closed").getAsString() : "Pending Approval");
        return wrap("HOMEDETAILS", row);
    }

    private String message(JsonObject c) {
        return text(c, "ComplaintNo") + "</lable>" + find("contracts", c.get("contract").getAsInt()).get("name").getAsString()
                + "</lable>" + text(c, "Remarks");
    }
}
