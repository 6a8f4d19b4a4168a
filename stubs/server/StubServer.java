// Stand-in for the app's REST server (https://api-server.example/Service/Dashboard/...), which is not
// available: an in-process HTTPS server on 127.0.0.1:443 (the hosts file in surefire's argLine maps
// api-server.example there; its key pair is the trust store <build.dir>/stub.p12). Its state lives in
// memory and is loaded from stubs/server/seed.json at each reset(); every reply is computed from that
// state and the request. Each area is one class (see Area) registered with one line in the static block.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StubServer {

    public static final String BASE = "/Service/Dashboard/";

    /** One area's endpoints, with its own top-level section of seed.json. */
    public abstract static class Area {
        /** Rebuilds this area's state from the seed document (read only your own section). */
        protected abstract void reset(JsonObject seed);

        /**
         * Replies to a request whose path starts with the registered head {@code name}; {@code args}
         * are the path segments after it (decoded), {@code body} the request body ("" when none).
         */
        protected abstract String reply(String method, String name, List<String> args, String body) throws Exception;
    }

    private static final Map<String, Area> ROUTES = new LinkedHashMap<String, Area>();
    private static final List<Area> AREAS = new ArrayList<Area>();

    static {
        // One line per area: the class and the path heads (under /Service/Dashboard/) it answers.
        add(new Users(), "FCMTokenRegistration", "UserLoginChecking", "UserLogoutChecking");
        add(new Kpi(), "SLA/SLASearchOption", "SLA/SLAChartData");
        add(new Bdm(), "TASK/INBOXCount", "TASK/INBOXData", "TASK/SENTREJECTDetails", "TASK/HOMEDetails", "TASK/ApprovalRegistryDetails", "TASK/InboxApprovalClear", "TASK/SendApprovalRequest", "TASK/FinalApprovalMobile");
        add(Bdm.ppm = new Ppm(), "TASK/INBOXDataPPM", "TASK/SENTREJECTPPMDetails", "TASK/HOMEPPMDetails");
        add(new Check()); // plain http on its own port (CheckActivity's check server), no routes here
    }

    private static void add(Area area, String... heads) {
        AREAS.add(area);
        for (String head : heads) {
            ROUTES.put(head, area);
        }
    }

    /** Starts the server if needed and loads every area's state from seed.json. */
    public static synchronized void reset() {
        try {
            start();
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
            JsonObject seed = new JsonParser().parse(text).getAsJsonObject();
            for (Area area : AREAS) {
                area.reset(seed);
            }
        } catch (Exception e) {
            throw new IllegalStateException("server stand-in: " + e, e);
        }
    }

    private static final String KEY = "server.StubServer.instance";
    private static HttpsServer server;

    private static void start() throws Exception {
        // Test sandboxes with other settings load these classes again, each with its own state: the
        // running instance is kept JVM-wide, and a sandbox that does not own it takes the port over.
        Object running = System.getProperties().get(KEY);
        if (server != null && running == server) {
            return;
        }
        if (running instanceof HttpsServer) {
            ((HttpsServer) running).stop(0);
        }
        server = null;
        String store = System.getProperty("javax.net.ssl.trustStore");
        char[] pass = System.getProperty("javax.net.ssl.trustStorePassword", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        InputStream in = new FileInputStream(store);
        try {
            ks.load(in, pass);
        } finally {
            in.close();
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, pass);
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        // Several runs on one machine share the port: wait (up to 5 minutes) for it to be free.
        for (int tries = 0; server == null; tries++) {
            try {
                server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            } catch (BindException e) {
                if (tries == 300) {
                    throw e;
                }
                if (tries == 0) {
                    System.out.println("server stand-in: port 443 is taken (another run?), waiting for it");
                }
                Thread.sleep(1000);
            }
        }
        server.setHttpsConfigurator(new HttpsConfigurator(ctx));
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) {
                serve(ex);
            }
        });
        server.start();
        System.getProperties().put(KEY, server);
    }

    /** Takes the server stand-in down, as a server that went away; the next reset starts it again. */
    public static void stop() {
        Object running = System.getProperties().remove(KEY);
        if (running instanceof HttpsServer) {
            ((HttpsServer) running).stop(0);
        }
        server = null;
    }

    private static void serve(HttpExchange ex) {
        int status = 200;
        String out;
        try {
            String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
            String path = ex.getRequestURI().getRawPath();
            out = route(ex.getRequestMethod(), path, body);
            if (out == null) {
                status = 404;
                out = "no endpoint " + path;
            }
        } catch (Exception e) {
            status = 500;
            ByteArrayOutputStream trace = new ByteArrayOutputStream();
            e.printStackTrace(new PrintStream(trace));
            out = trace.toString();
            System.err.println("server stand-in: " + out);
        }
        try {
            byte[] b = out.getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            ex.sendResponseHeaders(status, b.length);
            OutputStream os = ex.getResponseBody();
            os.write(b);
            os.close();
        } catch (Exception e) {
            System.err.println("server stand-in: " + e);
        }
        ex.close();
    }

    private static synchronized String route(String method, String path, String body) throws Exception {
        if (!path.startsWith(BASE)) {
            return null;
        }
        List<String> parts = new ArrayList<String>();
        // an empty segment ("INBOXCount//", no user id) stays an empty value; the closing "/" adds none
        for (String s : path.substring(BASE.length()).replaceAll("/$", "").split("/", -1)) {
            parts.add(URLDecoder.decode(s, "UTF-8"));
        }
        // the longest registered head wins ("TASK/INBOXData" before "TASK")
        for (int n = parts.size(); n > 0; n--) {
            String head = String.join("/", parts.subList(0, n));
            Area area = ROUTES.get(head);
            if (area != null) {
                return area.reply(method, head, new ArrayList<String>(parts.subList(n, parts.size())), body);
            }
        }
        return null;
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    /** Helper for areas: the JSON object of a request body ({} when the body is empty). */
    public static JsonObject json(String body) {
        return body.trim().isEmpty() ? new JsonObject() : new JsonParser().parse(body).getAsJsonObject();
    }
}
