// Server stand-in, area "users" (seed.json section "users"): push-token registration, sign-in with
// one open session per user, and removing a session. Replies have the shapes LoginActivity and
// RegistrationIntentService read.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Users extends StubServer.Area {

    private static final List<JsonObject> users = new ArrayList<JsonObject>();
    /** Open sessions by SessionID: the user's name, the device and IMEI it was opened from. */
    private static final Map<String, String[]> sessions = new LinkedHashMap<String, String[]>();
    private static final List<String> tokens = new ArrayList<String>();
    private static int opened;

    @Override
    protected void reset(JsonObject seed) {
        users.clear();
        sessions.clear();
        tokens.clear();
        opened = 0;
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject u = e.getAsJsonObject().deepCopy();
            users.add(u);
            if (u.has("session")) {
                JsonObject s = u.getAsJsonObject("session");
                sessions.put(s.get("SessionID").getAsString(), new String[]{u.get("username").getAsString(),
                        s.get("DeviceName").getAsString(), s.get("IMEINo").getAsString()});
            }
        }
    }

    /** The push tokens registered so far, one entry per registration. */
    public static List<String> tokens() {
        synchronized (StubServer.class) {
            return new ArrayList<String>(tokens);
        }
    }

    @Override
    protected String reply(String method, String name, List<String> args, String body) {
        if (name.equals("FCMTokenRegistration")) {
            return token(StubServer.json(body));
        } else if (name.equals("UserLoginChecking")) {
            return login(StubServer.json(body));
        }
        return logout(args.isEmpty() ? "" : args.get(0));
    }

    private String token(JsonObject req) {
        String token = text(req, "Token");
        JsonObject out = new JsonObject();
        if (token.isEmpty()) {
            out.addProperty("Status", "No token");
        } else {
            tokens.add(token);
            out.addProperty("Status", "OK");
        }
        return out.toString();
    }

    private String login(JsonObject req) {
        JsonObject user = null;
        for (JsonObject u : users) {
            if (u.get("username").getAsString().equalsIgnoreCase(text(req, "UserName"))
                    && u.get("password").getAsString().equals(text(req, "Password"))) {
                user = u;
            }
        }
        if (user == null) {
            return "0";
        }
        String username = user.get("username").getAsString();
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String[]> s : sessions.entrySet()) {
            if (s.getValue()[0].equals(username)) {
                row.addProperty("UserActiveStat", "1");
                row.addProperty("SessionID", s.getKey());
                row.addProperty("DeviceName", s.getValue()[1]);
                row.addProperty("IMEINo", s.getValue()[2]);
                row.addProperty("EmployeeType", user.get("employeeType").getAsString());
            }
        }
        if (row.size() == 0) {
            String id = "SE" + user.get("userId").getAsString() + "-" + (++opened);
            sessions.put(id, new String[]{username, text(req, "DeviceName"), text(req, "IMEINo")});
            row.addProperty("UserActiveStat", "0");
            row.addProperty("username", username);
            row.addProperty("password", user.get("password").getAsString());
            row.addProperty("userid", user.get("userId").getAsString());
            row.addProperty("EmployeeID", user.get("employeeId").getAsString());
            row.addProperty("EmployeeType", user.get("employeeType").getAsString());
            row.addProperty("SessionID", id);
        }
        JsonArray login = new JsonArray();
        login.add(row);
        JsonObject out = new JsonObject();
        out.add("Login", login);
        return out.toString();
    }

    private String logout(String sessionId) {
        JsonObject out = new JsonObject();
        out.addProperty("Status", sessions.remove(sessionId) != null ? "OK" : "No open session " + sessionId);
        return out.toString();
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }
}
