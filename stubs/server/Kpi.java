// Server stand-in, area "kpi" (seed.json sections "master" and "kpi"): the KPI filter pickers
// (SLA/SLASearchOption: customers, contracts, location groups, localities, buildings, divisions,
// disciplines, a page at a time) and the KPI report data (SLA/SLAChartData), computed from the work
// items, assets and attendance of the "kpi" section for the chosen filters and dates.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class Kpi extends StubServer.Area {

    static final int PAGE = 10;
    /** Every key kpi_mainmenu reads from an "SLA" row. */
    static final String[] SLA_KEYS = ("KPIDataIDPK HeaderID DTypeID CustomerID ContractID ContractCode ContractName "
            + "LocalityGroupID LocalityGroupCode LocalityGroupName LocalityID LocalityCode LocalityName BuildingID "
            + "BuildingCode BuildingName DivisionID DivisionCode DivisionName DisciplineID DisciplineCode DisciplineName "
            + "PPMTot PPMOpn PPMCls PPMPrc CCMTot CCMOpn CCMCls CCMPrc BDMTot BDMOpn BDMCls BDMPrc DSMTot DSMOpn DSMCls "
            + "DSMPrc DLSTot DLSOpn DLSCls DLSPrc DOSTot DOSOpn DOSCls DOSPrc PPMTotDet PPMOpenDet PPMClsDet PPMApprDet "
            + "PPMRejDet PPMWDrwDet PPMReshDet PPMDefDet PPMClsPercDet PPMWoDate BDMTotDet BDMOpenDet BDMClsDet "
            + "BDMApprDet BDMRejDet BDMClsPercDet BDMWoDate DSMTotDet DSMOpenDet DSMClsDet DSMApprDet DSMRejDet "
            + "DSMClsPercDet DSMWoDate TotalAssets MajorAssets GoodAssets BadAssets OnlineAssets OffLineAssets AssetCBD "
            + "AssetBDM2Times AssetCritical DefectAsset BDMPercAsset PPMGenCost PPMMatCost PPMLabCost PPMVenCost "
            + "BDMGenCost BDMMatCost BDMLabCost BDMVenCost TotalCost ManPowerDedicated MapPowerShared TotManPowerReq "
            + "TotManPowerUtil PPMManPowerReq PPMManPowerUtil CCMManPowerReq CCMManPowerUtil BDMManPowerReq "
            + "BDMManPowerUtil DSMManPowerReq DSMManPowerUtil PPMManHrsReq PPMManHrsUtil CCMManHrsReq CCMManHrsUtil "
            + "BDMManHrsReq BDMManHrsUtil DSMManHrsReq DSMManHrsUtil PPMTotManHrsReq PPMTotManHrsUtil CCMTotManHrsReq "
            + "CCMTotManHrsUtil BDMTotManHrsReq BDMTotManHrsUtil DSMTotManHrsReq DSMTotManHrsUtil "
            + "TotalManPowerMobilized TotAbsent TotLate TotPresentPerc TotAbsentPerc TotLatePerc LocalityGroupIDS "
            + "ContractIDS LocalityIDS BuildingIDS DivisionIDS DisciplineIDS FromDate ToDate Remarks IsActive DeleStat "
            + "CreatedUserID CreatedTtm UpdatedUserID UpdatedTtm").split(" ");
    static final DateTimeFormatter SENT = DateTimeFormatter.ofPattern("yyyy-M-d");

    private JsonObject master, kpi;
    private LocalDate today;

    @Override
    protected void reset(JsonObject seed) {
        master = seed.getAsJsonObject("master");
        kpi = seed.getAsJsonObject("kpi");
        today = LocalDate.now();
        rowNo = 0;
    }

    @Override
    protected String reply(String method, String name, List<String> args, String body) throws Exception {
        JsonObject req = StubServer.json(body);
        return name.endsWith("SLASearchOption") ? searchOption(req) : chartData(req);
    }

    // ---------------------------------------------------------------- pickers

    private String searchOption(JsonObject req) throws Exception {
        String status = text(req, "status");
        String[] table = {
                "Customer", "customers", "CustomerID", "CustomerName",
                "Contract", "contracts", "ContractID", "ContractName",
                "LocationGroup", "locationgroups", "LocalityGroupIDPK", "GroupName",
                "Location", "localities", "LocalityID", "LocalityName",
                "Building", "buildings", "BuildingID", "BuildingName",
                "Division", "divisions", "DivisionID", "DivisionName",
                "Discipline", "disciplines", "DisciplineID", "DisciplineName"};
        int t = 0;
        while (t < table.length && !table[t].equals(status)) {
            t += 4;
        }
        if (t >= table.length) {
            return "Error";
        }
        String key = status.equals("Customer") ? "cuslastid" : "lastid";
        String last = req.has(key) ? text(req, key) : null;
        if (last == null) {
            return "0"; // no "after which row" given: nothing to page
        }
        int after = Integer.parseInt(unquote(last).isEmpty() ? "0" : unquote(last));
        String search = URLDecoder.decode(unquote(text(req, "searchdata")), "UTF-8").toLowerCase(Locale.ROOT);
        JsonArray rows = new JsonArray();
        for (JsonElement e : master.getAsJsonArray(table[t + 1])) {
            JsonObject o = e.getAsJsonObject();
            int id = o.get("id").getAsInt();
            if (id > after && o.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search)
                    && under(status, o, req) && rows.size() < PAGE) {
                JsonObject row = new JsonObject();
                row.addProperty(table[t + 2], id);
                row.addProperty(table[t + 3], o.get("name").getAsString());
                rows.add(row);
            }
        }
        if (rows.size() == 0) {
            return "0";
        }
        JsonObject out = new JsonObject();
        out.add("SLA", rows);
        return out.toString();
    }

    /** Whether a picker row lies under the parent ids the request names ('' = any). */
    private boolean under(String status, JsonObject o, JsonObject req) {
        if (status.equals("Contract")) {
            return in(ids(text(req, "customerid")), o, "customer");
        } else if (status.equals("LocationGroup")) {
            return in(ids(text(req, "contractid")), o, "contract");
        } else if (status.equals("Location")) {
            return in(ids(text(req, "contractid")), o, "contract") && in(ids(text(req, "localitygroupid")), o, "group");
        } else if (status.equals("Building")) {
            return in(ids(text(req, "localityid")), o, "locality");
        } else if (status.equals("Discipline")) {
            return in(ids(text(req, "divisionid")), o, "division");
        }
        return true;
    }

    // ---------------------------------------------------------------- report

    private String chartData(JsonObject req) {
        LocalDate from = LocalDate.parse(text(req, "fromdate"), SENT);
        LocalDate to = LocalDate.parse(text(req, "todate"), SENT);
        Set<Integer> customers = ids(text(req, "customerid")), contracts = ids(text(req, "contractids"));
        Set<Integer> groups = ids(text(req, "localitygroupids")), localities = ids(text(req, "localityids"));
        Set<Integer> buildings = ids(text(req, "buildingids")), divisions = ids(text(req, "divisionids"));
        Set<Integer> disciplines = ids(text(req, "disciplineids"));
        // the localities the filters leave: of the chosen customer's/contracts, groups and localities
        Set<Integer> places = new TreeSet<Integer>();
        for (JsonElement e : master.getAsJsonArray("localities")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject contract = find("contracts", l.get("contract").getAsInt());
            if (in(customers, contract, "customer") && in(contracts, l, "contract") && in(groups, l, "group")
                    && (localities.isEmpty() || localities.contains(l.get("id").getAsInt()))) {
                places.add(l.get("id").getAsInt());
            }
        }
        List<JsonObject> items = new ArrayList<JsonObject>();
        for (JsonElement e : kpi.getAsJsonArray("workitems")) {
            JsonObject w = e.getAsJsonObject();
            LocalDate d = day(w);
            if (!d.isBefore(from) && !d.isAfter(to) && places.contains(w.get("locality").getAsInt())
                    && (buildings.isEmpty() || buildings.contains(w.get("building").getAsInt()))
                    && in(divisions, find("disciplines", w.get("discipline").getAsInt()), "division")
                    && (disciplines.isEmpty() || disciplines.contains(w.get("discipline").getAsInt()))) {
                items.add(w);
            }
        }
        if (items.isEmpty()) {
            return "0";
        }
        JsonArray sla = new JsonArray();
        trees(sla, items, req);
        sla.add(assets(req, places, buildings, disciplines, items));
        sla.add(costs(req, items));
        sla.add(slaPie(req, "11", items, "responseHrs", "responseSla", "response"));
        sla.add(slaPie(req, "12", items, "resolutionHrs", "resolutionSla", "resolution"));
        sla.add(manpower(req, items));
        JsonArray month = new JsonArray(), matCost = new JsonArray(), manHrs = new JsonArray();
        for (JsonElement e : kpi.getAsJsonArray("attendance")) {
            JsonObject a = e.getAsJsonObject();
            LocalDate d = day(a);
            if (!d.isBefore(from) && !d.isAfter(to) && places.contains(a.get("locality").getAsInt())) {
                int total = a.get("total").getAsInt(), present = a.get("present").getAsInt();
                month.add(row("ContractID", find("localities", a.get("locality").getAsInt()).get("contract").getAsString(),
                        "LocalityID", a.get("locality").getAsString(), "FromDate", text(req, "fromdate"),
                        "ToDate", text(req, "todate"), "DailyAtteDate", d.toString(), "Day", label(d),
                        "Total", "" + total, "Present", "" + present, "Absent", "" + (total - present)));
            }
        }
        // the last seven days of the range, oldest first
        for (LocalDate d = to.minusDays(6).isBefore(from) ? from : to.minusDays(6); !d.isAfter(to); d = d.plusDays(1)) {
            double material = 0;
            int[] ppm = new int[4], bdm = new int[4];
            for (JsonObject w : items) {
                if (day(w).equals(d)) {
                    material += num(w, "material");
                    int[] c = w.get("type").getAsString().equals("PPM") ? ppm : bdm;
                    c[0]++;
                    c[1] += w.get("status").getAsString().equals("closed") ? 1 : 0;
                    c[2] += num(w, "manHrsReq");
                    c[3] += num(w, "manHrsUsed");
                }
            }
            int deployed = 0;
            for (JsonElement e : kpi.getAsJsonArray("attendance")) {
                JsonObject a = e.getAsJsonObject();
                if (day(a).equals(d) && places.contains(a.get("locality").getAsInt())) {
                    deployed += a.get("present").getAsInt() * 8;
                }
            }
            matCost.add(row("ContractID", text(req, "contractids"), "LocalityID", text(req, "localityids"),
                    "FromDate", text(req, "fromdate"), "ToDate", text(req, "todate"), "DailyAtteDate", d.toString(),
                    "Day", label(d), "MaterialCost", money(material)));
            manHrs.add(row("CustomerID", text(req, "customerid"), "ContractID", text(req, "contractids"),
                    "LocalityID", text(req, "localityids"), "LocationGroupID", text(req, "localitygroupids"),
                    "ContractIDs", text(req, "contractids"), "LocalityIDs", text(req, "localityids"),
                    "LocationGroupIDs", text(req, "localitygroupids"), "Frmdate", text(req, "fromdate"),
                    "Todate", text(req, "todate"), "WoDate", d.toString(), "dt", label(d),
                    "TotalPPMWos", "" + ppm[0], "TotalPPMClsWos", "" + ppm[1], "DepManHours", "" + deployed,
                    "ReqPPMManHours", "" + ppm[2], "UtilPPMManHours", "" + ppm[3], "TotalBDMWos", "" + bdm[0],
                    "TotalBDMClsWos", "" + bdm[1], "ReqBDMManHours", "" + bdm[2], "UtilBDMManHours", "" + bdm[3],
                    "TotPPMByDt", "" + ppm[0], "TotBDMByDt", "" + bdm[0],
                    "TotPPMByDtPerc", "" + percent(ppm[1], ppm[0]), "TotBDMByDtPerc", "" + percent(bdm[1], bdm[0])));
        }
        JsonObject out = new JsonObject();
        out.add("SLA", sla);
        out.add("SLAMonth", month);
        out.add("SLAMatCost", matCost);
        out.add("SLAManHrs", manHrs);
        return out.toString();
    }

    /** HeaderID 4 (PPM) and 5 (helpdesk) rows: status counts per contract, locality, building, discipline. */
    private void trees(JsonArray sla, List<JsonObject> items, JsonObject req) {
        Map<String, int[]> groups = new LinkedHashMap<String, int[]>();
        String[] statuses = {"open", "closed", "approved", "rejected", "withdrawn", "rescheduled", "deferred"};
        for (JsonObject w : items) {
            String key = w.get("type").getAsString() + " " + w.get("building").getAsInt() + " " + w.get("discipline").getAsInt();
            int[] c = groups.get(key);
            if (c == null) {
                groups.put(key, c = new int[statuses.length + 1]);
            }
            c[0]++;
            for (int i = 0; i < statuses.length; i++) {
                c[i + 1] += statuses[i].equals(w.get("status").getAsString()) ? 1 : 0;
            }
        }
        for (Map.Entry<String, int[]> g : groups.entrySet()) {
            String[] k = g.getKey().split(" ");
            int[] c = g.getValue();
            JsonObject building = find("buildings", Integer.parseInt(k[1]));
            JsonObject discipline = find("disciplines", Integer.parseInt(k[2]));
            JsonObject locality = find("localities", building.get("locality").getAsInt());
            JsonObject contract = find("contracts", locality.get("contract").getAsInt());
            JsonObject division = find("divisions", discipline.get("division").getAsInt());
            JsonObject r = sla(req, "ContractID", contract.get("id").getAsString(), "ContractName", name(contract),
                    "LocalityGroupID", locality.get("group").getAsString(), "LocalityID", locality.get("id").getAsString(),
                    "LocalityName", name(locality), "BuildingID", k[1], "BuildingName", name(building),
                    "DivisionID", division.get("id").getAsString(), "DivisionName", name(division),
                    "DisciplineID", k[2], "DisciplineName", name(discipline));
            if (k[0].equals("PPM")) {
                set(r, "HeaderID", "4", "PPMTotDet", "" + c[0], "PPMOpenDet", "" + c[1], "PPMClsDet", "" + c[2],
                        "PPMApprDet", "" + c[3], "PPMRejDet", "" + c[4], "PPMWDrwDet", "" + c[5], "PPMReshDet", "" + c[6],
                        "PPMDefDet", "" + c[7], "PPMClsPercDet", "" + percent(c[2], c[0]));
            } else {
                set(r, "HeaderID", "5", "BDMTotDet", "" + c[0], "BDMOpenDet", "" + c[1], "BDMClsDet", "" + c[2],
                        "BDMApprDet", "" + c[3], "BDMRejDet", "" + c[4], "BDMClsPercDet", "" + percent(c[2], c[0]));
            }
            sla.add(r);
        }
    }

    /** HeaderID 6: the asset register of the chosen places, with breakdowns in the date range. */
    private JsonObject assets(JsonObject req, Set<Integer> places, Set<Integer> buildings, Set<Integer> disciplines,
                              List<JsonObject> items) {
        int total = 0, major = 0, good = 0, bad = 0, online = 0, critical = 0, defect = 0, underBreakdown = 0, often = 0;
        for (JsonElement e : kpi.getAsJsonArray("assets")) {
            JsonObject a = e.getAsJsonObject();
            if (!places.contains(a.get("locality").getAsInt())
                    || !(buildings.isEmpty() || buildings.contains(a.get("building").getAsInt()))
                    || !(disciplines.isEmpty() || disciplines.contains(a.get("discipline").getAsInt()))) {
                continue;
            }
            int breakdowns = 0;
            boolean open = false;
            for (JsonObject w : items) {
                if (w.has("asset") && w.get("asset").getAsInt() == a.get("id").getAsInt() && w.get("type").getAsString().equals("BDM")) {
                    breakdowns++;
                    open |= w.get("status").getAsString().equals("open");
                }
            }
            total++;
            major += a.get("major").getAsBoolean() ? 1 : 0;
            good += a.get("condition").getAsString().equals("good") ? 1 : 0;
            bad += a.get("condition").getAsString().equals("bad") ? 1 : 0;
            online += a.get("online").getAsBoolean() ? 1 : 0;
            critical += a.get("critical").getAsBoolean() ? 1 : 0;
            defect += a.get("defective").getAsBoolean() ? 1 : 0;
            underBreakdown += open ? 1 : 0;
            often += breakdowns > 2 ? 1 : 0;
        }
        return sla(req, "HeaderID", "6", "TotalAssets", "" + total, "MajorAssets", "" + major, "GoodAssets", "" + good,
                "BadAssets", "" + bad, "OnlineAssets", "" + online, "OffLineAssets", "" + (total - online),
                "AssetCBD", "" + underBreakdown, "AssetBDM2Times", "" + often, "AssetCritical", "" + critical,
                "DefectAsset", "" + defect, "BDMPercAsset", "" + percent(underBreakdown, total));
    }

    /** HeaderID 7: general, material, labour and vendor cost of the PPM and helpdesk work. */
    private JsonObject costs(JsonObject req, List<JsonObject> items) {
        String[] kinds = {"general", "material", "labour", "vendor"};
        double[] ppm = new double[4], bdm = new double[4];
        for (JsonObject w : items) {
            for (int i = 0; i < 4; i++) {
                (w.get("type").getAsString().equals("PPM") ? ppm : bdm)[i] += num(w, kinds[i]);
            }
        }
        double total = 0;
        for (int i = 0; i < 4; i++) {
            total += ppm[i] + bdm[i];
        }
        return sla(req, "HeaderID", "7", "PPMGenCost", money(ppm[0]), "PPMMatCost", money(ppm[1]),
                "PPMLabCost", money(ppm[2]), "PPMVenCost", money(ppm[3]), "BDMGenCost", money(bdm[0]),
                "BDMMatCost", money(bdm[1]), "BDMLabCost", money(bdm[2]), "BDMVenCost", money(bdm[3]),
                "TotalCost", money(total));
    }

    /**
     * HeaderID 11 (response) and 12 (resolution) of the helpdesk work: within the SLA hours, beyond
     * them, and not yet responded/resolved, in the columns the SLA Rating tab reads for each.
     */
    private JsonObject slaPie(JsonObject req, String header, List<JsonObject> items, String hours, String limit, String target) {
        int total = 0, within = 0, exceeded = 0, pending = 0;
        for (JsonObject w : items) {
            if (w.get("type").getAsString().equals("BDM")) {
                total++;
                if (!w.has(hours) || w.get(hours).isJsonNull()) {
                    pending++;
                } else if (num(w, hours) <= num(w, limit)) {
                    within++;
                } else {
                    exceeded++;
                }
            }
        }
        String goal = kpi.getAsJsonObject("targets").get(target).getAsString();
        if (header.equals("11")) {
            return sla(req, "HeaderID", header, "CCMTot", "" + total, "CCMCls", "" + within, "CCMOpn", "" + exceeded,
                    "BDMOpn", "" + pending, "CCMPrc", "" + percent(within, total), "DOSTot", goal);
        }
        return sla(req, "HeaderID", header, "BDMTot", "" + total, "BDMCls", "" + within, "BDMOpn", "" + exceeded,
                "CCMOpn", "" + pending, "BDMPrc", "" + percent(within, total), "DOSTot", goal);
    }

    /** HeaderID 13: PPM work orders done within their required man-hours, against all of them. */
    private JsonObject manpower(JsonObject req, List<JsonObject> items) {
        int total = 0, within = 0;
        for (JsonObject w : items) {
            if (w.get("type").getAsString().equals("PPM")) {
                total++;
                within += w.get("status").getAsString().equals("closed") && num(w, "manHrsUsed") <= num(w, "manHrsReq") ? 1 : 0;
            }
        }
        return sla(req, "HeaderID", "13", "PPMTot", "" + total, "PPMCls", "" + within, "PPMOpn", "" + (total - within),
                "PPMPrc", "" + percent(within, total), "DOSTot", kpi.getAsJsonObject("targets").get("manpower").getAsString());
    }

    // ---------------------------------------------------------------- helpers

    private int rowNo;

    /** An "SLA" row: every key ("" unless computed), the filters it was computed for, and the pairs given. */
    private JsonObject sla(JsonObject req, String... pairs) {
        JsonObject r = new JsonObject();
        for (String k : SLA_KEYS) {
            r.addProperty(k, "");
        }
        set(r, "KPIDataIDPK", "" + (++rowNo), "DTypeID", "1", "CustomerID", text(req, "customerid"),
                "ContractIDS", text(req, "contractids"), "LocalityGroupIDS", text(req, "localitygroupids"),
                "LocalityIDS", text(req, "localityids"), "BuildingIDS", text(req, "buildingids"),
                "DivisionIDS", text(req, "divisionids"), "DisciplineIDS", text(req, "disciplineids"),
                "FromDate", text(req, "fromdate"), "ToDate", text(req, "todate"), "IsActive", "1", "DeleStat", "0");
        set(r, pairs);
        return r;
    }

    private static JsonObject row(String... pairs) {
        JsonObject r = new JsonObject();
        set(r, pairs);
        return r;
    }

    private static void set(JsonObject r, String... pairs) {
        for (int i = 0; i < pairs.length; i += 2) {
            r.addProperty(pairs[i], pairs[i + 1]);
        }
    }

    private JsonObject find(String table, int id) {
        for (JsonElement e : master.getAsJsonArray(table)) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(table + " " + id);
    }

    private LocalDate day(JsonObject o) {
        return today.minusDays(o.get("daysAgo").getAsInt());
    }

    /** The ids of a filter value: "''" (none: any), "12" or "'4,7'". */
    static Set<Integer> ids(String value) {
        Set<Integer> out = new TreeSet<Integer>();
        for (String s : unquote(value).split(",")) {
            if (!s.trim().isEmpty()) {
                out.add(Integer.parseInt(s.trim()));
            }
        }
        return out;
    }

    private static boolean in(Set<Integer> ids, JsonObject o, String key) {
        return ids.isEmpty() || ids.contains(o.get(key).getAsInt());
    }

    private static String unquote(String s) {
        return s.replace("'", "");
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static String name(JsonObject o) {
        return o.get("name").getAsString();
    }

    private static double num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static int percent(int part, int whole) {
        return whole == 0 ? 0 : part * 100 / whole;
    }

    private static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    private static String label(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("d MMM", Locale.ENGLISH));
    }
}
