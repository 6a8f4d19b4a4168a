/*
 * Keeps the dashboard's local SQLite store: a nested SQLiteOpenHelper creates six tables of text
 * columns in one database file, and the outer adapter writes server records into them and reads
 * them back for charts and drill-down tables. Writers copy each field of a model object into
 * ContentValues and insert one row per call. Readers either build lists of model objects and then
 * close the database, or return an open Cursor that the caller must read and close. Every method
 * reassigns the shared db field from the helper, which hands back its cached connection or reopens
 * it after a close. GlobalURL rows also feed the static URL fields through DataBindToApplication.
 */
package com.zenvotor.xceednext.dashboard.Database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.zenvotor.xceednext.dashboard.CommonClass.MyApplication;
import com.zenvotor.xceednext.dashboard.CommonClass.ServerConfigInfo;
import com.zenvotor.xceednext.dashboard.Utile.KPIString;
import com.zenvotor.xceednext.dashboard.Utile.SLAManHrs;
import com.zenvotor.xceednext.dashboard.Utile.SLAManPow;
import com.zenvotor.xceednext.dashboard.Utile.SLAMatUtil;

import java.util.ArrayList;

/**
 * Build one adapter per Context. The constructor only makes the helper; the database file is
 * opened lazily by the first getReadableDatabase or getWritableDatabase call. That call also
 * creates the file and its tables if they do not exist yet.
 */
public class DBAdapter {
    /**
     * Column names of TaskMenuCount, used as ContentValues keys by InsertTaskMenuCount. Each must
     * match the spelling in TABLE_CREATE_TaskMenuCount, or that insert fails and is only logged.
     */
    public static final String KEY_ppmCount = "ppmcount" ;
    public static final String KEY_helpdesk = "helpdesk_entry" ;
    public static final String KEY_matAnalysis =  "mat_analysiscount" ;
    public static final String KEY_nomatAnalysis =  "nomat_analysiscount";
    public static final String KEY_matExecution =  "mat_executioncount" ;
    public static final String KEY_nomatExecution =  "nomat_executioncount";

    /**
     * Create statements are run by DatabaseHelper.onCreate and onUpgrade. "if not exists" lets
     * them run again on a database that already holds the table. Every data column is text, so
     * counts, costs and dates come back as strings, and the grouped queries rely on SQLite turning
     * numeric text into numbers inside SUM.
     */
    static final String TABLE_CREATE_SLAMANPOWER = "create table if not exists SLAManPow(_id integer PRIMARY KEY AUTOINCREMENT,ContractID text,LocalityID text,FromDate text,ToDate text,DailyAtteDate text,Day text ,Total text,Present text,Absent text);";
    /**
     * Same key columns as SLAManPow, with a single MaterialCost value in place of the attendance
     * counts; Mat_Util reads only Day and MaterialCost back.
     */
    static final String TABLE_CREATE_SLAMATUTIL = "create table if not exists SLAMatUtil(_id integer PRIMARY KEY AUTOINCREMENT,ContractID text,LocalityID text,FromDate text,ToDate text,DailyAtteDate text,Day text ,MaterialCost text);";
    /**
     * Holds only counts, with no key columns beyond _id, so each InsertTaskMenuCount call adds a
     * separate row and nothing identifies which row is the newest except the autoincrement _id.
     */
    static final String TABLE_CREATE_TaskMenuCount = "create table if not exists TaskMenuCount (_id integer PRIMARY KEY AUTOINCREMENT,ppmcount text,helpdesk_entry text,mat_analysiscount text,nomat_analysiscount text,mat_executioncount text,nomat_executioncount text );";
    /**
     * Filled by SLA_ManHrs and read by the four ManHour methods, each of which selects a different
     * subset of these columns from the same rows.
     */
    static final String TABLE_CREATE_SLAMANHRS = "create table if not exists SLAManHrs(_id integer PRIMARY KEY AUTOINCREMENT,CustomerID text,ContractID text,LocalityID text,LocationGroupID text,ContractIDs text,LocalityIDs text,LocationGroupIDs text,Frmdate text,Todate text,WoDate text,dt text,TotalPPMWos text,TotalPPMClsWos text,DepManHours text,ReqPPMManHours text,UtilPPMManHours text,TotalBDMWos text,TotalBDMClsWos text,ReqBDMManHours text,UtilBDMManHours text,TotPPMByDt text,TotBDMByDt text,TotPPMByDtPerc text,TotBDMByDtPerc text);";
    /**
     * One wide table holds every KPI block. HeaderID tells the blocks apart, and each read method
     * below filters on one HeaderID value and picks the columns that block fills, so most columns
     * in a given row stay null.
     */
    static final String TABLE_CREATE_KPI = "create table if not exists KPI(_id integer PRIMARY KEY AUTOINCREMENT,KPIDataIDPK  text ,HeaderID  text ,DTypeID  text ,CustomerID  text ,ContractID  text ,ContractCode  text ,ContractName  text ,LocalityGroupID  text ,LocalityGroupCode  text ,LocalityGroupName  text ,LocalityID  text ,LocalityCode  text ,LocalityName  text ,BuildingID  text ,BuildingCode  text ,BuildingName  text ,DivisionID  text ,DivisionCode  text ,DivisionName  text ,DisciplineID  text ,DisciplineCode  text ,DisciplineName  text ,PPMTot  text ,PPMOpn  text ,PPMCls  text ,PPMPrc  text ,CCMTot  text ,CCMOpn  text ,CCMCls  text ,CCMPrc  text ,BDMTot  text ,BDMOpn  text ,BDMCls  text ,BDMPrc  text ,DSMTot  text ,DSMOpn  text ,DSMCls  text ,DSMPrc  text ,DLSTot  text ,DLSOpn  text ,DLSCls  text ,DLSPrc  text ,DOSTot  text ,DOSOpn  text ,DOSCls  text ,DOSPrc  text ,PPMTotDet  text ,PPMOpenDet  text ,PPMClsDet  text ,PPMApprDet  text ,PPMRejDet  text ,PPMWDrwDet  text ,PPMReshDet  text ,PPMDefDet  text ,PPMClsPercDet  text ,PPMWoDate  text ,BDMTotDet  text ,BDMOpenDet  text ,BDMClsDet  text ,BDMApprDet  text ,BDMRejDet  text ,BDMClsPercDet  text ,BDMWoDate  text ,DSMTotDet  text ,DSMOpenDet  text ,DSMClsDet  text ,DSMApprDet  text ,DSMRejDet  text ,DSMClsPercDet  text ,DSMWoDate  text ,TotalAssets  text ,MajorAssets  text ,GoodAssets  text ,BadAssets  text ,OnlineAssets  text ,OffLineAssets  text ,AssetCBD  text ,AssetBDM2Times  text ,AssetCritical  text ,DefectAsset  text ,BDMPercAsset  text ,PPMGenCost  text ,PPMMatCost  text ,PPMLabCost  text ,PPMVenCost  text ,BDMGenCost  text ,BDMMatCost  text ,BDMLabCost  text ,BDMVenCost  text ,TotalCost  text ,ManPowerDedicated  text ,MapPowerShared  text ,TotManPowerReq  text ,TotManPowerUtil  text ,PPMManPowerReq  text ,PPMManPowerUtil  text ,CCMManPowerReq  text ,CCMManPowerUtil  text ,BDMManPowerReq  text ,BDMManPowerUtil  text ,DSMManPowerReq  text ,DSMManPowerUtil  text ,PPMManHrsReq  text ,PPMManHrsUtil  text ,CCMManHrsReq  text ,CCMManHrsUtil  text ,BDMManHrsReq  text ,BDMManHrsUtil  text ,DSMManHrsReq  text ,DSMManHrsUtil  text ,PPMTotManHrsReq  text ,PPMTotManHrsUtil  text ,CCMTotManHrsReq  text ,CCMTotManHrsUtil  text ,BDMTotManHrsReq  text ,BDMTotManHrsUtil  text ,DSMTotManHrsReq  text ,DSMTotManHrsUtil  text ,TotalManPowerMobilized  text ,TotPresent  text ,TotAbsent  text ,TotLate  text ,TotPresentPerc  text ,TotAbsentPerc  text ,TotLatePerc  text ,LocalityGroupIDS  text ,ContractIDS  text ,LocalityIDS  text ,BuildingIDS  text ,DivisionIDS  text ,DisciplineIDS  text ,FromDate  text ,ToDate  text ,Remarks  text ,IsActive  text ,DeleStat  text ,CreatedUserID  text ,CreatedTtm  text ,UpdatedUserID  text ,UpdatedTtm  text );";
    /**
     * The PNG image columns are declared nvarchar, which SQLite gives text affinity like the other
     * columns.
     */
    static final String TABLE_CREATE_GLOBAL_URL = "create table if not exists GlobalURL(_id integer PRIMARY KEY AUTOINCREMENT, ServiceURL  text,VersionName  text , ReleaseName  text ,DatabaseVersion  text, PlaystoreVersion  text,ProjectKey  text,LoginImage text,SplashImageTop text,SplashImageBottom text,TakenPicture text,LoginImagePNG nvarchar,SplashImageTopPNG nvarchar,SplashImageBottomPNG nvarchar);";

    //GlobalUrl Columns
    static final String GLOBALURL_COLUMN_SERVICEURL = "ServiceURL";
    static final String GLOBALURL_COLUMN_VERSIONNAME = "VersionName";
    static final String GLOBALURL_COLUMN_RELEASENAME = "ReleaseName";
    static final String GLOBALURL_COLUMN_DATABASEVERSION = "DatabaseVersion";
    static final String GLOBALURL_COLUMN_PLAYSTOREVERSION = "PlaystoreVersion";
    static final String GLOBALURL_COLUMN_PROJECTKEY = "ProjectKey";
    static final String GLOBALURL_COLUMN_LOGINIMAGE = "LoginImage";
    static final String GLOBALURL_COLUMN_SPLASHIMAGETOP = "SplashImageTop";
    static final String GLOBALURL_COLUMN_SPLASHIMAGEBOTTOM = "SplashImageBottom";
    static final String GLOBALURL_COLUMN_TAKENPICTURE = "TakenPicture";
    static final String GLOBALURL_COLUMN_LOGINIMAGEPNG= "LoginImagePNG";
    static final String GLOBALURL_COLUMN_SPLASHIMAGETOPPNG = "SplashImageTopPNG";
    static final String GLOBALURL_COLUMN_SPLASHIMAGEBOTTOMPNG= "SplashImageBottomPNG";




    /**
     * DATABASE_NAME is the file the helper opens. DATABASE_VERSION is compared with the version
     * stored in that file, so raising it makes the helper call onUpgrade on the next open instead
     * of onCreate.
     */
    static final String DATABASE_TaskMenuCount = "TaskMenuCount";
    static final String DATABASE_TABLE_GLOBAL_URL = "GlobalURL";
    static final String DATABASE_NAME = "XceedNext.db";
    static final int DATABASE_VERSION = 1;



    private static final String MODE_PRIVATE = null;
    /**
     * Static, so every adapter instance reads and writes the same two values.
     * DataBindToApplication overwrites both with the ServiceURL of the GlobalURL row it reads
     * last; until then they keep these defaults.
     */
    public static String serverurl ="app-server.example:8000/DemoService";
    public static String localurl ="app-server.example:8000/DemoService";;
    /**
     * Per-instance copies of the image columns, filled by DataBindToApplication. They stay empty
     * strings when GlobalURL has no rows or that method was never called on this instance.
     */
    String LoginImage = "";
    String SplashTopImage =  "";
    String SplashBottomImage =  "";



    String upload_url ="/DemoService/uploadzip/";
    String ftp_host ="app-server.example";
    String ftp_username ="administrator";
    String ftp_password ="FTP_PASSWORD";
    int ftp_port = 21;

    /**
     * Log tag used by onUpgrade; DatabaseHelper can reach it because it is a static field of the
     * outer class.
     */
    static final String TAG = "DBAdapter";

    final Context context;
    /**
     * Last database handle taken from the helper. Every method reassigns it before use, so it
     * carries no state between calls beyond the connection itself.
     */
    SQLiteDatabase db;

    /**
     * Owns the one connection. While it is open, getReadableDatabase and getWritableDatabase on it
     * return the same database object, so closing that object in one method closes it for all.
     */
    DatabaseHelper DBHelper;
    MyApplication myApplication;

    public DBAdapter(Context ctx) {
        this.context = ctx;
        DBHelper = new DatabaseHelper(context);
    }


    /**
     * Appends one GlobalURL row built from the given config; it never updates an existing row, so
     * repeated calls leave several rows and DataBindToApplication ends on whichever it reads last.
     * DatabaseVersion, ProjectKey and the PNG columns are stored here but are not copied out by
     * DataBindToApplication.
     */
    public void Global_Service(ServerConfigInfo serverURL) {
        db = DBHelper.getWritableDatabase();
        ContentValues ServerURL;
        ServerURL = new ContentValues();
        ServerURL.put(GLOBALURL_COLUMN_SERVICEURL, serverURL.ServiceURL);
        ServerURL.put(GLOBALURL_COLUMN_VERSIONNAME, serverURL.VersionName);
        ServerURL.put(GLOBALURL_COLUMN_RELEASENAME, serverURL.ReleaseName);
        ServerURL.put(GLOBALURL_COLUMN_DATABASEVERSION, serverURL.DatabaseVersion);
        ServerURL.put(GLOBALURL_COLUMN_PLAYSTOREVERSION, serverURL.PlaystoreVersion);
        ServerURL.put(GLOBALURL_COLUMN_PROJECTKEY, serverURL.ProjectKey);
        ServerURL.put(GLOBALURL_COLUMN_LOGINIMAGE, serverURL.LoginImage);
        ServerURL.put(GLOBALURL_COLUMN_SPLASHIMAGETOP, serverURL.SplashImageTop);
        ServerURL.put(GLOBALURL_COLUMN_SPLASHIMAGEBOTTOM, serverURL.SplashImageBottom);
        ServerURL.put(GLOBALURL_COLUMN_TAKENPICTURE, serverURL.TakenPicture);
        ServerURL.put(GLOBALURL_COLUMN_LOGINIMAGEPNG, serverURL.LoginImagePNG);
        ServerURL.put(GLOBALURL_COLUMN_SPLASHIMAGETOPPNG, serverURL.SplashImageTopPNG);
        ServerURL.put(GLOBALURL_COLUMN_SPLASHIMAGEBOTTOMPNG, serverURL.SplashImageBottomPNG);
        // insert reports a failed row as -1 instead of throwing, so the caller is not interrupted.
        // The database is left open after this call.
        db.insert(DATABASE_TABLE_GLOBAL_URL,null,ServerURL);

    }

    /**
     * Static nested class, so it holds no reference to an adapter and reaches only the static
     * constants above.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper
    {
        DatabaseHelper(Context context){

            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        /**
         * SQLiteOpenHelper calls this only when the database file does not exist yet. A failing
         * statement is caught and printed, so the tables after it are not created, and the file
         * still counts as created; a later open will not run onCreate again.
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            try {
                db.execSQL(TABLE_CREATE_KPI);
                db.execSQL(TABLE_CREATE_SLAMANPOWER);
                db.execSQL(TABLE_CREATE_SLAMATUTIL);
                db.execSQL(TABLE_CREATE_SLAMANHRS);
                db.execSQL(TABLE_CREATE_TaskMenuCount);
                db.execSQL(TABLE_CREATE_GLOBAL_URL);

            }catch (SQLException e){
                e.printStackTrace();
            }
        }

        /**
         * Runs when DATABASE_VERSION is higher than the version stored in the file. Because every
         * create statement skips tables that already exist, existing tables and their rows stay as
         * they are and only missing tables are added.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion

                    + " to " + newVersion + "which will destroy all old data");

            // Creating GlobalURL here and again inside onCreate is harmless, since the second run
            // finds the table present.
            db.execSQL(TABLE_CREATE_GLOBAL_URL);

            onCreate(db);

        }

    }

    //---opens the database---
    public DBAdapter open() throws SQLException
    {
        // Returns this so the open can be chained with the next call. Every other method opens the
        // database for itself, so calling open first is not required.
        db = DBHelper.getWritableDatabase();
        return this;
    }

    //---closes the database---
    public void close()
    {
        // Closes the helper's cached database; any later method reopens it. Cursors returned by
        // the Cursor methods below should be read before this is called.
        DBHelper.close();
    }


    /**
     * Runs any single statement that returns no rows. execSQL throws SQLException on bad SQL, and
     * it is not caught here; a SELECT passed in returns nothing to the caller.
     */
    public void Execute(String query){
        db  = DBHelper.getWritableDatabase();
        db.execSQL(query);
    }


    /**
     * Behaves the same as Execute; the caller builds the whole statement, including its WHERE
     * clause.
     */
    public void commondelete(String cmd) {
        db = DBHelper.getWritableDatabase();
        db.execSQL(cmd);
    }



    /**
     * Appends one TaskMenuCount row of six counts stored as text. Any exception, including one
     * from opening the database, is caught and logged under the tag Error, so callers get no
     * signal of failure. Each call adds a row rather than replacing one, so menuCount returns
     * every row inserted so far.
     */
    public void InsertTaskMenuCount(String ppm,String helpdeskcount,
                                    String mataalysis,String nomatanalysisc,String metexec, String nometexec){

        try {

            ContentValues variable = new ContentValues();

            variable.put(KEY_ppmCount, ppm);
            variable.put(KEY_helpdesk,helpdeskcount);
            variable.put(KEY_matAnalysis,mataalysis);
            variable.put(KEY_nomatAnalysis, nomatanalysisc);
            variable.put(KEY_matExecution,metexec);
            variable.put(KEY_nomatExecution, nometexec);


            // The database is opened after the values are built, so a failure to open lands in the
            // catch below.
            db  = DBHelper.getWritableDatabase();

            db.insert(DATABASE_TaskMenuCount, null, variable);
            Log.i("ok", nomatanalysisc);
        } catch (Exception ex) {
            Log.i("Error", ex.toString());
        }

    }


    /**
     * Inserts one SLAManPow row and closes the database at once. A caller inserting a list
     * therefore pays one open and close per row, and a later Cursor method reopens the database.
     */
    public void SLA_ManPower(SLAManPow SLA) {
        db = DBHelper.getWritableDatabase();

        // Creating ContentValues
        ContentValues values;
        values = new ContentValues();
        values.put("ContractID", SLA.ContractID);
        values.put("LocalityID", SLA.LocalityID);
        values.put("FromDate", SLA.FromDate);
        values.put("ToDate", SLA.ToDate);
        values.put("DailyAtteDate", SLA.DailyAtteDate);
        values.put("Day", SLA.Day);
        values.put("Total", SLA.Total);
        values.put("Present", SLA.Present);
        values.put("Absent", SLA.Absent);


        db.insert("SLAManPow", null, values);
        db.close();
    }

    /**
     * Stores every field of one SLAManHrs record, including the per-date totals that
     * Ratio_ManHour_Bie reads later. Like the other SLA writers, it closes the database after its
     * single insert.
     */
    public void SLA_ManHrs(SLAManHrs SLA) {

        db = DBHelper.getWritableDatabase();

        ContentValues values;
        values = new ContentValues();

        values.put("CustomerID", SLA.CustomerID);
        values.put("ContractID", SLA.ContractID);
        values.put("LocalityID", SLA.LocalityID);
        values.put("LocationGroupID", SLA.LocationGroupID);
        values.put("ContractIDs", SLA.ContractIDs);
        values.put("LocalityIDs", SLA.LocalityIDs);
        values.put("LocationGroupIDs", SLA.LocationGroupIDs);
        values.put("Frmdate", SLA.Frmdate);
        values.put("Todate", SLA.Todate);
        values.put("WoDate", SLA.WoDate);
        values.put("dt", SLA.dt);
        values.put("TotalPPMWos", SLA.TotalPPMWos);
        values.put("TotalPPMClsWos", SLA.TotalPPMClsWos);
        values.put("DepManHours", SLA.DepManHours);
        values.put("ReqPPMManHours", SLA.ReqPPMManHours);
        values.put("UtilPPMManHours", SLA.UtilPPMManHours);
        values.put("TotalBDMWos", SLA.TotalBDMWos);
        values.put("TotalBDMClsWos", SLA.TotalBDMClsWos);
        values.put("ReqBDMManHours", SLA.ReqBDMManHours);
        values.put("UtilBDMManHours", SLA.UtilBDMManHours);
        values.put("TotPPMByDt", SLA.TotPPMByDt);
        values.put("TotBDMByDt", SLA.TotBDMByDt);
        values.put("TotPPMByDtPerc", SLA.TotPPMByDtPerc);
        values.put("TotBDMByDtPerc", SLA.TotBDMByDtPerc);

        db.insert("SLAManHrs", null, values);
        db.close();
    }

    /**
     * Inserts one material-cost row. MaterialCost may be null here, and Mat_Util later reads such
     * a value back as "0".
     */
    public void SLA_MatUtil(SLAMatUtil SLA) {
        db = DBHelper.getWritableDatabase();

        // Creating ContentValues
        ContentValues values;
        values = new ContentValues();
        values.put("ContractID", SLA.ContractID);
        values.put("LocalityID", SLA.LocalityID);
        values.put("FromDate", SLA.FromDate);
        values.put("ToDate", SLA.ToDate);
        values.put("DailyAtteDate", SLA.DailyAtteDate);
        values.put("Day", SLA.Day);
        values.put("MaterialCost", SLA.MaterialCost);
        db.insert("SLAMatUtil", null, values);
        db.close();
    }


    /**
     * Copies every KPI field into one row, keyed by the same names as the KPI columns. A key
     * spelled differently from TABLE_CREATE_KPI makes insert return -1 and log the error rather
     * than throw. The HeaderID value stored here decides which read method below will see the row.
     */
    public void KPIDetails(KPIString kpi) {

        db = DBHelper.getWritableDatabase();

        // Creating KPI Records
        ContentValues KPI;
        KPI = new ContentValues();

        KPI.put("KPIDataIDPK", kpi.KPIDataIDPK);
        KPI.put("HeaderID", kpi.HeaderID);
        KPI.put("DTypeID", kpi.DTypeID);
        KPI.put("CustomerID", kpi.CustomerID);
        KPI.put("ContractID", kpi.ContractID);
        KPI.put("ContractCode", kpi.ContractCode);
        KPI.put("ContractName", kpi.ContractName);
        KPI.put("LocalityGroupID", kpi.LocalityGroupID);
        KPI.put("LocalityGroupCode", kpi.LocalityGroupCode);
        KPI.put("LocalityGroupName", kpi.LocalityGroupName);
        KPI.put("LocalityID", kpi.LocalityID);
        KPI.put("LocalityCode", kpi.LocalityCode);
        KPI.put("LocalityName", kpi.LocalityName);
        KPI.put("BuildingID", kpi.BuildingID);
        KPI.put("BuildingCode", kpi.BuildingCode);
        KPI.put("BuildingName", kpi.BuildingName);
        KPI.put("DivisionID", kpi.DivisionID);
        KPI.put("DivisionCode", kpi.DivisionCode);
        KPI.put("DivisionName", kpi.DivisionName);
        KPI.put("DisciplineID", kpi.DisciplineID);
        KPI.put("DisciplineCode", kpi.DisciplineCode);
        KPI.put("DisciplineName", kpi.DisciplineName);
        KPI.put("PPMTot", kpi.PPMTot);
        KPI.put("PPMOpn", kpi.PPMOpn);
        KPI.put("PPMCls", kpi.PPMCls);
        KPI.put("PPMPrc", kpi.PPMPrc);
        KPI.put("CCMTot", kpi.CCMTot);
        KPI.put("CCMOpn", kpi.CCMOpn);
        KPI.put("CCMCls", kpi.CCMCls);
        KPI.put("CCMPrc", kpi.CCMPrc);
        KPI.put("BDMTot", kpi.BDMTot);
        KPI.put("BDMOpn", kpi.BDMOpn);
        KPI.put("BDMCls", kpi.BDMCls);
        KPI.put("BDMPrc", kpi.BDMPrc);
        KPI.put("DSMTot", kpi.DSMTot);
        KPI.put("DSMOpn", kpi.DSMOpn);
        KPI.put("DSMCls", kpi.DSMCls);
        KPI.put("DSMPrc", kpi.DSMPrc);
        KPI.put("DLSTot", kpi.DLSTot);
        KPI.put("DLSOpn", kpi.DLSOpn);
        KPI.put("DLSCls", kpi.DLSCls);
        KPI.put("DLSPrc", kpi.DLSPrc);
        KPI.put("DOSTot", kpi.DOSTot);
        KPI.put("DOSOpn", kpi.DOSOpn);
        KPI.put("DOSCls", kpi.DOSCls);
        KPI.put("DOSPrc", kpi.DOSPrc);
        KPI.put("PPMTotDet", kpi.PPMTotDet);
        KPI.put("PPMOpenDet", kpi.PPMOpenDet);
        KPI.put("PPMClsDet", kpi.PPMClsDet);
        KPI.put("PPMApprDet", kpi.PPMApprDet);
        KPI.put("PPMRejDet", kpi.PPMRejDet);
        KPI.put("PPMWDrwDet", kpi.PPMWDrwDet);
        KPI.put("PPMReshDet", kpi.PPMReshDet);
        KPI.put("PPMDefDet", kpi.PPMDefDet);
        KPI.put("PPMClsPercDet", kpi.PPMClsPercDet);
        KPI.put("PPMWoDate", kpi.PPMWoDate);
        KPI.put("BDMTotDet", kpi.BDMTotDet);
        KPI.put("BDMOpenDet", kpi.BDMOpenDet);
        KPI.put("BDMClsDet", kpi.BDMClsDet);
        KPI.put("BDMApprDet", kpi.BDMApprDet);
        KPI.put("BDMRejDet", kpi.BDMRejDet);
        KPI.put("BDMClsPercDet", kpi.BDMClsPercDet);
        KPI.put("BDMWoDate", kpi.BDMWoDate);
        KPI.put("DSMTotDet", kpi.DSMTotDet);
        KPI.put("DSMOpenDet", kpi.DSMOpenDet);
        KPI.put("DSMClsDet", kpi.DSMClsDet);
        KPI.put("DSMApprDet", kpi.DSMApprDet);
        KPI.put("DSMRejDet", kpi.DSMRejDet);
        KPI.put("DSMClsPercDet", kpi.DSMClsPercDet);
        KPI.put("DSMWoDate", kpi.DSMWoDate);
        KPI.put("TotalAssets", kpi.TotalAssets);
        KPI.put("MajorAssets", kpi.MajorAssets);
        KPI.put("GoodAssets", kpi.GoodAssets);
        KPI.put("BadAssets", kpi.BadAssets);
        KPI.put("OnlineAssets", kpi.OnlineAssets);
        KPI.put("OffLineAssets", kpi.OffLineAssets);
        KPI.put("AssetCBD", kpi.AssetCBD);
        KPI.put("AssetBDM2Times", kpi.AssetBDM2Times);
        KPI.put("AssetCritical", kpi.AssetCritical);
        KPI.put("DefectAsset", kpi.DefectAsset);
        KPI.put("BDMPercAsset", kpi.BDMPercAsset);
        KPI.put("PPMGenCost", kpi.PPMGenCost);
        KPI.put("PPMMatCost", kpi.PPMMatCost);
        KPI.put("PPMLabCost", kpi.PPMLabCost);
        KPI.put("PPMVenCost", kpi.PPMVenCost);
        KPI.put("BDMGenCost", kpi.BDMGenCost);
        KPI.put("BDMMatCost", kpi.BDMMatCost);
        KPI.put("BDMLabCost", kpi.BDMLabCost);
        KPI.put("BDMVenCost", kpi.BDMVenCost);
        KPI.put("TotalCost", kpi.TotalCost);
        KPI.put("ManPowerDedicated", kpi.ManPowerDedicated);
        KPI.put("MapPowerShared", kpi.MapPowerShared);
        KPI.put("TotManPowerReq", kpi.TotManPowerReq);
        KPI.put("TotManPowerUtil", kpi.TotManPowerUtil);
        KPI.put("PPMManPowerReq", kpi.PPMManPowerReq);
        KPI.put("PPMManPowerUtil", kpi.PPMManPowerUtil);
        KPI.put("CCMManPowerReq", kpi.CCMManPowerReq);
        KPI.put("CCMManPowerUtil", kpi.CCMManPowerUtil);
        KPI.put("BDMManPowerReq", kpi.BDMManPowerReq);
        KPI.put("BDMManPowerUtil", kpi.BDMManPowerUtil);
        KPI.put("DSMManPowerReq", kpi.DSMManPowerReq);
        KPI.put("DSMManPowerUtil", kpi.DSMManPowerUtil);
        KPI.put("PPMManHrsReq", kpi.PPMManHrsReq);
        KPI.put("PPMManHrsUtil", kpi.PPMManHrsUtil);
        KPI.put("CCMManHrsReq", kpi.CCMManHrsReq);
        KPI.put("CCMManHrsUtil", kpi.CCMManHrsUtil);
        KPI.put("BDMManHrsReq", kpi.BDMManHrsReq);
        KPI.put("BDMManHrsUtil", kpi.BDMManHrsUtil);
        KPI.put("DSMManHrsReq", kpi.DSMManHrsReq);
        KPI.put("DSMManHrsUtil", kpi.DSMManHrsUtil);
        KPI.put("PPMTotManHrsReq", kpi.PPMTotManHrsReq);
        KPI.put("PPMTotManHrsUtil", kpi.PPMTotManHrsUtil);
        KPI.put("CCMTotManHrsReq", kpi.CCMTotManHrsReq);
        KPI.put("CCMTotManHrsUtil", kpi.CCMTotManHrsUtil);
        KPI.put("BDMTotManHrsReq", kpi.BDMTotManHrsReq);
        KPI.put("BDMTotManHrsUtil", kpi.BDMTotManHrsUtil);
        KPI.put("DSMTotManHrsReq", kpi.DSMTotManHrsReq);
        KPI.put("DSMTotManHrsUtil", kpi.DSMTotManHrsUtil);
        KPI.put("TotalManPowerMobilized", kpi.TotalManPowerMobilized);
        KPI.put("TotPresent", kpi.TotPresent);
        KPI.put("TotAbsent", kpi.TotAbsent);
        KPI.put("TotLate", kpi.TotLate);
        KPI.put("TotPresentPerc", kpi.TotPresentPerc);
        KPI.put("TotAbsentPerc", kpi.TotAbsentPerc);
        KPI.put("TotLatePerc", kpi.TotLatePerc);
        KPI.put("LocalityGroupIDS", kpi.LocalityGroupIDS);
        KPI.put("ContractIDS", kpi.ContractIDS);
        KPI.put("LocalityIDS", kpi.LocalityIDS);
        KPI.put("BuildingIDS", kpi.BuildingIDS);
        KPI.put("DivisionIDS", kpi.DivisionIDS);
        KPI.put("DisciplineIDS", kpi.DisciplineIDS);
        KPI.put("FromDate", kpi.FromDate);
        KPI.put("ToDate", kpi.ToDate);
        KPI.put("Remarks", kpi.Remarks);
        KPI.put("IsActive", kpi.IsActive);
        KPI.put("DeleStat", kpi.DeleStat);
        KPI.put("CreatedUserID", kpi.CreatedUserID);
        KPI.put("CreatedTtm", kpi.CreatedTtm);
        KPI.put("UpdatedUserID", kpi.UpdatedUserID);
        KPI.put("UpdatedTtm", kpi.UpdatedTtm);

        // The database is closed after this insert, as in the SLA writers.
        db.insert("KPI", null, KPI);

        db.close();
        Log.i("insert", "ok");
    }

    /**
     * Runs any SELECT and returns how many rows it yields: a query over KPI matching three rows
     * returns 3, and one matching none returns 0. Only the count is used; the cursor is closed
     * before returning and the database is left open.
     */
    public int commonCount(String selectQuery) {

        db = DBHelper.getReadableDatabase();

        Cursor cursor        = db.rawQuery(selectQuery, null);
        int count            = cursor.getCount();

        cursor.close();

        return count;
    }

    /**
     * Looks up Username by TenantUserID, with the id bound as a parameter. If several rows match,
     * the loop keeps the last one read; with no match, null is returned. A null id reaches
     * String.valueOf as an Object and is bound as the text "null".
     */
    public String getUserName(String id) {
        String username = null;
        String SELECT_QUERY = "SELECT  Username FROM TenantUserRegistry where TenantUserID=?";

        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(SELECT_QUERY, new String[]{String.valueOf(id)});

        if(cursor.moveToFirst())
            do
            {
                username = cursor.getString(cursor.getColumnIndex("Username"));

            }while (cursor.moveToNext()) ;
        cursor.close();
        return username;
    }

    /**
     * Reads every SLAManPow row in full into a new list. An empty table gives an empty list, never
     * null. The database is closed afterwards, so the next call reopens it.
     */
    public ArrayList<SLAManPow> ManPower() {
        ArrayList<SLAManPow> SLAMAN = new ArrayList<SLAManPow>();


        String SELECT_QUERY    = "SELECT * FROM SLAManPow";
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(SELECT_QUERY, null);

        // When the table is empty, moveToFirst is false and the list stays empty, but the cursor
        // is still closed.
        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SLAManPow SLM = new SLAManPow();

                    SLM.setContractID(cursor.getString(cursor.getColumnIndex("ContractID")));
                    SLM.setLocalityID(cursor.getString(cursor.getColumnIndex("LocalityID")));
                    SLM.setFromDate(cursor.getString(cursor.getColumnIndex("FromDate")));
                    SLM.setToDate(cursor.getString(cursor.getColumnIndex("ToDate")));
                    SLM.setDailyAtteDate(cursor.getString(cursor.getColumnIndex("DailyAtteDate")));
                    SLM.setDay(cursor.getString(cursor.getColumnIndex("Day")));
                    SLM.setTotal(cursor.getString(cursor.getColumnIndex("Total")));
                    SLM.setPresent(cursor.getString(cursor.getColumnIndex("Present")));
                    SLM.setAbsent(cursor.getString(cursor.getColumnIndex("Absent")));
                    SLAMAN.add(SLM);


                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        return SLAMAN;
    }


    /**
     * Reads only Day and MaterialCost. coalesce turns a null cost into the text "0", so a row
     * stored with MaterialCost NULL becomes an object with cost "0". Day is read as stored and may
     * be null.
     */
    public ArrayList<SLAMatUtil> Mat_Util() {
        ArrayList<SLAMatUtil> SLATutil = new ArrayList<SLAMatUtil>();


        // The AS alias keeps the result column named MaterialCost. Without it, the column would be
        // named after the coalesce expression and getColumnIndex below would return -1.
        String SELECT_QUERY    = "SELECT Day , coalesce(MaterialCost ,'0') AS MaterialCost FROM SLAMatUtil";
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(SELECT_QUERY, null);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SLAMatUtil SLmu = new SLAMatUtil();

                    SLmu.setDay(cursor.getString(cursor.getColumnIndex("Day")));
                    SLmu.setMaterialCost(cursor.getString(cursor.getColumnIndex("MaterialCost")));
                    SLATutil.add(SLmu);


                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        return SLATutil;
    }

    /**
     * Fills only dt and the three PPM fields of each SLAManHrs; the other fields keep the object's
     * defaults. Null counts come back as "0", but dt is read as stored. One object is made per
     * SLAManHrs row.
     */
    public ArrayList<SLAManHrs> PPM_ManHour() {
        ArrayList<SLAManHrs> SLManhr = new ArrayList<SLAManHrs>();


        String SELECT_QUERY    = "SELECT dt , coalesce(TotalPPMWos ,'0') AS TotalPPMWos , coalesce(ReqPPMManHours , '0') AS ReqPPMManHours ," +
                "coalesce(UtilPPMManHours, '0') AS UtilPPMManHours FROM SLAManHrs";
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(SELECT_QUERY, null);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SLAManHrs SLMhr = new SLAManHrs();

                    SLMhr.setDt(cursor.getString(cursor.getColumnIndex("dt")));
                    SLMhr.setTotalPPMWos(cursor.getString(cursor.getColumnIndex("TotalPPMWos")));
                    SLMhr.setReqPPMManHours(cursor.getString(cursor.getColumnIndex("ReqPPMManHours")));
                    SLMhr.setUtilPPMManHours(cursor.getString(cursor.getColumnIndex("UtilPPMManHours")));
                    SLManhr.add(SLMhr);


                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        return SLManhr;
    }

    /**
     * Applies the same pattern as PPM_ManHour to the BDM columns of the same rows, so the two
     * lists have equal length and matching dt order for a given table state.
     */
    public ArrayList<SLAManHrs> BDM_ManHour() {
        ArrayList<SLAManHrs> BDMManhr = new ArrayList<SLAManHrs>();


        String SELECT_QUERY    = "SELECT dt ,  coalesce(TotalBDMWos, '0') AS TotalBDMWos , coalesce(ReqBDMManHours, '0') AS ReqBDMManHours, " +
                "coalesce(UtilBDMManHours , '0') AS UtilBDMManHours FROM SLAManHrs";
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(SELECT_QUERY, null);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SLAManHrs BMKHR = new SLAManHrs();
                    BMKHR.setDt(cursor.getString(cursor.getColumnIndex("dt")));
                    BMKHR.setTotalBDMWos(cursor.getString(cursor.getColumnIndex("TotalBDMWos")));
                    BMKHR.setReqBDMManHours(cursor.getString(cursor.getColumnIndex("ReqBDMManHours")));
                    BMKHR.setUtilBDMManHours(cursor.getString(cursor.getColumnIndex("UtilBDMManHours")));
                    BDMManhr.add(BMKHR);


                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        return BDMManhr;
    }

    /**
     * Pairs each row's date with its PPM and BDM work-order totals, with null totals read as "0",
     * giving one object per row.
     */
    public ArrayList<SLAManHrs> Ratio_ManHour_Line() {
        ArrayList<SLAManHrs> RMH_Line = new ArrayList<SLAManHrs>();


        String SELECT_QUERY    = "SELECT dt ,  coalesce(TotalPPMWos, '0') AS TotalPPMWos , coalesce(TotalBDMWos, '0') AS TotalBDMWos " +
                " FROM SLAManHrs";
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(SELECT_QUERY, null);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SLAManHrs RMKHR = new SLAManHrs();
                    RMKHR.setDt(cursor.getString(cursor.getColumnIndex("dt")));
                    RMKHR.setTotalPPMWos(cursor.getString(cursor.getColumnIndex("TotalPPMWos")));
                    RMKHR.setTotalBDMWos(cursor.getString(cursor.getColumnIndex("TotalBDMWos")));
                    RMH_Line.add(RMKHR);


                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        return RMH_Line;
    }


    /**
     * DISTINCT collapses rows with the same pair of per-date totals: rows (5,2), (5,2) and (3,1)
     * give two objects. Nulls become "0" before the comparison, so a null and a stored "0" count
     * as the same value.
     */
    public ArrayList<SLAManHrs> Ratio_ManHour_Bie() {
        ArrayList<SLAManHrs> TRatio_MHB = new ArrayList<SLAManHrs>();


        String SELECT_QUERY    = "SELECT  distinct coalesce(TotPPMByDt, '0') AS TotPPMByDt , coalesce(TotBDMByDt, '0') AS TotBDMByDt " +
                " FROM SLAManHrs";
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(SELECT_QUERY, null);

        if (cursor != null)
        {
            if (cursor.moveToFirst())
            {
                do
                {
                    SLAManHrs KMHR = new SLAManHrs();
                    KMHR.setTotPPMByDt(cursor.getString(cursor.getColumnIndex("TotPPMByDt")));
                    KMHR.setTotBDMByDt(cursor.getString(cursor.getColumnIndex("TotBDMByDt")));
                    TRatio_MHB.add(KMHR);


                } while(cursor.moveToNext());

            }
            cursor.close();
        }
        db.close();

        return TRatio_MHB;
    }

    /**
     * Returns an open cursor over all TaskMenuCount rows in no stated order. The caller must close
     * it and should read it before close() or one of the closing writer methods runs.
     */
    public Cursor menuCount(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select * from TaskMenuCount", null);
        return cursor;
    }

    //select KPI_Table
    public Cursor KPI_BDM_Data(){
        // HeaderID is a text column compared with the text '1'. The cursor holds one row per
        // stored KPI row with that header; BDMPrc comes back as "0" when null, while the counts
        // stay null. The caller closes the cursor.
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select BDMOpn , BDMCls , BDMTot ,DOSTot ,  coalesce(BDMPrc , '0') AS BDMPrc  from KPI where HeaderID='1'", null);
        return cursor;
    }
    /**
     * Same shape as KPI_BDM_Data over the PPM columns of HeaderID '2' rows; only PPMPrc has its
     * nulls replaced.
     */
    public Cursor KPI_PPM_Data(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select PPMOpn , PPMCls , PPMTot ,DOSTot , coalesce(PPMPrc ,'0') AS PPMPrc   from KPI where HeaderID='2'", null);
        return cursor;
    }

    /**
     * Same shape again for the DSM columns of HeaderID '3' rows.
     */
    public Cursor KPI_DSM_Data(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select  DSMOpn , DSMCls , DSMTot ,DOSTot , coalesce(DSMPrc ,'0') AS  DSMPrc  from KPI where HeaderID='3'", null);
        return cursor;
    }

    /**
     * Asset counts from HeaderID '6' rows, with no null replacement, so getString may return null
     * for any of them.
     */
    public Cursor KPI_ASSET(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select TotalAssets,MajorAssets,GoodAssets,BadAssets,OnlineAssets,OffLineAssets,AssetCritical,DefectAsset,AssetBDM2Times,AssetCBD from KPI where HeaderID = '6'", null);
        return cursor;
    }


    /**
     * Reads both the PPM and the BDM cost columns of HeaderID '7' rows in one cursor, in the
     * listed order.
     */
    public Cursor KPI_Material_And_ManPower_Cost_PPM(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select PPMGenCost,PPMMatCost,PPMLabCost,PPMVenCost,BDMGenCost,BDMMatCost,BDMLabCost,BDMVenCost from KPI where HeaderID = '7' ", null);
        return cursor;
    }
    public Cursor KPI_Material_And_ManPower_Cost_BDM(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("", null);
        return  cursor;
    }

    /**
     * Reads CCM and BDM counts of HeaderID '11' rows in the listed column order; callers that read
     * by index depend on that order.
     */
    public Cursor KPI_SLA_RESPONCE_TIME(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select CCMCls,CCMOpn,BDMOpn,DOSTot,CCMPrc,CCMTot from KPI where HeaderID='11'", null);
        return cursor;
    }

    /**
     * Reads the HeaderID '12' rows; the same column names as KPI_SLA_RESPONCE_TIME appear in a
     * different order.
     */
    public Cursor KPI_SLA_RESOLUTION_TIME(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select DOSTot,BDMPrc,BDMCls,BDMOpn,CCMOpn,BDMTot from KPI where HeaderID='12'", null);
        return cursor;
    }

    /**
     * Reads the PPM counts of HeaderID '13' rows; none of them is null-replaced.
     */
    public Cursor KPI_SLA_MAN_HOURS(){
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery("select DOSTot,PPMPrc,PPMCls,PPMOpn,PPMTot from KPI where HeaderID='13'", null);
        return cursor;
    }

    // Helpdesk (BDM) totals grouped by contract, locality, building, division and discipline
    public Cursor getAllContract_for_helpdeskExpandableTable(){
        // Sums the BDM detail counts per contract over HeaderID 5 rows. The integer 5 is compared
        // with a text-affinity column, so SQLite turns it into '5' and matches rows stored as "5".
        // SUM converts numeric text: BDMTotDet values "3" and "4" give Total 7. Achieved is not
        // aggregated, so SQLite takes it from one row of the group.
        String query = "select ContractID , ContractName , SUM(BDMTotDet) as Total , SUM(BDMOpenDet) AS Open , SUM(BDMClsDet) AS Closed , SUM(BDMApprDet) as Approved , SUM(BDMRejDet) as Rejected , BDMClsPercDet as Achieved " +
                        "from KPI Where HeaderID = 5 group by ContractID,ContractName order by ContractName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }

    /**
     * Next level of the same drill-down: the localities of one contract. The lowercase contractID
     * still matches the ContractID column because SQLite column names ignore case.
     */
    public Cursor getAllLocation_for_helpdeskExpandableTable(String contractID){
        String query = "select LocalityID , LocalityName , SUM(BDMTotDet) as Total , SUM(BDMOpenDet) AS Open , SUM(BDMClsDet) AS Closed , SUM(BDMApprDet) as Approved , SUM(BDMRejDet) as Rejected , BDMClsPercDet as Achieved " +
                        "from KPI Where HeaderID = 5  and contractID = ? group by LocalityID,LocalityName order by LocalityName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(contractID)});
        return cursor;
    }

    /**
     * The placeholders appear as LocalityID and then contractID, so the argument array lists them
     * in that order; changing the query order without the array makes it match the wrong rows.
     */
    public Cursor getAllBuilding_for_helpdeskExpandableTable(String contractID,String LocalityID){
        String query = "select BuildingID , BuildingName , SUM(BDMTotDet) as Total , SUM(BDMOpenDet) AS Open , SUM(BDMClsDet) AS Closed , SUM(BDMApprDet) as Approved , SUM(BDMRejDet) as Rejected , BDMClsPercDet as Achieved " +
                        "from KPI Where HeaderID = 5  and LocalityID = ?  and contractID = ? group by BuildingID,BuildingName order by BuildingName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(LocalityID), String.valueOf(contractID)});
        return cursor;
    }

    /**
     * Same drill-down one level lower. The argument order LocalityID, contractID, BuildingID
     * follows the order of the placeholders in the query text.
     */
    public Cursor getAllDivisiion_for_helpdeskExpandableTable(String contractID,String LocalityID,String BuildingID){
        String query = "select DivisionID , DivisionName , SUM(BDMTotDet) as Total , SUM(BDMOpenDet) AS Open , SUM(BDMClsDet) AS Closed , SUM(BDMApprDet) as Approved , SUM(BDMRejDet) as Rejected , BDMClsPercDet as Achieved " +
                        "from KPI Where HeaderID = 5  and LocalityID = ?  and contractID = ? and BuildingID = ? group by DivisionID,DivisionName order by DivisionName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(LocalityID), String.valueOf(contractID), String.valueOf(BuildingID)});
        return cursor;
    }

    /**
     * Deepest level of the helpdesk drill-down; the four arguments again follow the order of the
     * placeholders, not the order of the method parameters.
     */
    public Cursor getAllDiscipline_for_helpdeskExpandableTable(String contractID,String LocalityID,String BuildingID,String DivisionID){
        String query = "select DisciplineID , DisciplineName , SUM(BDMTotDet) as Total , SUM(BDMOpenDet) AS Open , SUM(BDMClsDet) AS Closed , SUM(BDMApprDet) as Approved , SUM(BDMRejDet) as Rejected , BDMClsPercDet as Achieved " +
                        "from KPI Where HeaderID = 5  and LocalityID = ?  and contractID = ? and BuildingID = ? and DivisionID = ? group by DisciplineID,DisciplineName order by DisciplineName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(LocalityID), String.valueOf(contractID), String.valueOf(BuildingID), String.valueOf(DivisionID)});
        return cursor;
    }

    // PPM totals grouped by contract, locality, building, division and discipline
    public Cursor getAllContract_for_PPMExpandableTable(){
        // Same drill-down for HeaderID 4 rows over the PPM detail counts. Callers read the short
        // aliases and Acheived, spelled as here, as column names. Acheived is the unaggregated
        // percentage from one row of each group.
        String query = "select  ContractID,ContractName, SUM(PPMTotDet) as Total , SUM(PPMClsDet) as Completed, SUM(PPMOpenDet) as Pending , SUM(PPMWDrwDet) as WD , SUM(PPMApprDet) as AW ,  SUM(PPMRejDet)  as RJ , SUM(PPMReshDet) as RSD  ,  SUM(PPMDefDet) as DEF , PPMClsPercDet as Acheived " +
                        "from KPI Where HeaderID =  4 group by ContractID, ContractName order by ContractName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }

    /**
     * Unlike the helpdesk queries, the PPM levels place ContractID before LocalityID, and the
     * arguments follow that order.
     */
    public Cursor getAllLocation_for_PPMExpandableTable(String contractID){
        String query = "select  LocalityID,LocalityName, SUM(PPMTotDet) as Total , SUM(PPMClsDet) as Completed, SUM(PPMOpenDet) as Pending , SUM(PPMWDrwDet) as WD , SUM(PPMApprDet) as AW ,  SUM(PPMRejDet)  as RJ , SUM(PPMReshDet) as RSD  ,  SUM(PPMDefDet) as DEF , PPMClsPercDet as Acheived " +
                "from KPI Where HeaderID =  4 and ContractID = ? group by LocalityID, LocalityName order by LocalityName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(contractID)});
        return cursor;
    }

    /**
     * Arguments are contractID and then LocalityID, matching the placeholder order in this query.
     */
    public Cursor getAllBuilding_for_PPMExpandableTable(String contractID,String LocalityID){
        String query = "select  BuildingID,BuildingName, SUM(PPMTotDet) as Total , SUM(PPMClsDet) as Completed, SUM(PPMOpenDet) as Pending , SUM(PPMWDrwDet) as WD , SUM(PPMApprDet) as AW ,  SUM(PPMRejDet)  as RJ , SUM(PPMReshDet) as RSD  ,  SUM(PPMDefDet) as DEF ,  PPMClsPercDet as Acheived " +
                "from KPI Where HeaderID =  4 and ContractID = ? and LocalityID = ?  group by BuildingID, BuildingName order by BuildingName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(contractID), String.valueOf(LocalityID)});
        return cursor;
    }

    /**
     * The three arguments follow the placeholder order contractID, LocalityID, BuildingID.
     */
    public Cursor getAllDivision_for_PPMExpandableTable(String contractID,String LocalityID,String BuildingID){
        String query = "select  DivisionID,DivisionName, SUM(PPMTotDet) as Total , SUM(PPMClsDet) as Completed, SUM(PPMOpenDet) as Pending , SUM(PPMWDrwDet) as WD , SUM(PPMApprDet) as AW ,  SUM(PPMRejDet)  as RJ , SUM(PPMReshDet) as RSD  ,  SUM(PPMDefDet) as DEF ,  PPMClsPercDet as Acheived " +
                "from KPI Where HeaderID =  4 and ContractID = ?  and LocalityID = ? and BuildingID = ?  group by DivisionID, DivisionName order by DivisionName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(contractID), String.valueOf(LocalityID), String.valueOf(BuildingID)});
        return cursor;
    }

    /**
     * The four arguments follow the placeholder order contractID, LocalityID, BuildingID,
     * DivisionID.
     */
    public Cursor getAllDiscipline_for_PPMExpandableTable(String contractID,String LocalityID,String BuildingID,String DivisionID){
        String query = " select  DisciplineID, DisciplineName, SUM(PPMTotDet) as Total , SUM(PPMClsDet) as Completed, SUM(PPMOpenDet) as Pending , SUM(PPMWDrwDet) as WD , SUM(PPMApprDet) as AW ,  SUM(PPMRejDet)  as RJ , SUM(PPMReshDet) as RSD  ,  SUM(PPMDefDet) as DEF ,  PPMClsPercDet as Acheived " +
                "from KPI Where HeaderID =  4 and ContractID = ?  and LocalityID = ? and BuildingID = ? and DivisionID = ?   group by DisciplineID, DisciplineName order by DisciplineName ";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, new String[]{String.valueOf(contractID), String.valueOf(LocalityID), String.valueOf(BuildingID), String.valueOf(DivisionID)});
        return cursor;
    }

    /**
     * Renames the HeaderID 8 columns to the header strings, quoted so their spaces are allowed, so
     * a caller can show the cursor's column names directly as table headers. There is no grouping
     * or summing: the cursor has one row per stored row.
     */
    public Cursor getAllEmployeeDeployedRecords(){
        String[] headers = new String[]{"Employee Group Name", "Total ManPower Required","Total ManPower Utilized","Total ManPower Shared","Total ManPower Dedicated"};
        String query = " select  LocalityGroupName as '"+headers[0]+"' , TotManPowerReq as '"+headers[1]+"' , TotManPowerUtil as '"+headers[2]+"' , MapPowerShared as '"+headers[3]+"' , ManPowerDedicated as '"+headers[4]+"' from KPI Where HeaderID =  8";
        db = DBHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(query, null);
        return cursor;
    }


    //Check whether GlobalURL table has entries or not
    public boolean checkGlobalURL_has_entries() {
        // Counts all rows only to test for at least one. The cursor is closed before the answer is
        // returned, and the database stays open.
        String selectQuery = "SELECT  * FROM " + DATABASE_TABLE_GLOBAL_URL ;
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(selectQuery, null);
        int cnt          = cursor.getCount();
        cursor.close();
        if (cnt > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Copies GlobalURL data into the static serverurl and localurl fields and this adapter's image
     * fields. Every row overwrites them, so the row read last wins; with no rows they keep their
     * previous values. Each MyApplication built here is local and is dropped. The cursor is
     * closed, but the database is left open.
     */
    public void DataBindToApplication() {
        String selectQuery = "SELECT  * FROM " + DATABASE_TABLE_GLOBAL_URL;
        db 			= DBHelper.getReadableDatabase();
        Cursor cursor       = db.rawQuery(selectQuery, null);
        MyApplication myApp = null;
        int cnt          = cursor.getCount();

        if (cnt > 0)
        {
            // cnt > 0 already ensures a first row, so moveToFirst succeeds here.
            if (cursor.moveToFirst())
            {
                do
                {
                    myApp = new MyApplication();
                    myApp.setServiceURL(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_SERVICEURL)));
                    myApp.setVersionName(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_VERSIONNAME)));
                    myApp.setReleaseName(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_RELEASENAME)));
                    myApp.setPlayStoreVersion(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_PLAYSTOREVERSION)));
                    myApp.setLoginImage(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_LOGINIMAGE)));
                    myApp.setSplashImageTop(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_SPLASHIMAGETOP)));
                    myApp.setSplashImageBottom(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_SPLASHIMAGEBOTTOM)));
                    myApp.setTakenPicture(cursor.getString(cursor.getColumnIndex(DBAdapter.GLOBALURL_COLUMN_TAKENPICTURE)));

                    // Both URLs take the same ServiceURL value.
                    serverurl = myApp.getServiceURL();
                    localurl = myApp.getServiceURL();
                    LoginImage = myApp.getLoginImage();
                    SplashTopImage = myApp.getSplashImageTop();
                    SplashBottomImage = myApp.getSplashImageBottom();

                } while(cursor.moveToNext());
            }
        }
        cursor.close();

    }

}
