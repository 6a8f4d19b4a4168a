// Server stand-in, area "check" (seed.json section "check"): the check server CheckActivity reads
// (its LAN address http://192.168.1.140:81/connect.php is not reachable here). Plain http on
// 127.0.0.1:8081: GET /connect.php lists the check table as {"Data":[{"id","userid","name","status"}]},
// or the text 0 when the table is empty. Runs and tests point the app's setting (prefs "mypref",
// key "CheckURL") at URL.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class Check extends StubServer.Area {

    public static final String URL = "http://127.0.0.1:8081/connect.php";
    /** The check table: rows with id, userid, name and status. */
    public static final List<JsonObject> rows = new ArrayList<JsonObject>();
    private static final String KEY = "server.Check.instance";
    private static HttpServer server;

    @Override
    protected void reset(JsonObject seed) {
        rows.clear();
        for (JsonElement e : seed.getAsJsonArray("check")) {
            rows.add(e.getAsJsonObject().deepCopy());
        }
        if (server == null) {
            try {
                Object old = System.getProperties().get(KEY);
                if (old instanceof HttpServer) {
                    ((HttpServer) old).stop(0);
                }
                server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8081), 0);
                server.createContext("/", new HttpHandler() {
                    @Override
                    public void handle(HttpExchange ex) {
                        serve(ex);
                    }
                });
                server.start();
                System.getProperties().put(KEY, server);
            } catch (Exception e) {
                throw new IllegalStateException("check server: " + e, e);
            }
        }
    }

    private void serve(HttpExchange ex) {
        try {
            String out;
            synchronized (StubServer.class) {
                out = reply(ex.getRequestMethod(), ex.getRequestURI().getPath(), null, "");
            }
            byte[] b = (out == null ? "no page " + ex.getRequestURI() : out).getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(out == null ? 404 : 200, b.length);
            OutputStream os = ex.getResponseBody();
            os.write(b);
            os.close();
        } catch (Exception e) {
            System.err.println("check server: " + e);
        }
        ex.close();
    }

    @Override
    protected String reply(String method, String name, List<String> args, String body) {
        if (!method.equals("GET") || !name.equals("/connect.php")) {
            return null;
        }
        if (rows.isEmpty()) {
            return "0";
        }
        JsonArray data = new JsonArray();
        for (JsonObject r : rows) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"id", "userid", "name", "status"}) {
                row.addProperty(k, r.get(k).getAsString());
            }
            data.add(row);
        }
        JsonObject out = new JsonObject();
        out.add("Data", data);
        return out.toString();
    }
}
