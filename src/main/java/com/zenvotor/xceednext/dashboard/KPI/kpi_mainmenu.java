/*
 * Runs a filter screen in which each card opens a search dialog. The dialog's list comes from the
 * server as a POST with a JSON body, is paged by sending the id of the last row already shown, and
 * is narrowed by whatever the user types into the dialog's search box. Picks are kept both as
 * single ids and as quoted, comma-joined id strings in activity fields. Requests for narrower
 * lists send these as their parent filter, so each list is filtered by what was picked above it.
 * The search button checks the date range and the required picks, posts the whole filter, replaces
 * four SQLite tables with the rows it gets back, and moves to the report screen. The network
 * callbacks share clickid, loadingMore, Select and the two row buffers, so the values these fields
 * hold when a reply arrives decide how that reply is parsed and shown.
 */
package com.zenvotor.xceednext.dashboard.KPI;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.zenvotor.xceednext.dashboard.Adapter.AdapterSet;
import com.zenvotor.xceednext.dashboard.Adapter.BuildingAdapter;
import com.zenvotor.xceednext.dashboard.Adapter.DisciplineAdapter;
import com.zenvotor.xceednext.dashboard.Adapter.DivisionAdapter;
import com.zenvotor.xceednext.dashboard.Adapter.GlobalString;
import com.zenvotor.xceednext.dashboard.Adapter.LocationAdapter;
import com.zenvotor.xceednext.dashboard.Adapter.LocationGroupAdapter;
import com.zenvotor.xceednext.dashboard.Adapter.SubmitAdapter;
import com.zenvotor.xceednext.dashboard.Adapter.SubmitAdapterCheck;
import com.zenvotor.xceednext.dashboard.Adapter.SubmitCheck;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.InternetConnection;
import com.zenvotor.xceednext.dashboard.Utile.KPIString;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.SLAManHrs;
import com.zenvotor.xceednext.dashboard.Utile.SLAManPow;
import com.zenvotor.xceednext.dashboard.Utile.SLAMatUtil;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import custom_font.MyTextView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Filter screen for the KPI report: the user picks a customer, contract, location group, location,
 * building, division, discipline and a date range, and the result is stored in SQLite before
 * TabWithViewPagerImplementation opens. Each picker is a dialog whose list is filled page by page from the server.
 */
public class kpi_mainmenu extends AppCompatActivity implements View.OnClickListener, TimePickerDialog.OnTimeSetListener, DatePickerDialog.OnDateSetListener, com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener {
    /**
     * Created once in onCreate and shown only while the final search request is in flight. Each
     * response and error path in SLA_IN_SQLITE's callbacks dismisses it when it is showing, so the
     * screen is not left blocked after a reply.
     */
    ProgressDialog progressDialog;
    /**
     * Guards the scroll listener so that only one load-more request is outstanding at a time. It
     * is set true when a page request starts, and also when a reply is empty or is the literal
     * "Error", which stops further paging. It goes back to false only after a page is bound or
     * after a request fails in sendrequest_json.
     */
    boolean loadingMore = false;
    /**
     * Holds rows as maps keyed by the server's id and name field names. Customer and Contract
     * lists are bound from it directly, and JsonData also fills it for every other type. A first
     * page clears it before parsing, and a load-more page appends to it, so it always holds every
     * page fetched since the last first page.
     */
    ArrayList<HashMap<String, String>> material_array_list = new ArrayList<HashMap<String, String>>();
    /**
     * Select is "LoadMore" while the list is unfiltered and "SearchLoadMore" while the search box
     * has text. The dialog's TextWatcher switches it and the scroll listener reads it to decide
     * which next-page request to send. It is a field, so its last value carries over into the next
     * dialog that opens.
     */
    String Type = "PL", Select = "LoadMore";
    /**
     * After JsonData parses a page, these fields hold the id and name of that page's last row for
     * each kind. The load-more builders send that id as lastid or cuslastid so that the server can
     * return the rows after it.
     */
    GlobalString data = new GlobalString();
    ServiceURL serviceURL = new ServiceURL();
    JSONArray contacts = null;
    /**
     * clickid names the picker whose dialog is open. result, resultmore and JsonData choose their
     * parser and adapter from it. searchdata holds the latest search text with each space replaced
     * by %20.
     */
    String clickid, searchdata;
    String userid, userids;
    String back_value = null;
    MyTextView btn_customer_clear, btn_contract_clear, btn_locationgroup_clear;

    EditText search_name;
    ListView list_view_dialog;
    SubmitAdapter adapter;
    SubmitAdapterCheck check_adapter;
    SubmitCheck submitcheck;
    TextView dialog_txtname, dialog_txtid;
    CheckBox check_box;
    Button btndialogadd, btndialogclose, btn_image, btn_video, btn_audio;
    AsyncTask totalcount, pageload, loadmore;
    View footerView;
    MyTextView count_of_selected, btn_search, txt_today;
    //CustomList Adapters
    LocationAdapter locationadapter;
    BuildingAdapter buildingadapter;
    DivisionAdapter divisionadapter;
    DisciplineAdapter disciplineadapter;
    LocationGroupAdapter locationgroupadapter;
    /**
     * Rows for the five multi-select adapters. result() replaces it with a new list for each first
     * page, and resultmore() leaves it in place so that JsonData keeps appending. The adapter
     * built after a load-more therefore covers every page fetched so far.
     */
    ArrayList<AdapterSet> databind;
    //Selected ids
    String customerid = "''", localityid = "0", buildingid = "0", floorid = "0", spotid = "0", contractid = "0", UserID, requestBody = null, locationgroupid = "0", divisionid = "0", disciplineid = "0", value = "";

    //MultipleValue Column
    String multiple_contract_id = "''", multiple_locationgroup_id = "''", multiple_location_id = "''", multiple_building_id = "''", multiple_division_id = "''", multiple_discipline_id = "''";

    //Multiple selection arrays
    ArrayList<String> contractarray;
    ArrayList<String> locationgrouparray;
    ArrayList<String> locationarray;
    ArrayList<String> buildingarray;
    ArrayList<String> divisionarray;
    ArrayList<String> disciplinearray;

    //TextView
    TextView txt_address, txt_building, txt_floor, txt_spot, txt_date, txt_time, txt_localtion, txt_contactname, txt_contactnumber, txt_emailid, txt_gps;
    MyTextView txt_locationgroupname, txt_divisionname, txt_disciplinename, txt_customername, txt_buildingname, txt_locationname, txt_contractname;
    ;
    //EditText
    EditText etx_asset, etx_descriptions;
    TextView etx_location, etx_building, etx_floor, etx_spot, etx_contract;
    CardView card_customername, card_contractname, card_locationgroupname, card_location, card_building, card_division, card_discipline, card_fromdate, card_todate;

    //Shared Preferences
    SharedPreferences loginPreferences;
    /**
     * Name of the preferences file that onCreate reads for UserID. Customer, Contract,
     * LocationGroup and Location list requests send that value as userid.
     */
    public static final String MY_PREFS_NAME = "Login";
    SharedPreferences sharedpreferences;
    /**
     * Today's date as taken in onCreate, with the month already shifted to run from 1 to 12.
     */
    int sday, smonth, syear;
    /**
     * Records which date card was tapped, "FROM" or "TO". onDateSet writes the picked date to the
     * matching label and fields. Any other value is ignored there.
     */
    String type = "FROM";
    MyTextView txt_fromdate;
    /**
     * Field names used in the server's list replies. Each reply is an object whose "SLA" array
     * holds one row per item, and JsonData reads the id and name of each row with these keys.
     */
    static final String KEY_ITEM = "SLA"; // parent node
    static final String KEY_CustomerID = "CustomerID";
    static final String KEY_CustomerName = "CustomerName";
    static final String KEY_ContractID = "ContractID";
    static final String KEY_ContractName = "ContractName";
    static final String KEY_DISCIPLINEID = "DisciplineID";
    static final String KEY_DISCIPLINENAME = "DisciplineName";
    static final String KEY_GroupName = "GroupName";
    static final String KEY_LocalityGroupIDPK = "LocalityGroupIDPK";
    static final String KEY_LOCALITYID = "LocalityID";
    static final String KEY_LOCALITYNAME = "LocalityName";
    static final String KEY_BuildingID = "BuildingID";
    static final String KEY_BuildingName = "BuildingName";
    static final String KEY_DIVISIONID = "DivisionID";
    static final String KEY_DIVISIONNAME = "DivisionName";
    static final String KEY_SpotID = "SpotIDPK";
    static final String KEY_SpotName = "SpotName";
    /**
     * send_fromdate and send_todate hold year-month-day without zero padding, sent as fromdate and
     * todate. The compare_* fields hold the same text for compareDates. The visible labels show
     * the same dates as day/month/year.
     */
    String send_fromdate, send_todate;
    String compare_startdate = "";
    String compare_enddate = "";

    /**
     * Built with this activity as its context. JSON_FROM_SLADATA opens it to empty the report
     * tables and then inserts the new rows through it.
     */
    DBAdapter database = new DBAdapter(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kpi_mainmenu);
        Toolbar toolbar = (Toolbar) findViewById(R.id.my_toolbar);
        setSupportActionBar(toolbar);
        progressDialog = new ProgressDialog(this);
        //Shared Preferences
        loginPreferences = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        // Falls back to an empty string when the preferences hold no UserID. List requests then
        // send that empty value as userid.
        UserID = loginPreferences.getString("UserID", "");
        //Cardview
        card_customername = (CardView) findViewById(R.id.card_view_customer);
        card_contractname = (CardView) findViewById(R.id.card_contractname);
        card_locationgroupname = (CardView) findViewById(R.id.card_locationgroupname);
        card_location = (CardView) findViewById(R.id.card_locations);
        card_building = (CardView) findViewById(R.id.card_buildings);
        card_division = (CardView) findViewById(R.id.card_divisions);
        card_discipline = (CardView) findViewById(R.id.card_disciplines);
        card_fromdate = (CardView) findViewById(R.id.cardview_fromtime);
        card_todate = (CardView) findViewById(R.id.cardview_totime);
        //Clear
        btn_customer_clear = (MyTextView) findViewById(R.id.btn_customer_clear);
        btn_contract_clear = (MyTextView) findViewById(R.id.btn_contract_clear);
        btn_locationgroup_clear = (MyTextView) findViewById(R.id.btn_location_group_clear);
        //Cardviews Textview
        txt_customername = (MyTextView) findViewById(R.id.txt_customername);
        txt_contractname = (MyTextView) findViewById(R.id.txt_contractname);
        txt_locationgroupname = (MyTextView) findViewById(R.id.txt_locationgroupname);
        txt_locationname = (MyTextView) findViewById(R.id.mytxt_location_name);
        txt_buildingname = (MyTextView) findViewById(R.id.txt_buildingname);
        txt_divisionname = (MyTextView) findViewById(R.id.txt_divisionname);
        txt_disciplinename = (MyTextView) findViewById(R.id.txt_disciplinename);
        txt_fromdate = (MyTextView) findViewById(R.id.txt_fromdate);
        txt_today = (MyTextView) findViewById(R.id.txt_today);
        btn_search = (MyTextView) findViewById(R.id.btn_search);
        // Every card and button on the screen is routed to this activity's onClick, which
        // dispatches on the view id.
        card_customername.setOnClickListener(this);
        card_contractname.setOnClickListener(this);
        card_locationgroupname.setOnClickListener(this);
        card_location.setOnClickListener(this);
        card_building.setOnClickListener(this);
        card_division.setOnClickListener(this);
        card_discipline.setOnClickListener(this);
        card_fromdate.setOnClickListener(this);
        card_todate.setOnClickListener(this);
        btn_search.setOnClickListener(this);
        btn_customer_clear.setOnClickListener(this);
        btn_contract_clear.setOnClickListener(this);
        btn_locationgroup_clear.setOnClickListener(this);

        //Bind Array Initial
        contractarray = new ArrayList<String>();
        locationgrouparray = new ArrayList<String>();
        locationarray = new ArrayList<String>();
        buildingarray = new ArrayList<String>();
        divisionarray = new ArrayList<String>();
        disciplinearray = new ArrayList<String>();
        final Calendar c = Calendar.getInstance();
        sday = c.get(Calendar.DAY_OF_MONTH);
        smonth = c.get(Calendar.MONTH);
        syear = c.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added for display and for sending. A month index
        // of 0 becomes 1.
        smonth = smonth + 1;
        String sday_count = String.valueOf(sday);
        String smonth_count = String.valueOf(smonth);
        String syear_count = String.valueOf(syear);
        // Both ends of the range default to today. A search made without opening either picker
        // therefore covers a single day, and compareDates returns "0" for it because the two dates
        // are equal.
        String sdate = sday_count + "/" + smonth_count + "/" + syear_count;
        String send = syear_count + "-" + smonth_count + "-" + sday_count;
        String compare_date = syear_count + "-" + smonth_count + "-" + sday_count;
        txt_fromdate.setText(sdate);
        send_fromdate = send;
        compare_startdate = compare_date;
        txt_today.setText(sdate);
        send_todate = send;
        compare_enddate = compare_date;

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back always returns to the hub (MainActivity) and ends this screen, so it does not stay on the
        // stack.
        Intent in = new Intent(kpi_mainmenu.this, MainActivity.class);
        startActivity(in);
        finish();

    }


    @Override
    public void onClick(View view) {
        // The network is checked once per click. Only the seven picker cards and the search button
        // act on the result; the date cards and the clear buttons work offline.
        InternetConnection connection = new InternetConnection();
        Boolean checknet = connection.isNetworkConnected(kpi_mainmenu.this);
        switch (view.getId()) {


            case R.id.card_view_customer:
                if (checknet.equals(true)) {
                    // clickid is assigned after the dialog call returns. The list request started
                    // inside that call is answered later through Volley's listener, and result()
                    // reads clickid only then, so it already names this picker.
                    Custom_Dialog_View("Customer");
                    clickid = "Customer";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.card_contractname:
                if (checknet.equals(true)) {
                    Custom_Dialog_View("Contract");
                    clickid = "Contract";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.card_locationgroupname:
                if (checknet.equals(true)) {
                    Custom_Dialog_View("LocationGroup");
                    clickid = "LocationGroup";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.card_locations:
                if (checknet.equals(true)) {
                    Custom_Dialog_View("Location");
                    clickid = "Location";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.card_buildings:
                if (checknet.equals(true)) {
                    Custom_Dialog_View("Building");
                    clickid = "Building";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.card_divisions:
                if (checknet.equals(true)) {
                    Custom_Dialog_View("Division");
                    clickid = "Division";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.card_disciplines:
                if (checknet.equals(true)) {
                    Custom_Dialog_View("Discipline");
                    clickid = "Discipline";
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;
            case R.id.cardview_fromtime:
                // type is set after the picker is shown. It is read only in onDateSet, which runs
                // once the user confirms a date, so the assignment is in place by then.
                dialog_date();
                type = "FROM";
                break;

            case R.id.cardview_totime:
                dialog_date();
                type = "TO";
                break;


            case R.id.btn_customer_clear:
                // Clearing the customer goes through EditText_Text_Clear, which empties every pick
                // below the customer as well as the customer itself.
                EditText_Text_Clear("Customer");
                break;

            case R.id.btn_contract_clear:
                // Resets contractid and the single ids below it to "0" and empties the contract
                // label and id string. The multi-select strings and arrays for location group,
                // location, building, division and discipline keep their values.
                EditText_Text_Clear("Contract");
                txt_contractname.setText("");
                multiple_contract_id = "''";
                break;

            case R.id.btn_location_group_clear:
                // Empties the group label, the group id string and the group array.
                // locationgroupid and the picks below the group are left unchanged.
                txt_locationgroupname.setText("");
                multiple_locationgroup_id = "''";
                locationgrouparray.clear();
                break;

            case R.id.btn_search:
                if (checknet.equals(true)) {
                    // compareDates returns "1" only when the start date falls after the end date.
                    // It returns "0" for equal or ordered dates and also when parsing fails, so
                    // only the reversed case blocks the search.
                    String datecompare = compareDates(compare_startdate, compare_enddate);
                    // onCreate fills both labels with today, so these checks only stop the search
                    // if a label has been emptied.
                    if (txt_fromdate.getText().toString().equals("")) {
                        (Toast.makeText(getApplicationContext(), "please select Start Date", Toast.LENGTH_LONG)).show();
                    } else if (txt_today.getText().toString().equals("")) {
                        (Toast.makeText(getApplicationContext(), "please select End Date", Toast.LENGTH_LONG)).show();
                    } else {
                        if (datecompare.equals("1")) {
                            (Toast.makeText(getApplicationContext(), "invalid date selection", Toast.LENGTH_LONG)).show();
                        } else {
                            Log.i("LOGS", customerid);
                            Log.i("LOGS", multiple_contract_id);
                            Log.i("LOGS", multiple_locationgroup_id);
                            Log.i("LOGS", multiple_location_id);
                            Log.i("LOGS", multiple_building_id);
                            Log.i("LOGS", multiple_division_id);
                            Log.i("LOGS", multiple_discipline_id);
                            Log.i("LOGS", send_fromdate);
                            Log.i("LOGS", send_todate);
                            try {
                                // Decides what the search needs. With neither customer nor
                                // contract chosen, a location group is required and the search
                                // runs on it alone. With only one of the two chosen, a toast names
                                // the missing one, for example "Select a contract" when only the
                                // customer is set. With both chosen, the search runs with whatever
                                // else has been picked.
                                if (customerid.equals("''") && multiple_contract_id.equals("''")) {
                                    if (multiple_locationgroup_id.equals("''")) {
                                        Toast.makeText(getApplicationContext(), "Select a Location group or Customer and Contract", Toast.LENGTH_SHORT).show();
                                    } else {

                                        // The filter strings go into the body exactly as they are
                                        // held, quotes included. Unpicked filters go as "''", and
                                        // the dates go unpadded as year-month-day.
                                        JSONObject jsontext = new JSONObject();
                                        jsontext.put("customerid", customerid);
                                        jsontext.put("contractids", multiple_contract_id);
                                        jsontext.put("localitygroupids", multiple_locationgroup_id);
                                        jsontext.put("localityids", multiple_location_id);
                                        jsontext.put("buildingids", multiple_building_id);
                                        jsontext.put("divisionids", multiple_division_id);
                                        jsontext.put("disciplineids", multiple_discipline_id);
                                        jsontext.put("fromdate", send_fromdate);
                                        jsontext.put("todate", send_todate);
                                        requestBody = jsontext.toString();
                                        String searchurl = serviceURL.KPI_Search_Data();
                                        // SLA_IN_SQLITE posts this body, stores the reply in
                                        // SQLite and opens the report only on success.
                                        SLA_IN_SQLITE(searchurl, requestBody);
                                    }
                                } else if (customerid.equals("''") || multiple_contract_id.equals("''")) {
                                    if (customerid.equals("''")) {
                                        Toast.makeText(getApplicationContext(), "Select a customer", Toast.LENGTH_SHORT).show();
                                    }
                                    if (multiple_contract_id.equals("''")) {
                                        Toast.makeText(getApplicationContext(), "Select a contract", Toast.LENGTH_SHORT).show();
                                    }
                                } else {


                                    // Same body as the location-group-only case. Here customer and
                                    // contract are both set, and the other filters are sent as
                                    // they stand.
                                    JSONObject jsontext = new JSONObject();
                                    jsontext.put("customerid", customerid);
                                    jsontext.put("contractids", multiple_contract_id);
                                    jsontext.put("localitygroupids", multiple_locationgroup_id);
                                    jsontext.put("localityids", multiple_location_id);
                                    jsontext.put("buildingids", multiple_building_id);
                                    jsontext.put("divisionids", multiple_division_id);
                                    jsontext.put("disciplineids", multiple_discipline_id);
                                    jsontext.put("fromdate", send_fromdate);
                                    jsontext.put("todate", send_todate);
                                    requestBody = jsontext.toString();
                                    String searchurl = serviceURL.KPI_Search_Data();
                                    SLA_IN_SQLITE(searchurl, requestBody);
                                }
                            } catch (Exception ex) {

                            }
                        }

                    }
                } else {
                    (Toast.makeText(kpi_mainmenu.this, "no internet connection", Toast.LENGTH_LONG)).show();
                }
                break;


        }
    }


    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {

        if (type.equals("FROM")) {
            monthOfYear = monthOfYear + 1;
            String sdate = dayOfMonth + "/" + monthOfYear + "/" + year;
            String send = year + "-" + monthOfYear + "-" + dayOfMonth;
            String compare_date = year + "-" + monthOfYear + "-" + dayOfMonth;
            txt_fromdate.setText(sdate);
            send_fromdate = send;
            compare_startdate = compare_date;

        } else if (type.equals("TO")) {
            monthOfYear = monthOfYear + 1;
            String sdate = dayOfMonth + "/" + monthOfYear + "/" + year;
            String send = year + "-" + monthOfYear + "-" + dayOfMonth;
            String compare_date = year + "-" + monthOfYear + "-" + dayOfMonth;
            txt_today.setText(sdate);
            send_todate = send;
            compare_enddate = compare_date;
        }


    }


    public void dialog_date() {
        //Get the Calander Instance
        Calendar now = Calendar.getInstance();
        // The picker always opens on today rather than on the date picked earlier. It is dismissed
        // if the activity pauses, and onDateSet receives the result.
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog datePickerDialog = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(kpi_mainmenu.this, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setThemeDark(true);
        datePickerDialog.vibrate(true);
        datePickerDialog.dismissOnPause(true);
        datePickerDialog.showYearPickerFirst(false);
        datePickerDialog.setAccentColor(Color.parseColor("#9C27A0"));
        datePickerDialog.setTitle("Please select a date");
        datePickerDialog.show(getFragmentManager(), "Datepickerdialog");


    }

    public void Custom_Dialog_View(final String selecttype) {
        // Before the new list loads, this resets this type's own single id and the single ids
        // below it, so the next requests do not filter on stale single picks.
        EditText_Text_Clear(selecttype);
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Search Dialog");
        // The dialog's views are stored in activity fields. The request code and result() reach
        // the open dialog's list through list_view_dialog, so each new dialog replaces the views
        // of the one before.
        search_name = (EditText) dialog.findViewById(R.id.Etx_custom_dialog_search);
        btndialogadd = (Button) dialog.findViewById(R.id.btn_dialog_add);
        btndialogclose = (Button) dialog.findViewById(R.id.btn_dialog_close);
        count_of_selected = (MyTextView) dialog.findViewById(R.id.count_of_selected);
        Edittext_hint_text_bind(selecttype);
        list_view_dialog = (ListView) dialog.findViewById(R.id.List_custom_dialog);
        hideSoftKeyboard();
        //Async Task Start
        AsyncTask_data_bind_into_listview(selecttype);
        // Shows how many items of this type were saved earlier, taken from the matching id array.
        Selected_Count(selecttype);

        //Onclick Close Button
        btndialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });

        //Save Button Onclick Multiple Value
        btndialogadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    dialog.dismiss();
                    saveitemselected(selecttype);
                } catch (Exception ex) {
                    Log.i("Error", ex.toString());
                }

            }
        });

        //ListView Scroll View Method
        list_view_dialog.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {


                // Loads the next page once the last row is on screen. With firstVisibleItem 5,
                // visibleItemCount 10 and totalItemCount 15, lastInScreen is 15, which equals the
                // total, so a request goes out. A total of 0 never triggers, and loadingMore
                // blocks a second request until the first one is answered.
                if (Select.equals("LoadMore")) {
                    int token;
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    if (lastInScreen == totalItemCount && totalItemCount != 0 && !loadingMore == true) {
                        loadingMore = true;
                        token = list_view_dialog.getFooterViewsCount();
                        AsyncTask_data_bind_into_listview_loadmore(selecttype);
                    }
                } else if (Select.equals("SearchLoadMore")) {
                    // The box is read again here so that the next search page uses the text as it
                    // is now. Spaces become %20 in the same way as in the TextWatcher.
                    search_name = (EditText) dialog.findViewById(R.id.Etx_custom_dialog_search);
                    String value = search_name.getText().toString();
                    searchdata = value.replaceAll(" ", "%20");
                    int token;
                    int lastInScreen = firstVisibleItem + visibleItemCount;
                    if (lastInScreen == totalItemCount && totalItemCount != 0 && !loadingMore == true) {
                        loadingMore = true;
                        token = list_view_dialog.getFooterViewsCount();
                        AsyncTask_data_bind_into_listview_edittext_search_more(selecttype, searchdata);
                    }

                }


            }

            public void onScrollStateChanged(AbsListView arg0, int arg1) {

            }
        });


        //List View Item Click
        list_view_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the tapped row's id, name and check box into fields for
                // Listview_ItemClick_Method. That method stores a single pick for the dialog's
                // type, and the dialog then closes.
                dialog_txtname = (TextView) view.findViewById(R.id.txt_item_name);
                dialog_txtid = (TextView) view.findViewById(R.id.txt_item_id);
                check_box = (CheckBox) view.findViewById(R.id.multi_check);
                Listview_ItemClick_Method(selecttype);
                dialog.dismiss();

            }
        });

        //Edit Text Search
        search_name.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence cs, int arg1, int arg2, int arg3) {
                search_name = (EditText) dialog.findViewById(R.id.Etx_custom_dialog_search);
                String value = search_name.getText().toString();
                searchdata = value.replaceAll(" ", "%20");
                // Each change to the text sends a new first-page request. Empty text returns to
                // the unfiltered list, and any other text starts a search. Every reply replaces
                // the list, so the list shows whichever reply arrives last.
                if (searchdata.length() == 0) {
                    Select = "LoadMore";
                    AsyncTask_data_bind_into_listview(selecttype);
                } else {
                    Select = "SearchLoadMore";
                    AsyncTask_data_bind_into_listview_edittext_search(selecttype, searchdata);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            public void afterTextChanged(Editable s) {

            }
        });

        dialog.show();
    }

    /*Selected_Count*/
    public void Selected_Count(String selecttype) {
        // Makes the badge visible with the size of the matching array when that array is
        // non-empty, and hides it when the array is empty. There is no branch for Customer, so the
        // badge is not touched for that dialog.
        try {
            if (selecttype.equals("Contract")) {
                if (contractarray.size() > 0) {

                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(contractarray.size()));
                } else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }

            } else if (selecttype.equals("LocationGroup")) {
                if (locationgrouparray.size() > 0) {

                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(locationgrouparray.size()));
                } else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }

            } else if (selecttype.equals("Location")) {
                if (locationarray.size() > 0) {

                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(locationarray.size()));
                } else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }

            } else if (selecttype.equals("Building")) {
                if (buildingarray.size() > 0) {

                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(buildingarray.size()));
                } else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }

            } else if (selecttype.equals("Division")) {
                if (divisionarray.size() > 0) {

                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(divisionarray.size()));
                } else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }

            } else if (selecttype.equals("Discipline")) {
                if (disciplinearray.size() > 0) {

                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(disciplinearray.size()));
                } else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }

            }
        } catch (Exception ex) {
            Log.i("Error", ex.toString());
        }
    }

    /*SaveItems_Selected*/
    public void saveitemselected(String selecttype) {

        if (selecttype.equals("Contract")) {
        } else if (selecttype.equals("LocationGroup")) {
            // Rebuilds the selection from scratch. It clears the array, resets the id string to
            // "''", and walks every row loaded into the adapter, adding each checked id. With rows
            // 4 and 9 checked, value becomes "4,9", multiple_locationgroup_id becomes '4,9', the
            // array holds two ids, and the label reads "2 items checked".
            locationgrouparray.clear();
            String value = "";
            multiple_locationgroup_id = "''";
            for (int i = 0; i < locationgroupadapter.getCount(); i++) {
                AdapterSet item = locationgroupadapter.getItem(i);

                if (item.isSelected()) {
                    if ((value.length()) > 0) {
                        value = value + ("," + item.getLocalityGroupIDPK());
                        multiple_locationgroup_id = "'" + value + "'";
                        locationgrouparray.add(item.getLocalityGroupIDPK());
                    } else {
                        value = item.getLocalityGroupIDPK();
                        multiple_locationgroup_id = "'" + value + "'";
                        locationgrouparray.add(item.getLocalityGroupIDPK());
                    }
                }
            }
            // With no row checked, the label is emptied and the id string stays "''", which the
            // search treats as no location group.
            if (locationgrouparray.size() > 0) {
                txt_locationgroupname.setText(String.valueOf(locationgrouparray.size()) + " items checked");
            } else {
                txt_locationgroupname.setText("");
            }
        } else if (selecttype.equals("Location")) {
            // Same rebuild as for location groups, reading LocalityID from each checked row. Only
            // rows on pages already fetched can be counted.
            locationarray.clear();
            String value = "";
            multiple_location_id = "''";
            for (int i = 0; i < locationadapter.getCount(); i++) {
                AdapterSet item = locationadapter.getItem(i);

                if (item.isSelected()) {
                    if ((value.length()) > 0) {
                        value = value + ("," + item.getLocalityID());
                        multiple_location_id = "'" + value + "'";
                        locationarray.add(item.getLocalityID());
                    } else {
                        value = item.getLocalityID();
                        multiple_location_id = "'" + value + "'";
                        locationarray.add(item.getLocalityID());
                    }
                }
            }
            if (locationarray.size() > 0) {
                txt_locationname.setText(String.valueOf(locationarray.size()) + " items checked");
            } else {
                txt_locationname.setText("");
            }
        } else if (selecttype.equals("Building")) {
            // Same rebuild for buildings, using BuildingID. The resulting string becomes the
            // "localityid" filter for nothing further down, but it is sent as buildingids in the
            // search.
            buildingarray.clear();
            String value = "";
            multiple_building_id = "''";
            for (int i = 0; i < buildingadapter.getCount(); i++) {
                AdapterSet item = buildingadapter.getItem(i);


                if (item.isSelected()) {
                    if ((value.length()) > 0) {
                        value = value + ("," + item.getBuildingID());
                        multiple_building_id = "'" + value + "'";
                        buildingarray.add(item.getBuildingID());
                    } else {
                        value = item.getBuildingID();
                        multiple_building_id = "'" + value + "'";
                        buildingarray.add(item.getBuildingID());
                    }
                }

            }
            if (buildingarray.size() > 0) {
                txt_buildingname.setText(String.valueOf(buildingarray.size()) + " items checked");
            } else {
                txt_buildingname.setText("");
            }

        } else if (selecttype.equals("Division")) {
            // Same rebuild for divisions. The resulting string also filters the Discipline list
            // through its "divisionid" field.
            divisionarray.clear();
            String value = "";
            multiple_division_id = "''";
            for (int i = 0; i < divisionadapter.getCount(); i++) {
                AdapterSet item = divisionadapter.getItem(i);

                if (item.isSelected()) {
                    if ((value.length()) > 0) {
                        value = value + ("," + item.getDivisionID());
                        multiple_division_id = "'" + value + "'";
                        divisionarray.add(item.getDivisionID());
                    } else {
                        value = item.getDivisionID();
                        multiple_division_id = "'" + value + "'";
                        divisionarray.add(item.getDivisionID());
                    }
                }
            }
            if (divisionarray.size() > 0) {
                txt_divisionname.setText(String.valueOf(divisionarray.size()) + " items checked");
            } else {
                txt_divisionname.setText("");
            }
        } else if (selecttype.equals("Discipline")) {
            // Same rebuild for disciplines, using DisciplineID. The label update below belongs to
            // this branch only.
            disciplinearray.clear();
            String value = "";
            multiple_discipline_id = "''";
            for (int i = 0; i < disciplineadapter.getCount(); i++) {
                AdapterSet item = disciplineadapter.getItem(i);

                if (item.isSelected()) {
                    if ((value.length()) > 0) {
                        value = value + ("," + item.getDisciplineID());
                        multiple_discipline_id = "'" + value + "'";
                        disciplinearray.add(item.getDisciplineID());
                    } else {
                        value = item.getDisciplineID();
                        multiple_discipline_id = "'" + value + "'";
                        disciplinearray.add(item.getDisciplineID());
                    }
                }
            }
        if (disciplinearray.size() > 0) {
            txt_disciplinename.setText(String.valueOf(disciplinearray.size()) + " items checked");
        } else {
            txt_disciplinename.setText("");
        }
        }

    }

    //Edit Text  Clear
    public void EditText_Text_Clear(String selecttype) {
        // Clearing the customer resets every pick: the single ids go to "0", all multiple_*
        // strings go to "''", and all six arrays and the labels below the customer are emptied.
        // customerid itself returns to "''", the value the search button treats as no customer.
        if (selecttype.equals("Customer")) {
            txt_customername.setText("");
            customerid = "''";
            txt_contractname.setText("");
            contractid = "0";
            multiple_contract_id = "''";
            multiple_locationgroup_id = multiple_location_id = multiple_building_id = multiple_division_id = multiple_discipline_id = "''";
            txt_locationgroupname.setText("");
            locationgroupid = "0";
            txt_disciplinename.setText("");
            disciplineid = "0";
            txt_buildingname.setText("");
            buildingid = "0";
            txt_divisionname.setText("");
            divisionid = "0";
            txt_locationname.setText("");
            localityid = "0";
            try {
                contractarray.clear();
                locationgrouparray.clear();
                locationarray.clear();
                buildingarray.clear();
                divisionarray.clear();
                disciplinearray.clear();
            } catch (Exception ex) {
                Log.i("Exception", ex.toString());
            }

        } else if (selecttype.equals("Contract")) {
            contractid = "0";
            locationgroupid = "0";
            disciplineid = "0";
            divisionid = "0";
            localityid = "0";

        } else if (selecttype.equals("LocationGroup")) {
            disciplineid = "0";
            divisionid = "0";
            localityid = "0";
            locationgroupid = "0";

        } else if (selecttype.equals("Location")) {
            disciplineid = "0";
            divisionid = "0";
            localityid = "0";
        } else if (selecttype.equals("Division")) {
            disciplineid = "0";
            divisionid = "0";
        } else if (selecttype.equals("Discipline")) {
            disciplineid = "0";
        }

    }


    //Bind to the EditText Hint text
    public void Edittext_hint_text_bind(String selecttype) {
        // Each check can overwrite the hint set by an earlier one. "LocationGroup" contains
        // "Location", so the Location check uses equals; this keeps the group hint for the group
        // dialog.
        if (selecttype.contains("Customer")) {
            search_name.setHint("Search Customer..");

        }
        if (selecttype.contains("Contract")) {
            search_name.setHint("Search Contract..");
        }
        if (selecttype.contains("LocationGroup")) {
            search_name.setHint("Search LocationGroup..");

        }
        if (selecttype.equals("Location")) {
            search_name.setHint("Search Location..");

        }
        if (selecttype.contains("Building")) {
            search_name.setHint("Search Building..");

        }
        if (selecttype.contains("Division")) {
            search_name.setHint("Search Division..");

        }
        if (selecttype.contains("Discipline")) {
            search_name.setHint("Search Discipline..");

        }
    }

    //Hide soft keyboard
    public void hideSoftKeyboard() {
        // Hides the keyboard only when some view holds focus. getCurrentFocus() returns null
        // otherwise, and its window token is needed for the call.
        if (getCurrentFocus() != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }


    public void Listview_ItemClick_Method(String selecttype) {
        // Stores one picked row. The id and name come from the text views of the tapped row. Apart
        // from Customer and Contract, the id is also wrapped in quotes to form a one-item
        // multiple_* string, so a location group id 7 becomes '7'.
        if (selecttype.equals("Customer")) {
            customerid = dialog_txtid.getText().toString();
            Log.i("customerid", customerid);
            txt_customername.setText(dialog_txtname.getText().toString());

        } else if (selecttype.equals("Contract")) {
            contractid = dialog_txtid.getText().toString();
            Log.i("contractid", contractid);
            multiple_contract_id = contractid;
            txt_contractname.setText(dialog_txtname.getText().toString());

        } else if (selecttype.equals("LocationGroup")) {
            locationgroupid = dialog_txtid.getText().toString();
            multiple_locationgroup_id = "'" + locationgroupid + "'";
            Log.i("locationgroupid", locationgroupid);
            txt_locationgroupname.setText(dialog_txtname.getText().toString());

        } else if (selecttype.equals("Location")) {
            localityid = dialog_txtid.getText().toString();
            multiple_location_id = "'" + localityid + "'";
            txt_locationname.setText(dialog_txtname.getText().toString());

        } else if (selecttype.equals("Building")) {
            buildingid = dialog_txtid.getText().toString();
            multiple_building_id = "'" + buildingid + "'";
            txt_buildingname.setText(dialog_txtname.getText().toString());

        } else if (selecttype.equals("Division")) {
            divisionid = dialog_txtid.getText().toString();
            multiple_division_id = "'" + divisionid + "'";
            txt_divisionname.setText(dialog_txtname.getText().toString());
            Log.i("Division", spotid);
        } else if (selecttype.equals("Discipline")) {
            disciplineid = dialog_txtid.getText().toString();
            multiple_discipline_id = "'" + disciplineid + "'";
            txt_disciplinename.setText(dialog_txtname.getText().toString());

        }
    }


    /*--------------------JSON Call Data's----------------*/
    //Initial Customer Receive

    private void AsyncTask_data_bind_into_listview(String selecttype) {
        // selecttype is matched with contains. The else-if order tests LocationGroup before
        // Location so that "LocationGroup" is not taken for "Location". Customer is a separate if,
        // and no other type name contains "Customer". Every first page sends lastid or cuslastid
        // as "'0'" and searchdata as "''".
        if (selecttype.contains("Customer")) {
            String url_Customer = serviceURL.KPI_Search_Option(selecttype);
            try {
                String cuslastid = "'0'";
                JSONObject jsoncustomer = new JSONObject();
                jsoncustomer.put("cuslastid", cuslastid);
                jsoncustomer.put("status", selecttype);
                jsoncustomer.put("searchdata", "''");
                jsoncustomer.put("userid", UserID);
                requestBody = jsoncustomer.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Customer, "PageLoad", requestBody);
        }
        // Contract is filtered by customerid. LocationGroup is filtered by the contract string,
        // Location by the contract and group strings, Building by the location string and
        // Discipline by the division string. Division is sent without a parent filter.
        if (selecttype.contains("Contract")) {
            String url_Contract = serviceURL.KPI_Search_Option(selecttype);
            try {
                String lastid = "'0'";
                JSONObject jsoncontract = new JSONObject();
                jsoncontract.put("lastid", lastid);
                jsoncontract.put("status", selecttype);
                jsoncontract.put("searchdata", "''");
                jsoncontract.put("customerid", customerid);
                jsoncontract.put("userid", UserID);
                requestBody = jsoncontract.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Contract, "PageLoad", requestBody);
        } else if (selecttype.contains("LocationGroup")) {
            String url_Locationgroup = serviceURL.KPI_Search_Option(selecttype);
            try {
                String lastid = "'0'";
                JSONObject jsonlocationgroup = new JSONObject();
                jsonlocationgroup.put("lastid", lastid);
                jsonlocationgroup.put("status", selecttype);
                jsonlocationgroup.put("searchdata", "''");
                jsonlocationgroup.put("contractid", multiple_contract_id);
                jsonlocationgroup.put("userid", UserID);
                requestBody = jsonlocationgroup.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Locationgroup, "PageLoad", requestBody);
        } else if (selecttype.contains("Location")) {
            String url_Location = serviceURL.KPI_Search_Option(selecttype);
            try {
                String lastid = "'0'";
                JSONObject jsonlocation = new JSONObject();
                jsonlocation.put("lastid", lastid);
                jsonlocation.put("status", selecttype);
                jsonlocation.put("searchdata", "''");
                jsonlocation.put("contractid", multiple_contract_id);
                jsonlocation.put("localitygroupid", multiple_locationgroup_id);
                jsonlocation.put("userid", UserID);
                requestBody = jsonlocation.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Location, "PageLoad", requestBody);
        } else if (selecttype.contains("Building")) {
            String url_Building = serviceURL.KPI_Search_Option(selecttype);
            try {
                String lastid = "'0'";
                JSONObject jsonbuilding = new JSONObject();
                jsonbuilding.put("lastid", lastid);
                jsonbuilding.put("status", selecttype);
                jsonbuilding.put("searchdata", "''");
                jsonbuilding.put("localityid", multiple_location_id);
                requestBody = jsonbuilding.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Building, "PageLoad", requestBody);
        } else if (selecttype.contains("Division")) {
            String url_Division = serviceURL.KPI_Search_Option(selecttype);
            try {
                String lastid = "'0'";
                JSONObject jsondivision = new JSONObject();
                jsondivision.put("lastid", lastid);
                jsondivision.put("status", selecttype);
                jsondivision.put("searchdata", "''");
                requestBody = jsondivision.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Division, "PageLoad", requestBody);
        } else if (selecttype.contains("Discipline")) {
            String url_Discipline = serviceURL.KPI_Search_Option(selecttype);
            try {
                String divisionid_value = "'" + divisionid + "'";
                String lastid = "'0'";
                JSONObject jsondiscipline = new JSONObject();
                jsondiscipline.put("lastid", lastid);
                jsondiscipline.put("status", selecttype);
                jsondiscipline.put("searchdata", "''");
                jsondiscipline.put("divisionid", multiple_division_id);
                requestBody = jsondiscipline.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Discipline, "PageLoad", requestBody);
        }

    }

    //Pageload More Data Receive
    public void AsyncTask_data_bind_into_listview_loadmore(String selecttype) {
        // Same bodies as the first-page builder, except that the cursor is the last id of the
        // previous page held in data. The server can use it to continue after rows already shown.
        if (selecttype.contains("Customer")) {
            String url_Customer = serviceURL.KPI_Search_Option(selecttype);
            try {
                JSONObject jsoncustomer = new JSONObject();
                jsoncustomer.put("cuslastid", data.CustomerID);
                jsoncustomer.put("status", selecttype);
                jsoncustomer.put("searchdata", "''");
                jsoncustomer.put("userid", UserID);
                requestBody = jsoncustomer.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Customer, "PageLoadMore", requestBody);
        }
        if (selecttype.contains("Contract")) {
            String url_Contract = serviceURL.KPI_Search_Option(selecttype);
            try {
                JSONObject jsoncontract = new JSONObject();
                jsoncontract.put("lastid", data.ContractID);
                jsoncontract.put("status", selecttype);
                jsoncontract.put("searchdata", "''");
                jsoncontract.put("customerid", customerid);
                jsoncontract.put("userid", UserID);
                requestBody = jsoncontract.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Contract, "PageLoadMore", requestBody);
        } else if (selecttype.contains("LocationGroup")) {
            String url_Locationgroup = serviceURL.KPI_Search_Option(selecttype);
            try {
                String contractid_value = multiple_contract_id;
                JSONObject jsonlocationgroup = new JSONObject();
                jsonlocationgroup.put("lastid", data.LocalityGroupIDPK);
                jsonlocationgroup.put("status", selecttype);
                jsonlocationgroup.put("searchdata", "''");
                jsonlocationgroup.put("contractid", contractid_value);
                jsonlocationgroup.put("userid", UserID);
                requestBody = jsonlocationgroup.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Locationgroup, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Location")) {
            String url_Location = serviceURL.KPI_Search_Option(selecttype);
            try {
                String contractid_value = "'" + contractid + "'";
                JSONObject jsonlocation = new JSONObject();
                jsonlocation.put("lastid", data.LocalityID);
                jsonlocation.put("status", selecttype);
                jsonlocation.put("searchdata", "''");
                jsonlocation.put("contractid", multiple_contract_id);
                jsonlocation.put("localitygroupid", multiple_locationgroup_id);
                jsonlocation.put("userid", UserID);
                requestBody = jsonlocation.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Location, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Building")) {
            String url_Building = serviceURL.KPI_Search_Option(selecttype);
            try {
                String locationid_value = "'" + localityid + "'";
                JSONObject jsonbuilding = new JSONObject();
                jsonbuilding.put("lastid", data.BuildingID);
                jsonbuilding.put("status", selecttype);
                jsonbuilding.put("searchdata", "''");
                jsonbuilding.put("localityid", multiple_location_id);
                requestBody = jsonbuilding.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Building, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Division")) {
            String url_Division = serviceURL.KPI_Search_Option(selecttype);
            try {
                JSONObject jsondivision = new JSONObject();
                jsondivision.put("lastid", data.DivisionID);
                jsondivision.put("status", selecttype);
                jsondivision.put("searchdata", "''");
                requestBody = jsondivision.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Division, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Discipline")) {
            String url_Discipline = serviceURL.KPI_Search_Option(selecttype);
            try {
                String divisionid_value = "'" + divisionid + "'";
                JSONObject jsondiscipline = new JSONObject();
                jsondiscipline.put("lastid", data.DisciplineID);
                jsondiscipline.put("status", selecttype);
                jsondiscipline.put("searchdata", "''");
                jsondiscipline.put("divisionid", multiple_division_id);
                requestBody = jsondiscipline.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Discipline, "PageLoadMore", requestBody);
        }
    }


    //Edittext Search PageLoad Data Receive
    public void AsyncTask_data_bind_into_listview_edittext_search(String selecttype, String textstring) {
        // The typed text, already with %20 for spaces, is wrapped in quotes, so "a b" goes as
        // 'a%20b'. The first search page sends lastid or cuslastid as an unquoted "0", while the
        // unfiltered first page sends "'0'". The same parent filters as the unfiltered lists are
        // sent.
        if (selecttype.contains("Customer")) {
            String url_Customer = serviceURL.KPI_Search_Option(selecttype);
            String searchdata = "'" + textstring + "'";
            try {
                String cuslastid = "0";
                JSONObject jsoncustomer = new JSONObject();
                jsoncustomer.put("cuslastid", cuslastid);
                jsoncustomer.put("status", selecttype);
                jsoncustomer.put("searchdata", searchdata);
                jsoncustomer.put("userid", UserID);
                requestBody = jsoncustomer.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Customer, "PageLoad", requestBody);
        }
        if (selecttype.contains("Contract")) {
            String url_Contract = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String lastid = "0";
                JSONObject jsoncontract = new JSONObject();
                jsoncontract.put("lastid", lastid);
                jsoncontract.put("status", selecttype);
                jsoncontract.put("searchdata", searchdata);
                jsoncontract.put("customerid", customerid);
                jsoncontract.put("userid", UserID);
                requestBody = jsoncontract.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Contract, "PageLoad", requestBody);
        } else if (selecttype.contains("LocationGroup")) {
            String url_Locationgroup = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String lastid = "0";
                JSONObject jsonlocationgroup = new JSONObject();
                jsonlocationgroup.put("lastid", lastid);
                jsonlocationgroup.put("status", selecttype);
                jsonlocationgroup.put("searchdata", searchdata);
                jsonlocationgroup.put("contractid", multiple_contract_id);
                jsonlocationgroup.put("userid", UserID);
                requestBody = jsonlocationgroup.toString();


            } catch (Exception ex) {

            }
            // The body is logged before sending so that the filter strings sent for a search can
            // be checked in the log.
            Log.i("body", requestBody);
            sendrequest_json(selecttype, url_Locationgroup, "PageLoad", requestBody);
        } else if (selecttype.contains("Location")) {
            String url_Location = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String contractid_value = "'" + contractid + "'";
                String lastid = "0";
                JSONObject jsonlocation = new JSONObject();
                jsonlocation.put("lastid", lastid);
                jsonlocation.put("status", selecttype);
                jsonlocation.put("searchdata", searchdata);
                jsonlocation.put("contractid", multiple_contract_id);
                jsonlocation.put("localitygroupid", multiple_locationgroup_id);
                jsonlocation.put("userid", UserID);
                requestBody = jsonlocation.toString();


            } catch (Exception ex) {

            }
            Log.i("body", requestBody);
            sendrequest_json(selecttype, url_Location, "PageLoad", requestBody);
        } else if (selecttype.contains("Building")) {
            String url_Building = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String locationid_value = "'" + localityid + "'";
                String lastid = "0";
                JSONObject jsonbuilding = new JSONObject();
                jsonbuilding.put("lastid", lastid);
                jsonbuilding.put("status", selecttype);
                jsonbuilding.put("searchdata", searchdata);
                jsonbuilding.put("localityid", multiple_location_id);
                requestBody = jsonbuilding.toString();


            } catch (Exception ex) {

            }
            Log.i("body", requestBody);
            sendrequest_json(selecttype, url_Building, "PageLoad", requestBody);
        } else if (selecttype.contains("Division")) {
            String url_Division = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String lastid = "0";
                JSONObject jsondivision = new JSONObject();
                jsondivision.put("lastid", lastid);
                jsondivision.put("status", selecttype);
                jsondivision.put("searchdata", searchdata);
                requestBody = jsondivision.toString();


            } catch (Exception ex) {

            }
            Log.i("body", requestBody);
            sendrequest_json(selecttype, url_Division, "PageLoad", requestBody);
        } else if (selecttype.contains("Discipline")) {
            String url_Discipline = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String divisionid_value = "'" + divisionid + "'";
                String lastid = "0";
                JSONObject jsondiscipline = new JSONObject();
                jsondiscipline.put("lastid", lastid);
                jsondiscipline.put("status", selecttype);
                jsondiscipline.put("searchdata", searchdata);
                jsondiscipline.put("divisionid", multiple_division_id);
                requestBody = jsondiscipline.toString();


            } catch (Exception ex) {

            }
            Log.i("body", requestBody);
            sendrequest_json(selecttype, url_Discipline, "PageLoad", requestBody);
        }

    }

    //Edit Text Load MORE
    public void AsyncTask_data_bind_into_listview_edittext_search_more(String selecttype, String textstring) {
        // Next page of a search. It sends the same quoted text and parent filters as the first
        // search page, with the cursor taken from data. Here the Contract branch is chained with
        // else-if after Customer; the outcome is the same because "Customer" never contains
        // "Contract".
        Log.i("textstring", textstring + selecttype);
        if (selecttype.contains("Customer")) {
            String url_Customer = serviceURL.KPI_Search_Option(selecttype);
            String searchdata = "'" + textstring + "'";
            try {

                JSONObject jsoncustomer = new JSONObject();
                jsoncustomer.put("cuslastid", data.CustomerID);
                jsoncustomer.put("status", selecttype);
                jsoncustomer.put("searchdata", searchdata);
                jsoncustomer.put("userid", UserID);
                requestBody = jsoncustomer.toString();

            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Customer, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Contract")) {
            String url_Contract = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";

                JSONObject jsoncontract = new JSONObject();
                jsoncontract.put("lastid", data.ContractID);
                jsoncontract.put("status", selecttype);
                jsoncontract.put("searchdata", searchdata);
                jsoncontract.put("customerid", customerid);
                jsoncontract.put("userid", UserID);
                requestBody = jsoncontract.toString();


            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Contract, "PageLoadMore", requestBody);
        } else if (selecttype.contains("LocationGroup")) {
            String url_Locationgroup = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                JSONObject jsonlocationgroup = new JSONObject();
                jsonlocationgroup.put("lastid", data.LocalityGroupIDPK);
                jsonlocationgroup.put("status", selecttype);
                jsonlocationgroup.put("searchdata", searchdata);
                jsonlocationgroup.put("contractid", multiple_contract_id);
                jsonlocationgroup.put("userid", UserID);
                requestBody = jsonlocationgroup.toString();


            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Locationgroup, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Location")) {
            String url_Location = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String contractid_value = "'" + contractid + "'";
                JSONObject jsonlocation = new JSONObject();
                jsonlocation.put("lastid", data.LocalityID);
                jsonlocation.put("status", selecttype);
                jsonlocation.put("searchdata", searchdata);
                jsonlocation.put("contractid", multiple_contract_id);
                jsonlocation.put("localitygroupid", multiple_locationgroup_id);
                jsonlocation.put("userid", UserID);
                requestBody = jsonlocation.toString();


            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Location, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Building")) {
            String url_Building = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String locationid_value = "'" + localityid + "'";
                JSONObject jsonbuilding = new JSONObject();
                jsonbuilding.put("lastid", data.BuildingID);
                jsonbuilding.put("status", selecttype);
                jsonbuilding.put("searchdata", searchdata);
                jsonbuilding.put("localityid", multiple_location_id);
                requestBody = jsonbuilding.toString();


            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Building, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Division")) {
            String url_Division = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                JSONObject jsondivision = new JSONObject();
                jsondivision.put("lastid", data.DivisionID);
                jsondivision.put("status", selecttype);
                jsondivision.put("searchdata", searchdata);
                requestBody = jsondivision.toString();


            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Division, "PageLoadMore", requestBody);
        } else if (selecttype.contains("Discipline")) {
            String url_Discipline = serviceURL.KPI_Search_Option(selecttype);
            try {
                String searchdata = "'" + textstring + "'";
                String divisionid_value = "'" + divisionid + "'";
                JSONObject jsondiscipline = new JSONObject();
                jsondiscipline.put("lastid", data.DisciplineID);
                jsondiscipline.put("status", selecttype);
                jsondiscipline.put("searchdata", searchdata);
                jsondiscipline.put("divisionid", multiple_division_id);
                requestBody = jsondiscipline.toString();


            } catch (Exception ex) {

            }
            sendrequest_json(selecttype, url_Discipline, "PageLoadMore", requestBody);
        }

    }


    /*----------------JSON DATA's-----------------*/
    private void sendRequest(final String selecttype, final String url, final String load) {
        // A GET variant with no body. It routes a reply to result or resultmore by load in the
        // same way as sendrequest_json.
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,
                new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        Log.i("JSON", response);
                        if (load.equals("PageLoad")) {
                            result(response);

                        } else if (load.equals("PageLoadMore")) {
                            resultmore(response);
                        }


                    }
                },
                new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                    }
                }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");

                return headers;
            }

        };

        //creating a request queue
        RequestQueue requestQueue = MyVolleySingleton.getMyVolleySingletonInstance(this).getrequestQueue();
        // Each attempt may take up to 60 seconds, with Volley's default retry count and backoff
        // multiplier.
        int socketTimeout = 60000;//60 seconds
        RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
        stringRequest.setRetryPolicy(policy);
        //adding the string request to request queue
        requestQueue.add(stringRequest);
    }

    public void result(String args) {

        try {
            // A fresh databind list is made before parsing, so JsonData fills the multi-select
            // adapters from this page only.
            databind = new ArrayList<AdapterSet>();

            // An empty reply is "0" or "null" in any letter case, or an empty string. The list is
            // cleared and rebound as empty only if it held rows before, and in every case
            // loadingMore is set true so that scrolling does not ask for more pages of an empty
            // result.
            if ((args.equalsIgnoreCase("0")) || (args.equalsIgnoreCase("null")) || (args.isEmpty())) {
                if (material_array_list.size() > 0) {
                    material_array_list.clear();
                    //Bind into Listview
                    if (clickid.equals("Customer")) {
                        adapter = new SubmitAdapter(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                    } else if (clickid.equals("Contract")) {
                        adapter = new SubmitAdapter(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                    } else if (clickid.equals("LocationGroup")) {
                        locationgroupadapter = new LocationGroupAdapter(this, databind, locationgrouparray);
                        list_view_dialog.setAdapter(locationgroupadapter);
                        locationgroupadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Location")) {
                        locationadapter = new LocationAdapter(this, databind, locationarray);
                        list_view_dialog.setAdapter(locationadapter);
                        locationadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Building")) {
                        buildingadapter = new BuildingAdapter(this, databind, buildingarray);
                        list_view_dialog.setAdapter(buildingadapter);
                        buildingadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Division")) {
                        divisionadapter = new DivisionAdapter(this, databind, divisionarray);
                        list_view_dialog.setAdapter(divisionadapter);
                        divisionadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Discipline")) {
                        disciplineadapter = new DisciplineAdapter(this, databind, disciplinearray);
                        list_view_dialog.setAdapter(disciplineadapter);
                        disciplineadapter.notifyDataSetChanged();
                    } else {
                        list_view_dialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                        check_adapter = new SubmitAdapterCheck(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(check_adapter);
                    }
                }
                loadingMore = true;
            } else {

                // The server can answer with the literal "Error". That also stops paging and shows
                // a toast, and the list keeps what it had.
                if (args.equalsIgnoreCase("Error")) {
                    loadingMore = true;
                    hideSoftKeyboard();
                    (Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG)).show();
                } else {
                    // Clearing before parsing makes a first page replace the previous list instead
                    // of adding to it.
                    if (material_array_list.size() > 0) {
                        material_array_list.clear();
                    }
                    // looping through All Contacts
                    if (args != null) {
                        JsonData(args, clickid);

                    }

                    //Bind into Listview
                    if (clickid.equals("Customer")) {
                        adapter = new SubmitAdapter(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                    } else if (clickid.equals("Contract")) {
                        adapter = new SubmitAdapter(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                    } else if (clickid.equals("LocationGroup")) {
                        locationgroupadapter = new LocationGroupAdapter(this, databind, locationgrouparray);
                        list_view_dialog.setAdapter(locationgroupadapter);
                        locationgroupadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Location")) {
                        locationadapter = new LocationAdapter(this, databind, locationarray);
                        list_view_dialog.setAdapter(locationadapter);
                        locationadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Building")) {
                        buildingadapter = new BuildingAdapter(this, databind, buildingarray);
                        list_view_dialog.setAdapter(buildingadapter);
                        buildingadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Division")) {
                        divisionadapter = new DivisionAdapter(this, databind, divisionarray);
                        list_view_dialog.setAdapter(divisionadapter);
                        divisionadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Discipline")) {
                        disciplineadapter = new DisciplineAdapter(this, databind, disciplinearray);
                        list_view_dialog.setAdapter(disciplineadapter);
                        disciplineadapter.notifyDataSetChanged();
                    } else {
                        list_view_dialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                        check_adapter = new SubmitAdapterCheck(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(check_adapter);
                    }
                    // Paging is allowed again only after a non-empty page has been bound.
                    loadingMore = false;

                }

            }

        } catch (Exception ex) {
            Log.i("Error", String.valueOf(ex));

        }
    }

    public void resultmore(String args) {
        try {
            // Only "0" and "null" count as the end of the list here. Reaching the end leaves
            // loadingMore true, so no further next-page requests go out.
            if ((args.equalsIgnoreCase("0")) || (args.equalsIgnoreCase("null"))) {
                Log.i("1", "1");
                loadingMore = true;

            } else {
                if (args.equalsIgnoreCase("Error")) {
                    Log.i("1", "2");
                    loadingMore = true;
                    hideSoftKeyboard();
                    (Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG)).show();
                } else {
                    // looping through All Contacts
                    int currentPosition;
                    if (args != null) {
                        // JsonData appends to material_array_list and databind, which this path
                        // does not clear, so the adapter built below covers every page so far.
                        JsonData(args, clickid);

                    }

                    //Bind into Listview
                    if (clickid.equals("Customer")) {
                        // Rebuilding the adapter would jump to the top, so the first visible
                        // position is read first and the list is then placed one row past it. If
                        // row 12 was at the top, row 13 ends up at the top.
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        adapter = new SubmitAdapter(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else if (clickid.equals("Contract")) {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        adapter = new SubmitAdapter(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else if (clickid.equals("LocationGroup")) {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        locationgroupadapter = new LocationGroupAdapter(this, databind, locationgrouparray);
                        list_view_dialog.setAdapter(locationgroupadapter);
                        locationgroupadapter.notifyDataSetChanged();
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else if (clickid.equals("Location")) {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        locationadapter = new LocationAdapter(this, databind, locationarray);
                        list_view_dialog.setAdapter(locationadapter);
                        locationadapter.notifyDataSetChanged();
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else if (clickid.equals("Building")) {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        buildingadapter = new BuildingAdapter(this, databind, buildingarray);
                        list_view_dialog.setAdapter(buildingadapter);
                        buildingadapter.notifyDataSetChanged();
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else if (clickid.equals("Division")) {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        divisionadapter = new DivisionAdapter(this, databind, divisionarray);
                        list_view_dialog.setAdapter(divisionadapter);
                        divisionadapter.notifyDataSetChanged();
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else if (clickid.equals("Discipline")) {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        disciplineadapter = new DisciplineAdapter(this, databind, disciplinearray);
                        list_view_dialog.setAdapter(disciplineadapter);
                        disciplineadapter.notifyDataSetChanged();
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    } else {
                        currentPosition = list_view_dialog.getFirstVisiblePosition();
                        list_view_dialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                        check_adapter = new SubmitAdapterCheck(this, material_array_list, clickid);
                        list_view_dialog.setAdapter(check_adapter);
                        list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);
                        loadingMore = false;
                    }

                }
            }
        } catch (Exception ex) {
            Log.i("Error", String.valueOf(ex));
        }
    }


    /* Parse list response into the dialog data */
    public void JsonData(String args, String clickid) {
        // The multi-select rows of each page are added to databind, which result() makes anew for a
        // first page, so load-more pages add to the list like material_array_list.
        if (clickid.equalsIgnoreCase("Customer")) {
            try {
                Log.i("JSON", args);
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.CustomerID = c.getString(KEY_CustomerID);
                    data.CustomerName = c.getString(KEY_CustomerName);
                    map.put("CustomerID", data.CustomerID);
                    map.put("CustomerName", data.CustomerName);
                    //Bind into Array
                    material_array_list.add(map);
                }
            } catch (JSONException e1) {
                String s = e1.getMessage();
                Log.i("Error", s);
            }
        } else if (clickid.equalsIgnoreCase("Contract")) {

            try {
                // Same parse as Customer for contracts; data.ContractID ends as the next-page
                // cursor.
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.ContractID = c.getString(KEY_ContractID);
                    data.ContractName = c.getString(KEY_ContractName);
                    map.put("ContractID", data.ContractID);
                    map.put("ContractName", data.ContractName);
                    material_array_list.add(map);
                }
            } catch (Exception ex) {
                Log.i("Error", ex.toString());
            }

        } else if (clickid.equalsIgnoreCase("LocationGroup")) {
            try {
                // Besides the map row, each location group becomes an AdapterSet in databind,
                // which the multi-select adapter shows with its check state. A failing row ends
                // the loop silently.
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.LocalityGroupIDPK = c.getString(KEY_LocalityGroupIDPK);
                    data.GroupName = c.getString(KEY_GroupName);
                    map.put("LocalityGroupIDPK", data.LocalityGroupIDPK);
                    map.put("GroupName", data.GroupName);
                    material_array_list.add(map);

                /* Setter Methods */
                    AdapterSet arraybind = new AdapterSet(c.getString(KEY_LocalityGroupIDPK), c.getString(KEY_GroupName), clickid);
                    arraybind.setLocalityGroupIDPK(c.getString(KEY_LocalityGroupIDPK));
                    arraybind.setGroupName(c.getString(KEY_GroupName));
                    databind.add(arraybind);
                }

            } catch (Exception e1) {
            }
        } else if (clickid.equalsIgnoreCase("Location")) {
            try {
                // Same two-list parse for locations. data.LocalityID ends as the cursor for the
                // next page.
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.LocalityID = c.getString(KEY_LOCALITYID);
                    data.LocalityName = c.getString(KEY_LOCALITYNAME);
                    map.put("LocalityID", data.LocalityID);
                    map.put("LocalityName", data.LocalityName);
                    material_array_list.add(map);
                /* Setter Methods */
                    AdapterSet arraybind = new AdapterSet(c.getString(KEY_LOCALITYID), c.getString(KEY_LOCALITYNAME), clickid);
                    arraybind.setLocalityID(c.getString(KEY_LOCALITYID));
                    arraybind.setLocalityName(c.getString(KEY_LOCALITYNAME));
                    databind.add(arraybind);
                }

            } catch (Exception e1) {
            }
        } else if (clickid.equalsIgnoreCase("Building")) {
            try {
                // Same two-list parse for buildings, with data.BuildingID as the next-page cursor.
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.BuildingID = c.getString(KEY_BuildingID);
                    data.BuildingName = c.getString(KEY_BuildingName);
                    map.put("BuildingID", data.BuildingID);
                    map.put("BuildingName", data.BuildingName);
                    material_array_list.add(map);
                 /* Setter Methods */
                    AdapterSet arraybind = new AdapterSet(c.getString(KEY_BuildingID), c.getString(KEY_BuildingName), clickid);
                    arraybind.setBuildingID(c.getString(KEY_BuildingID));
                    arraybind.setBuildingName(c.getString(KEY_BuildingName));
                    databind.add(arraybind);
                }

            } catch (Exception e1) {
            }
        } else if (clickid.equalsIgnoreCase("Division")) {
            try {
                // Same two-list parse for divisions, with data.DivisionID as the next-page cursor.
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.DivisionID = c.getString(KEY_DIVISIONID);
                    data.DivisionName = c.getString(KEY_DIVISIONNAME);
                    map.put("DivisionID", data.DivisionID);
                    map.put("DivisionName", data.DivisionName);
                    material_array_list.add(map);
                /* Setter Methods */
                    AdapterSet arraybind = new AdapterSet(c.getString(KEY_DIVISIONID), c.getString(KEY_DIVISIONNAME), clickid);
                    arraybind.setDivisionID(c.getString(KEY_DIVISIONID));
                    arraybind.setDivisionName(c.getString(KEY_DIVISIONNAME));
                    databind.add(arraybind);
                }

            } catch (Exception e1) {
            }

        } else if (clickid.equalsIgnoreCase("Discipline")) {
            try {
                // Same two-list parse for disciplines, with data.DisciplineID as the next-page
                // cursor.
                JSONObject jsonObject = new JSONObject(args);
                // Getting JSON Array from response
                contacts = jsonObject.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.DisciplineID = c.getString(KEY_DISCIPLINEID);
                    data.DisciplineName = c.getString(KEY_DISCIPLINENAME);
                    map.put("DisciplineID", data.DisciplineID);
                    map.put("DisciplineName", data.DisciplineName);
                    material_array_list.add(map);
                /* Setter Methods */
                    AdapterSet arraybind = new AdapterSet(c.getString(KEY_DISCIPLINEID), c.getString(KEY_DISCIPLINENAME), clickid);
                    arraybind.setDisciplineID(c.getString(KEY_DISCIPLINEID));
                    arraybind.setDisciplineName(c.getString(KEY_DISCIPLINENAME));
                    databind.add(arraybind);
                }

            } catch (Exception e1) {
            }

        }
    }

    //CompareDate
    public String compareDates(String d1, String d2) {
        // Starts at "0", so equal dates, an ordered range and a parse failure all let the search
        // go on. Only a start date strictly after the end date sets "1".
        String exist = "0";
        try {
            String OLD_FORMAT = "yyyy-MM-dd";


            // Parsing ignores the count of pattern letters for numbers, so the unpadded text built
            // by onCreate and onDateSet, with a one-digit month or day, still parses.
            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT);
            Date date1 = sdf.parse(d1);
            Date date2 = sdf.parse(d2);

            if (date1.after(date2)) {
                System.out.println("Date1 is after Date2");
                Log.i("show", "1");
                exist = "1";
            }

            // before and after cannot both hold, so at most one of the first two checks changes
            // exist. equals below also leaves it at "0".
            if (date1.before(date2)) {
                System.out.println("Date1 is before Date2");
                Log.i("show", "2");
                exist = "0";
            }

            if (date1.equals(date2)) {
                System.out.println("Date1 is equal Date2");
                Log.i("show", "3");
                exist = "0";
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return exist;
    }

    /*--------------JSON URL RESPONSES------------*/
    public void sendrequest_json(final String selecttype, final String url, final String load, final String requestBody) {
        // The requestBody parameter hides the field of the same name and is captured by getBody. A
        // later overwrite of the field by another builder does not change a request already
        // queued.
        try {
            Log.i("requestbody", requestBody);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            Log.i("result", response);
                            // load decides whether the reply replaces the list ("PageLoad") or is
                            // appended to it ("PageLoadMore").
                            if (load.equals("PageLoad")) {
                                result(response);

                            } else if (load.equals("PageLoadMore")) {
                                resultmore(response);
                            }


                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            String message = null;
                            // In Volley, NoConnectionError is a subclass of NetworkError, so it is
                            // caught by the first branch; both give the same message.
                            if (error instanceof NetworkError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (error instanceof ServerError) {
                                message = "The server could not be found. Please try again after some time!!";
                            } else if (error instanceof AuthFailureError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (error instanceof ParseError) {
                                message = "Parsing error! Please try again after some time!!";
                            } else if (error instanceof NoConnectionError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (error instanceof TimeoutError) {
                                message = "Connection TimeOut! Please check your internet connection.";
                            }
                            // The next scroll may ask for the page again.
                            loadingMore = false;
                            (Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)).show();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "application/json");

                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // The body is sent as UTF-8 bytes of the JSON text, matching the content
                        // type below. A null body sends no bytes.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            //creating a request queue
            RequestQueue requestQueue = MyVolleySingleton.getMyVolleySingletonInstance(this).getrequestQueue();
            int socketTimeout = 60000;//60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            //adding the string request to request queue
            requestQueue.add(stringRequest);
        } catch (Exception ex) {
            Log.i("Error", String.valueOf(ex.getMessage()));

        }

    }


    //SLA DATA STORE SQLITE
    public void SLA_IN_SQLITE(String searchurl, String requestBody) {
        // The dialog is shown before the request and cannot be cancelled, so the user waits until
        // a callback dismisses it.
        progressDialog.show();
        progressDialog.setTitle("Alert");
        progressDialog.setMessage("Fetching relavent data's to populate the reports...");
        progressDialog.setCancelable(false);
        try {
            Log.i("requestbody", requestBody);
            Log.i("requestbody", searchurl);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, searchurl,
                    new com.android.volley.Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The literal "0" means the search matched nothing. The dialog closes,
                            // a toast is shown, and the screen stays open with the filters as
                            // picked.
                            if (response.equals("0")) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                (Toast.makeText(getApplicationContext(), "No Record found", Toast.LENGTH_SHORT)).show();
                            } else {
                                try {
                                    // The app cache is emptied and the four report tables are
                                    // refilled before the report opens, so the report reads only
                                    // this search's rows. Any exception in these steps closes the
                                    // dialog and shows the exception text instead.
                                    deleteCache(getApplicationContext());
                                    JSON_FROM_SLADATA(response);
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    loginPreferences = getSharedPreferences("MY_PREFS_LOGIN", MODE_PRIVATE);
                                    String username = loginPreferences.getString("username", "");
                                    Intent intent = new Intent(kpi_mainmenu.this, TabWithViewPagerImplementation.class);
                                    startActivity(intent);
                                    // This activity is finished after the report starts, so
                                    // back from the report does not return here.
                                    finish();

                                } catch (Exception ex) {
                                    if (progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                    (Toast.makeText(getApplicationContext(), ex.toString(), Toast.LENGTH_LONG)).show();
                                }

                            }


                        }
                    },
                    new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Every failure closes the progress dialog first and then shows a
                            // message chosen by the Volley error type.
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            String message = null;
                            if (error instanceof NetworkError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (error instanceof ServerError) {
                                message = "The server could not be found. Please try again after some time!!";
                            } else if (error instanceof AuthFailureError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (error instanceof ParseError) {
                                message = "Parsing error! Please try again after some time!!";
                            } else if (error instanceof NoConnectionError) {
                                message = "Cannot connect to Internet...Please check your connection!";
                            } else if (error instanceof TimeoutError) {
                                message = "Connection TimeOut! Please check your internet connection.";
                            }
                            (Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG)).show();
                        }
                    }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "application/json");

                    return headers;
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }
            };

            //creating a request queue
            RequestQueue requestQueue = MyVolleySingleton.getMyVolleySingletonInstance(this).getrequestQueue();
            int socketTimeout = 60000;//60 seconds
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            stringRequest.setRetryPolicy(policy);
            //adding the string request to request queue
            requestQueue.add(stringRequest);
        } catch (Exception ex) {
            Log.i("Error", String.valueOf(ex.getMessage()));

        }
    }

    public static void deleteCache(Context context) {
        // Failures while deleting are ignored, so a cache that cannot be removed does not stop the
        // search from continuing.
        try {
            File dir = context.getCacheDir();
            deleteDir(dir);
        } catch (Exception e) {
        }
    }

    public static boolean deleteDir(File dir) {
        // Deletes depth first: each child must be deleted before the directory itself. The first
        // failure returns false and leaves the remaining entries in place. A plain file is deleted
        // directly, and a path that is neither a directory nor a file gives false.
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
            return dir.delete();
        } else if (dir != null && dir.isFile()) {
            return dir.delete();
        } else {
            return false;
        }
    }


    public void JSON_FROM_SLADATA(String args) throws JSONException {
        Log.i("JSONRES", args);
        // The four report tables are emptied before the reply is parsed, so rows from an earlier
        // search never mix with this one.
        database.open();
        database.commondelete("delete from KPI");
        database.commondelete("delete from SLAManPow");
        database.commondelete("delete from SLAMatUtil");
        database.commondelete("delete from SLAManHrs");
        database.close();
        // A JSONException stops the insert loop and is passed on, so the caller shows it and does
        // not open the report. Rows already written stay in the tables.
        try {
            // The reply must hold all four arrays "SLA", "SLAMonth", "SLAMatCost" and "SLAManHrs".
            // getJSONArray throws when one is missing, after the earlier arrays have already been
            // stored.
            JSONObject jsonObject = new JSONObject(args);
            //Getting JSON Array from response
            JSONArray contracts = jsonObject.getJSONArray("SLA");
            if (contracts.length() > 0) {
                for (int i = 0; i < contracts.length(); i++) {
                    JSONObject obj = contracts.getJSONObject(i);
                    // Every field is copied as a string from one "SLA" row, and the row is then
                    // inserted into the KPI table. getString throws on any missing key, which ends
                    // the loop.
                    KPIString kpi = new KPIString();
                    kpi.KPIDataIDPK = obj.getString("KPIDataIDPK");
                    kpi.HeaderID = obj.getString("HeaderID");
                    kpi.DTypeID = obj.getString("DTypeID");
                    kpi.CustomerID = obj.getString("CustomerID");
                    kpi.ContractID = obj.getString("ContractID");
                    kpi.ContractCode = obj.getString("ContractCode");
                    kpi.ContractName = obj.getString("ContractName");
                    kpi.LocalityGroupID = obj.getString("LocalityGroupID");
                    kpi.LocalityGroupCode = obj.getString("LocalityGroupCode");
                    kpi.LocalityGroupName = obj.getString("LocalityGroupName");
                    kpi.LocalityID = obj.getString("LocalityID");
                    kpi.LocalityCode = obj.getString("LocalityCode");
                    kpi.LocalityName = obj.getString("LocalityName");
                    kpi.BuildingID = obj.getString("BuildingID");
                    kpi.BuildingCode = obj.getString("BuildingCode");
                    kpi.BuildingName = obj.getString("BuildingName");
                    kpi.DivisionID = obj.getString("DivisionID");
                    kpi.DivisionCode = obj.getString("DivisionCode");
                    kpi.DivisionName = obj.getString("DivisionName");
                    kpi.DisciplineID = obj.getString("DisciplineID");
                    kpi.DisciplineCode = obj.getString("DisciplineCode");
                    kpi.DisciplineName = obj.getString("DisciplineName");
                    kpi.PPMTot = obj.getString("PPMTot");
                    kpi.PPMOpn = obj.getString("PPMOpn");
                    kpi.PPMCls = obj.getString("PPMCls");
                    kpi.PPMPrc = obj.getString("PPMPrc");
                    kpi.CCMTot = obj.getString("CCMTot");
                    kpi.CCMOpn = obj.getString("CCMOpn");
                    kpi.CCMCls = obj.getString("CCMCls");
                    kpi.CCMPrc = obj.getString("CCMPrc");
                    kpi.BDMTot = obj.getString("BDMTot");
                    kpi.BDMOpn = obj.getString("BDMOpn");
                    kpi.BDMCls = obj.getString("BDMCls");
                    kpi.BDMPrc = obj.getString("BDMPrc");
                    kpi.DSMTot = obj.getString("DSMTot");
                    kpi.DSMOpn = obj.getString("DSMOpn");
                    kpi.DSMCls = obj.getString("DSMCls");
                    kpi.DSMPrc = obj.getString("DSMPrc");
                    kpi.DLSTot = obj.getString("DLSTot");
                    kpi.DLSOpn = obj.getString("DLSOpn");
                    kpi.DLSCls = obj.getString("DLSCls");
                    kpi.DLSPrc = obj.getString("DLSPrc");
                    kpi.DOSTot = obj.getString("DOSTot");
                    kpi.DOSOpn = obj.getString("DOSOpn");
                    kpi.DOSCls = obj.getString("DOSCls");
                    kpi.DOSPrc = obj.getString("DOSPrc");
                    kpi.PPMTotDet = obj.getString("PPMTotDet");
                    kpi.PPMOpenDet = obj.getString("PPMOpenDet");
                    kpi.PPMClsDet = obj.getString("PPMClsDet");
                    kpi.PPMApprDet = obj.getString("PPMApprDet");
                    kpi.PPMRejDet = obj.getString("PPMRejDet");
                    kpi.PPMWDrwDet = obj.getString("PPMWDrwDet");
                    kpi.PPMReshDet = obj.getString("PPMReshDet");
                    kpi.PPMDefDet = obj.getString("PPMDefDet");
                    kpi.PPMClsPercDet = obj.getString("PPMClsPercDet");
                    kpi.PPMWoDate = obj.getString("PPMWoDate");
                    kpi.BDMTotDet = obj.getString("BDMTotDet");
                    kpi.BDMOpenDet = obj.getString("BDMOpenDet");
                    kpi.BDMClsDet = obj.getString("BDMClsDet");
                    kpi.BDMApprDet = obj.getString("BDMApprDet");
                    kpi.BDMRejDet = obj.getString("BDMRejDet");
                    kpi.BDMClsPercDet = obj.getString("BDMClsPercDet");
                    kpi.BDMWoDate = obj.getString("BDMWoDate");
                    kpi.DSMTotDet = obj.getString("DSMTotDet");
                    kpi.DSMOpenDet = obj.getString("DSMOpenDet");
                    kpi.DSMClsDet = obj.getString("DSMClsDet");
                    kpi.DSMApprDet = obj.getString("DSMApprDet");
                    kpi.DSMRejDet = obj.getString("DSMRejDet");
                    kpi.DSMClsPercDet = obj.getString("DSMClsPercDet");
                    kpi.DSMWoDate = obj.getString("DSMWoDate");
                    kpi.TotalAssets = obj.getString("TotalAssets");
                    kpi.MajorAssets = obj.getString("MajorAssets");
                    kpi.GoodAssets = obj.getString("GoodAssets");
                    kpi.BadAssets = obj.getString("BadAssets");
                    kpi.OnlineAssets = obj.getString("OnlineAssets");
                    kpi.OffLineAssets = obj.getString("OffLineAssets");
                    kpi.AssetCBD = obj.getString("AssetCBD");
                    kpi.AssetBDM2Times = obj.getString("AssetBDM2Times");
                    kpi.AssetCritical = obj.getString("AssetCritical");
                    kpi.DefectAsset = obj.getString("DefectAsset");
                    kpi.BDMPercAsset = obj.getString("BDMPercAsset");
                    kpi.PPMGenCost = obj.getString("PPMGenCost");
                    kpi.PPMMatCost = obj.getString("PPMMatCost");
                    kpi.PPMLabCost = obj.getString("PPMLabCost");
                    kpi.PPMVenCost = obj.getString("PPMVenCost");
                    kpi.BDMGenCost = obj.getString("BDMGenCost");
                    kpi.BDMMatCost = obj.getString("BDMMatCost");
                    kpi.BDMLabCost = obj.getString("BDMLabCost");
                    kpi.BDMVenCost = obj.getString("BDMVenCost");
                    kpi.TotalCost = obj.getString("TotalCost");
                    kpi.ManPowerDedicated = obj.getString("ManPowerDedicated");
                    kpi.MapPowerShared = obj.getString("MapPowerShared");
                    kpi.TotManPowerReq = obj.getString("TotManPowerReq");
                    kpi.TotManPowerUtil = obj.getString("TotManPowerUtil");
                    kpi.PPMManPowerReq = obj.getString("PPMManPowerReq");
                    kpi.PPMManPowerUtil = obj.getString("PPMManPowerUtil");
                    kpi.CCMManPowerReq = obj.getString("CCMManPowerReq");
                    kpi.CCMManPowerUtil = obj.getString("CCMManPowerUtil");
                    kpi.BDMManPowerReq = obj.getString("BDMManPowerReq");
                    kpi.BDMManPowerUtil = obj.getString("BDMManPowerUtil");
                    kpi.DSMManPowerReq = obj.getString("DSMManPowerReq");
                    kpi.DSMManPowerUtil = obj.getString("DSMManPowerUtil");
                    kpi.PPMManHrsReq = obj.getString("PPMManHrsReq");
                    kpi.PPMManHrsUtil = obj.getString("PPMManHrsUtil");
                    kpi.CCMManHrsReq = obj.getString("CCMManHrsReq");
                    kpi.CCMManHrsUtil = obj.getString("CCMManHrsUtil");
                    kpi.BDMManHrsReq = obj.getString("BDMManHrsReq");
                    kpi.BDMManHrsUtil = obj.getString("BDMManHrsUtil");
                    kpi.DSMManHrsReq = obj.getString("DSMManHrsReq");
                    kpi.DSMManHrsUtil = obj.getString("DSMManHrsUtil");
                    kpi.PPMTotManHrsReq = obj.getString("PPMTotManHrsReq");
                    kpi.PPMTotManHrsUtil = obj.getString("PPMTotManHrsUtil");
                    kpi.CCMTotManHrsReq = obj.getString("CCMTotManHrsReq");
                    kpi.CCMTotManHrsUtil = obj.getString("CCMTotManHrsUtil");
                    kpi.BDMTotManHrsReq = obj.getString("BDMTotManHrsReq");
                    kpi.BDMTotManHrsUtil = obj.getString("BDMTotManHrsUtil");
                    kpi.DSMTotManHrsReq = obj.getString("DSMTotManHrsReq");
                    kpi.DSMTotManHrsUtil = obj.getString("DSMTotManHrsUtil");
                    kpi.TotalManPowerMobilized = obj.getString("TotalManPowerMobilized");
                    kpi.TotAbsent = obj.getString("TotAbsent");
                    kpi.TotLate = obj.getString("TotLate");
                    kpi.TotPresentPerc = obj.getString("TotPresentPerc");
                    kpi.TotAbsentPerc = obj.getString("TotAbsentPerc");
                    kpi.TotLatePerc = obj.getString("TotLatePerc");
                    kpi.LocalityGroupIDS = obj.getString("LocalityGroupIDS");
                    kpi.ContractIDS = obj.getString("ContractIDS");
                    kpi.LocalityIDS = obj.getString("LocalityIDS");
                    kpi.BuildingIDS = obj.getString("BuildingIDS");
                    kpi.DivisionIDS = obj.getString("DivisionIDS");
                    kpi.DisciplineIDS = obj.getString("DisciplineIDS");
                    kpi.FromDate = obj.getString("FromDate");
                    kpi.ToDate = obj.getString("ToDate");
                    kpi.Remarks = obj.getString("Remarks");
                    kpi.IsActive = obj.getString("IsActive");
                    kpi.DeleStat = obj.getString("DeleStat");
                    kpi.CreatedUserID = obj.getString("CreatedUserID");
                    kpi.CreatedTtm = obj.getString("CreatedTtm");
                    kpi.UpdatedUserID = obj.getString("UpdatedUserID");
                    kpi.UpdatedTtm = obj.getString("UpdatedTtm");
                    database.KPIDetails(kpi);
                }
            }
            // Rows of "SLAMonth" go to the manpower table through SLA_ManPower, one insert per
            // row.
            JSONArray contractsman = jsonObject.getJSONArray("SLAMonth");
            if (contractsman.length() > 0) {
                for (int i = 0; i < contractsman.length(); i++) {
                    JSONObject obj = contractsman.getJSONObject(i);
                    SLAManPow manpower = new SLAManPow();
                    manpower.ContractID = obj.getString("ContractID");
                    manpower.LocalityID = obj.getString("LocalityID");
                    manpower.FromDate = obj.getString("FromDate");
                    manpower.ToDate = obj.getString("ToDate");
                    manpower.DailyAtteDate = obj.getString("DailyAtteDate");
                    manpower.Day = obj.getString("Day");
                    manpower.Total = obj.getString("Total");
                    manpower.Present = obj.getString("Present");
                    manpower.Absent = obj.getString("Absent");
                    database.SLA_ManPower(manpower);
                }
            }
            // Rows of "SLAMatCost" go to the material table through SLA_MatUtil, one insert per
            // row.
            JSONArray contractsmatcost = jsonObject.getJSONArray("SLAMatCost");
            if (contractsmatcost.length() > 0) {
                for (int i = 0; i < contractsmatcost.length(); i++) {
                    JSONObject obj = contractsmatcost.getJSONObject(i);
                    SLAMatUtil matutil = new SLAMatUtil();
                    matutil.ContractID = obj.getString("ContractID");
                    matutil.LocalityID = obj.getString("LocalityID");
                    matutil.FromDate = obj.getString("FromDate");
                    matutil.ToDate = obj.getString("ToDate");
                    matutil.DailyAtteDate = obj.getString("DailyAtteDate");
                    matutil.Day = obj.getString("Day");
                    matutil.MaterialCost = obj.getString("MaterialCost");
                    database.SLA_MatUtil(matutil);
                }
            }
            // Rows of "SLAManHrs" go to the man-hours table through SLA_ManHrs, one insert per
            // row.
            JSONArray contractsmanperhrs = jsonObject.getJSONArray("SLAManHrs");
            if (contractsmanperhrs.length() > 0) {
                for (int i = 0; i < contractsmanperhrs.length(); i++) {
                    JSONObject obj = contractsmanperhrs.getJSONObject(i);
                    SLAManHrs manhrs = new SLAManHrs();

                    manhrs.CustomerID = obj.getString("CustomerID");
                    manhrs.ContractID = obj.getString("ContractID");
                    manhrs.LocalityID = obj.getString("LocalityID");
                    manhrs.LocationGroupID = obj.getString("LocationGroupID");
                    manhrs.ContractIDs = obj.getString("ContractIDs");
                    manhrs.LocalityIDs = obj.getString("LocalityIDs");
                    manhrs.LocationGroupIDs = obj.getString("LocationGroupIDs");
                    manhrs.Frmdate = obj.getString("Frmdate");
                    manhrs.Todate = obj.getString("Todate");
                    manhrs.WoDate = obj.getString("WoDate");
                    manhrs.dt = obj.getString("dt");
                    manhrs.TotalPPMWos = obj.getString("TotalPPMWos");
                    manhrs.TotalPPMClsWos = obj.getString("TotalPPMClsWos");
                    manhrs.DepManHours = obj.getString("DepManHours");
                    manhrs.ReqPPMManHours = obj.getString("ReqPPMManHours");
                    manhrs.UtilPPMManHours = obj.getString("UtilPPMManHours");
                    manhrs.TotalBDMWos = obj.getString("TotalBDMWos");
                    manhrs.TotalBDMClsWos = obj.getString("TotalBDMClsWos");
                    manhrs.ReqBDMManHours = obj.getString("ReqBDMManHours");
                    manhrs.UtilBDMManHours = obj.getString("UtilBDMManHours");
                    manhrs.TotPPMByDt = obj.getString("TotPPMByDt");
                    manhrs.TotBDMByDt = obj.getString("TotBDMByDt");
                    manhrs.TotPPMByDtPerc = obj.getString("TotPPMByDtPerc");
                    manhrs.TotBDMByDtPerc = obj.getString("TotBDMByDtPerc");
                    database.SLA_ManHrs(manhrs);
                }
            }

        } catch (JSONException e) {
            String s = e.toString();
            Log.i("JSON_ERROR", s);
            throw e;
        }
    }

    /**
     * Required by the platform date listener the class declares. Dates on this screen arrive only
     * through the overload that takes the material picker.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
    }

    /**
     * Required by the platform time listener the class declares, and does nothing here.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    }
}
