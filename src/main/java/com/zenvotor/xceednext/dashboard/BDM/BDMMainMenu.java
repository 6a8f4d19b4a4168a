/*
 * Collects a date range and choices of customer, location group, division and discipline on one
 * screen, and its Go button opens BDM_Tab. Tapping a card opens a search dialog whose list is
 * filled page by page from a JSON POST service. One of the AsyncTask_data_bind_into_listview*
 * methods builds the body, sendrequest_json posts it through the shared Volley queue, and result()
 * or resultmore() parse the reply through JsonData and rebuild the list adapter. Paging works from
 * the last ID: JsonData leaves the last row's ID in the GlobalString fields, and the next-page
 * request sends it back. The open dialog's list, footer, category (clickid), mode (Select) and the
 * loadingMore flag are fields shared by all these methods.
 */
package com.zenvotor.xceednext.dashboard.BDM;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import custom_font.MyTextView;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener and the date callback for both the platform and the
 * material date picker dialogs; only the material picker's onDateSet does any work.
 */
public class BDMMainMenu  extends AppCompatActivity implements View.OnClickListener,TimePickerDialog.OnTimeSetListener,DatePickerDialog.OnDateSetListener,com.wdullaer.materialdatetimepicker.date.DatePickerDialog.OnDateSetListener{
    /**
     * Field names read from each row of a reply. Each ID/name pair is also the pair of keys under
     * which a row's values are stored in material_array_list.
     */
    static final String KEY_SpotName = "SpotName";
    static final String KEY_SpotID = "SpotIDPK";
    static final String KEY_BuildingName = "BuildingName";
    static final String KEY_BuildingID = "BuildingID";
    static final String KEY_GroupName = "GroupName";
    static final String KEY_LocalityGroupIDPK = "LocalityGroupIDPK";
    static final String KEY_LOCALITYNAME = "LocalityName";
    static final String KEY_LOCALITYID = "LocalityID";
    static final String KEY_CustomerName = "CustomerName";
    static final String KEY_CustomerID = "CustomerID";
    static final String KEY_ContractName = "ContractName";
    static final String KEY_ContractID = "ContractID";
    static final String KEY_DISCIPLINENAME = "DisciplineName";
    static final String KEY_DISCIPLINEID = "DisciplineID";
    static final String KEY_DIVISIONNAME = "DivisionName";
    static final String KEY_DIVISIONID ="DivisionID";
    /**
     * The reply object keeps its rows in a JSON array under this name.
     */
    static final String KEY_ITEM="SLA";

    CardView card_customername,card_locationgroupname,card_division,card_discipline;
    /**
     * Chooses which label and send value onDateSet fills: "FROM" for the start date, "TO" for the
     * end date; any other value makes a pick do nothing.
     */
    String type="FROM";
    ProgressDialog progressDialog;
    MyTextView txt_customername,txt_locationgroupname,txt_divisionname,txt_disciplinename;
    /**
     * Checked IDs per category, filled by saveitemselected and handed to the list adapters;
     * Selected_Count shows their sizes in the dialog.
     */
    ArrayList<String> contractarray,locationgrouparray,locationarray,buildingarray,disciplinearray,divisionarray;

    EditText etx_asset,search_name,etx_descriptions;
    /**
     * Views of the last tapped dialog row, set by the item click listener before
     * Listview_ItemClick_Method reads them.
     */
    CheckBox check_box;
    Button btndialogadd,btndialogclose;
    String userid;
    String userids;
    /**
     * Progress row under the dialog list while more rows may come; result() and resultmore()
     * remove it when a reply has no rows, and the scroll listener inflates a new one when paging
     * starts again.
     */
    View footerView;
    /**
     * Read from the "Login" preferences in onCreate, "" if absent, and sent as "userid" in
     * Customer, Contract, LocationGroup and Location requests.
     */
    String UserID;
    /**
     * Current search text with each space turned into "%20", refreshed by the TextWatcher and by
     * the scroll listener in search mode.
     */
    String searchdata;
    boolean loadingMore = false;
    /**
     * List of the dialog that is open; every reply is drawn into whichever list this field holds
     * at that moment.
     */
    ListView list_view_dialog;
    public static final String MY_PREFS_NAME="Login";
    /**
     * Rows of the open dialog as maps keyed by the KEY_* names. result() empties it before a first
     * page and resultmore() lets JsonData append, so three pages of 20 rows leave 60 maps.
     */
    ArrayList<HashMap<String, String>> material_array_list = new ArrayList<HashMap<String, String>>();
    SubmitCheck submitcheck;
    String Type="PL";
    SharedPreferences  loginPreferences;
    /**
     * count_of_selected is bound anew each time a dialog opens and shows how many IDs are checked
     * for its category.
     */
    MyTextView btn_go_bdm,txt_fromdate,txt_todate,count_of_selected;
    /**
     * Name and ID text views of the tapped row, read by Listview_ItemClick_Method.
     */
    TextView dialog_txtid,dialog_txtname;
    /**
     * clickid names the category whose dialog is open and picks the adapter and parser in
     * result(), resultmore() and JsonData. Select is "LoadMore" for plain paging or
     * "SearchLoadMore" once search text is typed. The send_* dates hold year-month-day strings and
     * stay null until a date is picked.
     */
    String clickid,Select="LoadMore",send_fromdate,send_todate;
    /**
     * Last adapter built for each category; saveitemselected reads the checked rows from them
     * after the dialog closes.
     */
    SubmitAdapter adapter ;
    BuildingAdapter buildingadapter ;
    DisciplineAdapter disciplineadapter ;
    LocationAdapter locationadapter;
    DivisionAdapter divisionadapter;
    LocationGroupAdapter locationgroupadapter;
    /**
     * Maps a category name to the endpoint its requests are posted to.
     */
    ServiceURL serviceURL = new ServiceURL();
    /**
     * Single-pick IDs. customerid starts as "''", but EditText_Text_Clear sets it to "0"; it is
     * sent as "customerid" in Contract requests. requestBody is rebuilt by each request method
     * before it is posted.
     */
    String customerid="''",localityid="0",buildingid="0",floorid="0",spotid="0",contractid="0",requestBody = null,locationgroupid="0",divisionid="0",disciplineid="0";
    /**
     * Filter lists sent to the service: "''" means none, otherwise a single-quoted, comma-joined
     * list built by saveitemselected. Location requests send the contract and location group
     * lists, Building requests send the location list and Discipline requests send the division
     * list.
     */
    String multiple_contract_id = "''",multiple_locationgroup_id="''",multiple_location_id="''",multiple_building_id="''",multiple_division_id="''",multiple_discipline_id="''";
    /**
     * Rows of the checkable categories (LocationGroup, Location, Building, Division, Discipline)
     * as AdapterSet objects for their adapters; Customer and Contract rows go only into
     * material_array_list.
     */
    ArrayList<AdapterSet> databind;
    SubmitAdapterCheck check_adapter;
    String compare_startdate="",compare_enddate="";
    /**
     * Holds the ID and name of the last row JsonData parsed for each category; the load-more
     * methods send that ID back as the paging cursor.
     */
    GlobalString data=new GlobalString();
    /**
     * Today's date from onCreate; after the date text is built, smonth holds the 1-based month.
     */
    int sday,smonth,syear;
    /**
     * Row array from the most recent reply JsonData parsed.
     */
    JSONArray contacts = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bdmmain_menu);
        progressDialog = new ProgressDialog(this);
        // UserID falls back to "" when no login has been stored; it is logged and later sent in
        // requests.
        loginPreferences = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        UserID =loginPreferences.getString("UserID", "");
        Log.i("userid",UserID);
        card_customername=(CardView)findViewById(R.id.card_view_customer);
        card_locationgroupname=(CardView)findViewById(R.id.card_locationgroupname);
        card_division=(CardView)findViewById(R.id.card_divisions);
        card_discipline=(CardView)findViewById(R.id.card_disciplines);
        btn_go_bdm=(MyTextView)findViewById(R.id.btn_go_bdm);
        txt_fromdate=(MyTextView)findViewById(R.id.txt_fromdate);
        txt_todate=(MyTextView)findViewById(R.id.txt_today);
        txt_customername=(MyTextView)findViewById(R.id.txt_customername);
        txt_locationgroupname=(MyTextView)findViewById(R.id.txt_locationgroupname);
        txt_divisionname=(MyTextView)findViewById(R.id.txt_divisionname);
        txt_disciplinename=(MyTextView)findViewById(R.id.txt_disciplinename);
        // All seven click targets go to onClick, which switches on the view ID.
        txt_fromdate.setOnClickListener(this);
        txt_todate.setOnClickListener(this);
        btn_go_bdm.setOnClickListener(this);
        card_customername.setOnClickListener(this);
        card_locationgroupname.setOnClickListener(this);
        card_division.setOnClickListener(this);
        card_discipline.setOnClickListener(this);
        // The lists start empty so that Selected_Count, saveitemselected and EditText_Text_Clear
        // can use them before any pick.
        contractarray=new ArrayList<String>();
        locationgrouparray=new ArrayList<String>();
        locationarray=new ArrayList<String>();
        buildingarray=new ArrayList<String>();
        divisionarray=new ArrayList<String>();
        disciplinearray=new ArrayList<String>();

        // Both date labels start at today. send_fromdate and send_todate are not set here, so they
        // stay null until a date is picked.
        Calendar c = Calendar.getInstance();
        sday = c.get(Calendar.DAY_OF_MONTH);
        smonth = c.get(Calendar.MONTH);
        syear = c.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based. The pre-increment makes smonth 1-based for the date shown
        // below. For example, day 5 with month index 0 gives "5/1/" followed by the year.
        String date = sday + "/" + (++smonth) + "/" + syear;
        txt_fromdate.setText(date);
        txt_todate.setText(date);
    }




    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // Go opens BDM_Tab and finishes this screen; no extras are put on the intent here.
            case R.id.btn_go_bdm:
                startActivity(new Intent(BDMMainMenu.this,BDM_Tab.class));
                finish();
                break;
            // Each card opens the search dialog for its category and only then records the
            // category in clickid. The reply that result() handles comes back from the Volley
            // queue after this handler has returned, so it already sees the new clickid.
            case R.id.card_view_customer:
                Custom_Dialog_View("Customer");
                clickid="Customer";
                break;
            case R.id.card_locationgroupname:
                Custom_Dialog_View("LocationGroup");
                clickid="LocationGroup";
                break;
            case R.id.card_divisions:
                Custom_Dialog_View("Division");
                clickid="Division";
                break;
            case R.id.card_disciplines:
                Custom_Dialog_View("Discipline");
                clickid="Discipline";
                break;

            // type is set after the picker is shown. The picked date reaches onDateSet only after
            // the user chooses, so it goes to the label that was tapped.
            case R.id.txt_fromdate:
                dialog_date();
                type="FROM";
                break;

            case R.id.txt_today:
                dialog_date();
                type="TO";
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes this activity by default; MainActivity is then started explicitly, so
        // Back leads there instead of to whatever screen was below.
        super.onBackPressed();
        startActivity(new Intent(BDMMainMenu.this,MainActivity.class));
        finish();
    }

    /**
     * Required by the interface; time picks are ignored.
     */
    @Override
    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

    }

    /**
     * Platform picker callback. dialog_date shows the material picker, whose own onDateSet
     * overload below handles the pick.
     */
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

    }
    /**
     * Shows the material date picker, opened at today, with this activity as its listener.
     * dismissOnPause closes it when the activity pauses, and the pick goes to the material
     * onDateSet.
     */
    public void dialog_date(){
        Calendar now = Calendar.getInstance();
        com.wdullaer.materialdatetimepicker.date.DatePickerDialog  dpd = com.wdullaer.materialdatetimepicker.date.DatePickerDialog.newInstance(
                this,
                now.get(Calendar.YEAR),
                now.get(Calendar.MONTH), // Initial month selection
                now.get(Calendar.DAY_OF_MONTH) // Inital day selection
        );
        dpd.setThemeDark(true);

        dpd.vibrate(true);
        dpd.dismissOnPause(true);
        dpd.showYearPickerFirst(false);
        dpd.setAccentColor(Color.parseColor("#9C27A0"));
        dpd.setTitle("Please select a date");
        dpd.show(getFragmentManager(),"Datepickerdialog");

    }


    /**
     * Writes the picked date to the label that type selects, in day/month/year form, and keeps a
     * year-month-day form for sending. monthOfYear arrives 0-based, hence the +1. Neither form is
     * zero-padded, so day 7 with month index 2 shows "7/3/" plus the year and sends the year plus
     * "-3-7".
     */
    @Override
    public void onDateSet(com.wdullaer.materialdatetimepicker.date.DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        if (type.equals("FROM")){
            monthOfYear+=1;
            String date = dayOfMonth+"/"+monthOfYear+"/"+year;
            txt_fromdate.setText(date);
            send_fromdate=year+"-"+monthOfYear+"-"+dayOfMonth;
        }else if (type.equals("TO")){
            monthOfYear+=1;
            String date =dayOfMonth+"/"+monthOfYear+"/"+year;
            txt_todate.setText(date);
            send_todate=year+"-"+monthOfYear+"-"+dayOfMonth;
        }
    }

    /**
     * Opens the search dialog for one category. It resets the category's chosen IDs, binds the
     * dialog's views into shared fields that the loading and result methods use, requests the
     * first page, and wires up paging, searching, tapping and the Add button. The dialog is a
     * local, so the listeners capture it and selecttype; replies are routed by clickid instead.
     */
    public void Custom_Dialog_View(String selecttype){
        // Runs before the dialog exists, so opening Customer again first wipes the downstream
        // labels, IDs and checked lists.
        EditText_Text_Clear(selecttype);
        final Dialog dialog = new Dialog(BDMMainMenu.this);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.setTitle("Search Dialog");
        //Binding UI
        search_name=(EditText)dialog.findViewById(R.id.Etx_custom_dialog_search);
        btndialogadd=(Button)dialog.findViewById(R.id.btn_dialog_add);
        btndialogclose=(Button)dialog.findViewById(R.id.btn_dialog_close);
        count_of_selected=(MyTextView)dialog.findViewById(R.id.count_of_selected) ;
        // Must come after search_name is bound, since it sets that field's hint.
        Edittext_hint_text_bind(selecttype);
        list_view_dialog=(ListView)dialog.findViewById(R.id.List_custom_dialog);
        //Set layoutinflater for footer view
        LayoutInflater inflaterheader = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent; addFooterView attaches it to the list.
        footerView = inflaterheader.inflate(R.layout.footer_view, null, false);
        // The footer is added before any adapter is set, as a row that cannot be picked, and later
        // removed by result() when no rows come back.
        list_view_dialog.addFooterView(footerView, null, false);
        // Hides the keyboard of whatever had focus on the screen before the dialog opens.
        hideSoftKeyboard();
        AsyncTask_data_bind_into_listview(selecttype);
        // Checked IDs kept from an earlier dialog show in the counter here, because
        // EditText_Text_Clear empties those lists only for Customer.
        Selected_Count(selecttype);
        // Close only dismisses; saveitemselected is not called, so checks made in the list are not
        // turned into filter lists.
        btndialogclose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        btndialogadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{

                    // The dialog is dismissed first, then saveitemselected reads the checks from
                    // the adapter field, which outlives the dialog. If no adapter for the category
                    // has been built yet, the call throws and the catch only logs it.
                    dialog.dismiss();
                    saveitemselected(selecttype);
                }catch (Exception e){
                    Log.i("Error",e.toString());
                }
            }
        });
        // Scrolling drives paging: each time the last row comes into view, the next page is
        // requested in the current mode.
        list_view_dialog.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // What is the bottom item that is visible
                if (Select.equals("LoadMore")) {
                    // A page is requested when the last visible row is the last row (the footer
                    // counts in totalItemCount). totalItemCount must be non-zero, and no request
                    // may already be running. loadingMore stays true until result() or
                    // resultmore() gets rows or the request fails. Empty or "Error" replies also
                    // set it to true, which stops further paging.
                    if ((firstVisibleItem + visibleItemCount == totalItemCount)
                            && (totalItemCount != 0) && !loadingMore) {
                        loadingMore = true;
                        // The footer may have been removed by result() or resultmore(), so it is
                        // put back before more rows are requested.
                        if (list_view_dialog.getFooterViewsCount() > 0) {
                        } else {
                            LayoutInflater inflaterheader = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            footerView = inflaterheader.inflate(R.layout.footer_view, null, false);
                            list_view_dialog.addFooterView(footerView, null, false);
                        }
                        AsyncTask_data_bind_into_listview_loadmore(selecttype);
                    }
                } else if (Select.equals("SearchLoadMore")) {
                    // In search mode the box is read again, so the next page uses the same filter
                    // text as the first search page.
                    search_name = (EditText) dialog.findViewById(R.id.Etx_custom_dialog_search);
                    String string_value = search_name.getText().toString();
                    searchdata = string_value.replaceAll(" ", "%20");
                    if ((firstVisibleItem + visibleItemCount == totalItemCount)
                            && (totalItemCount != 0) && !loadingMore) {
                        loadingMore = true;
                        if (list_view_dialog.getFooterViewsCount() > 0) {
                        } else {
                            LayoutInflater inflaterheader = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            footerView = inflaterheader.inflate(R.layout.footer_view, null, false);
                            list_view_dialog.addFooterView(footerView, null, false);
                        }
                        AsyncTask_data_bind_into_listview_edittext_search_more(selecttype, searchdata);

                    }
                }
            }
        });
        //Listview Mouse Click Item Action Cursor send
        list_view_dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent,
                                    View view, int position, long id) {
                // The row's views are stored in fields first because Listview_ItemClick_Method
                // takes the ID and name from them. The dialog then closes after each row tap.
                dialog_txtname=(TextView)view.findViewById(R.id.txt_item_name);
                dialog_txtid=(TextView)view.findViewById(R.id.txt_item_id);
                check_box=(CheckBox)view.findViewById(R.id.multi_check);
                Listview_ItemClick_Method(selecttype);
                dialog.dismiss();


            }
        });
        //EditText key change actions Fresh to Search by EditText
        search_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change of text sends a new first-page request. An empty box goes back to
                // plain paging and anything else switches to search paging. For example, "ab c"
                // becomes "ab%20c" here and is sent as "'ab%20c'".
                search_name = (EditText) dialog.findViewById(R.id.Etx_custom_dialog_search);
                String string_value = search_name.getText().toString();
                searchdata = string_value.replaceAll(" ", "%20");
                if (searchdata.length() == 0) {
                    Select = "LoadMore";
                    AsyncTask_data_bind_into_listview(selecttype);
                } else {
                    Select = "SearchLoadMore";
                    AsyncTask_data_bind_into_listview_edittext_search(selecttype, searchdata);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        dialog.show();
    }


    /**
     * Resets the IDs that depend on the category about to be chosen again. Only the Customer
     * branch also blanks the labels, the contract list and all checked-ID lists; the other
     * branches reset IDs only, so their checked lists and labels stay. Names with no branch, such
     * as "Building", change nothing.
     */
    public void EditText_Text_Clear(String category){
        if (category.equals("Customer")) {
            txt_customername.setText("");
            customerid="0";
            contractid="0";
            multiple_contract_id="''";
            txt_locationgroupname.setText("");
            locationgroupid="0";
            txt_disciplinename.setText("");
            disciplineid="0";
            txt_divisionname.setText("");
            divisionid="0";
            // Any exception from the clears is only logged.
            try {
                contractarray.clear();
                locationgrouparray.clear();
                locationarray.clear();
                buildingarray.clear();
                disciplinearray.clear();
                divisionarray.clear();
            }catch (Exception e){
                Log.i("Exception",e.toString());
            }
        }else if (category.equals("Contract")) {
            contractid="0";
            locationgroupid="0";
            disciplineid="0";
            divisionid="0";
            localityid="0";
        }else if(category.equals("LocationGroup")){
            disciplineid="0";
            divisionid="0";
            localityid="0";
            locationgroupid="0";
        }else if (category.equals("Location")){
            disciplineid="0";
            divisionid="0";
            localityid="0";
        }else if (category.equals("Division")){
            disciplineid="0";
            divisionid="0";
        }else if (category.equals("Discipline")){
            disciplineid="0";

        }
    }


    /**
     * Sets the search box hint. Most tests use contains, but Location uses equals: "LocationGroup"
     * also contains "Location" and would otherwise end up with the Location hint instead of its
     * own.
     */
    public void Edittext_hint_text_bind(String category){
        if (category.contains("Customer")){
            search_name.setHint("Search Customer..");
        }
        if (category.contains("Contract")){
            search_name.setHint("Search Contract..");
        }
        if (category.contains("LocationGroup")){
            search_name.setHint("Search LocationGroup..");
        }
        if (category.equals("Location")){
            search_name.setHint("Search Location..");
        }
        if (category.contains("Building")){
            search_name.setHint("Search Building..");
        }
        if (category.contains("Division")){
            search_name.setHint("Search Division..");
        }
        if (category.contains("Discipline")){
            search_name.setHint("Search Discipline..");
        }
    }



    public void hideSoftKeyboard() {
        // getCurrentFocus() is null when no view has focus; then there is no window token to hide,
        // and nothing is done.
        if (this.getCurrentFocus() != null)
        {
            InputMethodManager inputMethodManager = (InputMethodManager)this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),0);
        }
    }


    //PageLoad
    private void AsyncTask_data_bind_into_listview(String category) {
        // Builds the first-page request for the category and posts it as "PageLoad", so result()
        // replaces the list. Customer is tested in its own if, and the rest form one else-if
        // chain. In that chain LocationGroup must come before Location, since "LocationGroup"
        // contains "Location". The first page starts from last ID "'0'" with the empty quoted
        // search "''".
        if (category.contains("Customer")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cuslastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            } catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);
        } if (category.contains("Contract")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // Contracts are requested for the customer picked by tap in the Customer dialog.
                jsonObject.put("customerid", customerid);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);
        } else if (category.contains("LocationGroup")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // LocationGroup sends the empty quoted contract list "''" rather than any picked
                // contract.
                jsonObject.put("contractid", "''");
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);

        } else if (category.contains("Location")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // Location rows are filtered by the contract list and the checked location group
                // list.
                jsonObject.put("contractid", multiple_contract_id);
                jsonObject.put("localitygroupid", multiple_locationgroup_id);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);

        } else if (category.contains("Building")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";

            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // Building requests send no userid, only the location list.
                jsonObject.put("localityid", multiple_location_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);

        } else if (category.contains("Division")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // Division requests carry no parent filter and no userid.
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);

        }
        else if (category.contains("Discipline")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "'0'";
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // Disciplines are filtered by the division list: either the checked list or the
                // single quoted ID from a tap.
                jsonObject.put("divisionid", multiple_division_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);
        }
    }



    //'false' Press list_view scroll down
    public void AsyncTask_data_bind_into_listview_loadmore(String category) {
        // Requests the next page for the category, posted as "PageLoadMore" so resultmore()
        // appends to the list. The last ID comes from the GlobalString field that JsonData set
        // from the last row of the previous reply; if the last Division row had ID 40, lastid is
        // "40". The chain order again keeps LocationGroup ahead of Location.
        if (category.contains("Customer")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                // Customer paging uses the key "cuslastid" where the other categories use
                // "lastid".
                jsonObject.put("cuslastid", data.CustomerID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);
        }
        if (category.contains("Contract")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.ContractID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("customerid", customerid);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);
        } else if (category.contains("LocationGroup")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.LocalityGroupIDPK);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("contractid", "''");
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        } else if (category.contains("Location")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.LocalityID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("contractid",multiple_contract_id);
                jsonObject.put("localitygroupid", multiple_locationgroup_id);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        } else if (category.contains("Building")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.BuildingID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("localityid",multiple_location_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        } else if (category.contains("Division")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.DivisionID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);
        }else if (category.contains("Discipline")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="''";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.DisciplineID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("divisionid", multiple_division_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        }
    }


    //Search in EditText And Clear
    public void AsyncTask_data_bind_into_listview_edittext_search(String category,String textstring){
        // Requests the first page of rows matching textstring, posted as "PageLoad" so result()
        // replaces the list. The text, whose spaces are already "%20", is wrapped in single
        // quotes: "ab%20c" becomes "'ab%20c'". The paging start is sent as "0".
        if (category.contains("Customer")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            String searchdata = "'" + textstring + "'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cuslastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);
        }
        if (category.contains("Contract")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            try {
                String searchdata="'"+textstring+"'";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                // As on the plain first page, contract search is limited to the picked customer.
                jsonObject.put("customerid", customerid);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoad",requestBody);
        } else if (category.contains("LocationGroup")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            try {
                String searchdata="'"+textstring+"'";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("contractid", "''");
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            Log.i("body",requestBody);
            sendrequest_json(category,Url, "PageLoad",requestBody);

        } else if (category.contains("Location")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            try {
                String searchdata="'"+textstring+"'";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("contractid", multiple_contract_id);
                jsonObject.put("localitygroupid", multiple_locationgroup_id);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            Log.i("body",requestBody);
            sendrequest_json(category,Url, "PageLoad",requestBody);

        } else if (category.contains("Building")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            try {
                String searchdata="'"+textstring+"'";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("localityid", multiple_location_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            Log.i("body",requestBody);
            sendrequest_json(category,Url, "PageLoad",requestBody);

        } else if (category.contains("Division")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            try {
                String searchdata="'"+textstring+"'";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            Log.i("body",requestBody);
            sendrequest_json(category,Url, "PageLoad",requestBody);

        }else if (category.contains("Discipline")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String lasitdid = "0";
            try {
                String searchdata="'"+textstring+"'";
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", lasitdid);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("divisionid", multiple_division_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            Log.i("body",requestBody);
            sendrequest_json(category,Url, "PageLoad",requestBody);

        }
    }



    //'false' Press list_view scroll down and searchtext
    public void AsyncTask_data_bind_into_listview_edittext_search_more(String category,String textstring) {
        // Requests the next page of search matches, posted as "PageLoadMore". It sends the same
        // quoted text as the first search page together with the last ID JsonData kept from the
        // previous reply. Here Customer is part of the same else-if chain as the other categories.
        Log.i("textstring",textstring+category);
        if (category.contains("Customer")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("cuslastid", data.CustomerID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);
        } else if (category.contains("Contract")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.ContractID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("customerid", customerid);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);
        } else if (category.contains("LocationGroup")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.LocalityGroupIDPK);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("contractid", "''");
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        } else if (category.contains("Location")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.LocalityID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("contractid", multiple_contract_id);
                jsonObject.put("localitygroupid", multiple_locationgroup_id);
                jsonObject.put("userid",UserID);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        } else if (category.contains("Building")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.BuildingID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("localityid",  multiple_location_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        } else if (category.contains("Division")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.DivisionID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        }else if (category.contains("Discipline")) {
            String Url = serviceURL.KPI_Search_Option(category);
            String searchdata="'"+textstring+"'";
            try {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("lastid", data.DisciplineID);
                jsonObject.put("status", category);
                jsonObject.put("searchdata", searchdata);
                jsonObject.put("divisionid", multiple_division_id);
                requestBody = jsonObject.toString();
            }  catch (Exception e) {
            }
            sendrequest_json(category,Url, "PageLoadMore",requestBody);

        }
    }


    /**
     * Posts req_Body as JSON to url on the shared Volley queue. The reply text goes to result()
     * for "PageLoad" or to resultmore() for "PageLoadMore"; any other load value drops it.
     * Failures show a toast and reopen paging. An exception while building or queuing the request
     * is only logged.
     */
    public void sendrequest_json(final String category,String url, final String load, final String req_Body){

        try {
            Log.i("requestbody", req_Body);
            StringRequest myReq = new StringRequest(Request.Method.POST,
                    url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            Log.i("result", response);
                            if (load.equals("PageLoad")) {

                                result(response);
                            } else if (load.equals("PageLoadMore")) {
                                resultmore(response);
                            }
                        }
                    },
                    new Response.ErrorListener()
                    {
                        @Override
                        public void onErrorResponse(VolleyError error)
                        {
                            // Each listed Volley error type gets its own text; any other type
                            // leaves message null.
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
                            // The next scroll may ask for the page again.
                            loadingMore = false;
                            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                        }
                    }
            ) {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // Asks for a JSON reply; the body's content type is set separately by
                    // getBodyContentType.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("Accept", "application/json");

                    return params;
                }


                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // The body is sent as UTF-8 bytes; a null body sends none.
                        return req_Body == null ? null : req_Body.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", req_Body, "utf-8");
                        return null;
                    }
                }

                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

            };

            // Every call goes to the app's one request queue.
            RequestQueue myrequest = MyVolleySingleton.getMyVolleySingletonInstance(BDMMainMenu.this).getrequestQueue();
            // Each try waits up to 60000 ms; the retry count and backoff keep Volley's defaults.
            myReq.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            myrequest.add(myReq);
        } catch (Exception e){
            Log.i("Error",String.valueOf(e.getMessage()));
        }

    }

    /**
     * Builds a comma-joined, single-quoted ID list from the checked rows of the current category's
     * adapter. For example, checked IDs 3 and 7 give "'3,7'". If nothing is checked, the
     * multiple_* field goes back to "''" and the count label is cleared.
     */
    public void saveitemselected(String selecttype) {
        String data_item_id="";
        if (selecttype.equals("Contract")){

        }else if (selecttype.equals("LocationGroup")) {
            // Starts from an empty list and "''", so unchecking every row leaves no stale IDs; the
            // loop rebuilds both from the adapter's rows.
            locationgrouparray.clear();
            multiple_locationgroup_id = "''";
            // Walks every row the adapter holds across all loaded pages, since the adapter is
            // built over the whole accumulated databind.
            for (int i = 0; i < locationgroupadapter.getCount(); i++) {
                AdapterSet item = locationgroupadapter.getItem(i);
                if (item.isSelected()) {
                    // The quoted field is rewritten after each ID is joined, so at every step it
                    // matches the IDs collected so far.
                    if (data_item_id.length() > 0) {
                        data_item_id = data_item_id + "," + item.getLocalityGroupIDPK();
                        multiple_locationgroup_id= "'"+data_item_id+"'";
                        locationgrouparray.add(item.getLocalityGroupIDPK());
                    } else {
                        data_item_id = item.getLocalityGroupIDPK();
                        multiple_locationgroup_id= "'"+data_item_id+"'";
                        locationgrouparray.add(item.getLocalityGroupIDPK());
                    }
                }
            }
            if (locationgrouparray.size()>0) {
                // The label shows the count, such as "2 items checked" for two checked rows.
                txt_locationgroupname.setText(String.valueOf(locationgrouparray.size()) + " items checked");
            }else{
                txt_locationgroupname.setText("");
            }
        }else if (selecttype.equals("Division")) {
            divisionarray.clear();
            multiple_division_id = "''";
            for (int i = 0; i < divisionadapter.getCount(); i++) {
                AdapterSet item = divisionadapter.getItem(i);
                if (item.isSelected()) {
                    if (data_item_id.length() > 0) {
                        data_item_id = data_item_id + "," + item.getDivisionID();
                        multiple_division_id= "'"+data_item_id+"'";
                        divisionarray.add(item.getDivisionID());
                    } else {
                        data_item_id = item.getDivisionID();
                        multiple_division_id= "'"+data_item_id+"'";
                        divisionarray.add(item.getDivisionID());
                    }
                }
            }
            if (divisionarray.size()>0) {
                txt_divisionname.setText(String.valueOf(divisionarray.size()) + " items checked");
            }else{
                txt_divisionname.setText("");
            }
        }else if (selecttype.equals("Discipline")) {
            disciplinearray.clear();
            multiple_discipline_id = "''";
            for (int i = 0; i < disciplineadapter.getCount(); i++) {
                AdapterSet item = disciplineadapter.getItem(i);
                if (item.isSelected()) {
                    if (data_item_id.length() > 0) {
                        data_item_id = data_item_id + "," + item.getDisciplineID();
                        multiple_discipline_id= "'"+data_item_id+"'";
                        disciplinearray.add(item.getDisciplineID());
                    } else {
                        data_item_id = item.getDisciplineID();
                        multiple_discipline_id= "'"+data_item_id+"'";
                        disciplinearray.add(item.getDisciplineID());
                    }
                }
            }
        }
        // This update sits outside the branches, so it runs for every selecttype and shows the
        // size of disciplinearray, which in this method only the Discipline branch changes.
        if (disciplinearray.size()>0) {
            txt_disciplinename.setText(String.valueOf(disciplinearray.size()) + " items checked");
        }else{
            txt_disciplinename.setText("");
        }
    }


    /**
     * Shows in the dialog's counter how many IDs are checked for the category, and hides it when
     * none are; INVISIBLE keeps its space in the layout. Customer matches no branch and leaves the
     * counter as inflated. Any exception is only logged.
     */
    public void Selected_Count(String select_type){
        try {
            if (select_type.equals("Contract")){
                if (contractarray.size()>0) {
                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(contractarray.size()));
                }else{
                    count_of_selected.setVisibility(View.INVISIBLE);
                }
            }else if (select_type.equals("LocationGroup")){
                if (locationgrouparray.size()>0) {
                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(locationgrouparray.size()));
                }else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }
            }else if (select_type.equals("Location")){
                if (locationarray.size()>0) {
                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(locationarray.size()));
                }else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }
            }else if (select_type.equals("Building")){
                if (buildingarray.size()>0) {
                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(buildingarray.size()));
                }else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }
            }else if (select_type.equals("Division")){
                if (divisionarray.size()>0) {
                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(divisionarray.size()));
                }else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }
            }else if (select_type.equals("Discipline")){
                if (disciplinearray.size()>0) {
                    count_of_selected.setVisibility(View.VISIBLE);
                    count_of_selected.setText(String.valueOf(disciplinearray.size()));
                }else {
                    count_of_selected.setVisibility(View.INVISIBLE);
                }
            }
        }catch (Exception e){
            Log.i("Error",e.toString());
        }

    }


    //ItemClick Process
    public void Listview_ItemClick_Method(String Selecttype){
        // Applies a tapped row, using the views stored by the item click listener. Customer and
        // LocationGroup store the ID and show the name. Contract stores the ID unquoted as the
        // contract list. Division stores the ID and its quoted form, so ID 5 becomes "'5'" in
        // multiple_division_id for Discipline requests. Discipline stores the ID and shows the
        // name.
        if (Selecttype.equals("Customer")) {
            customerid = dialog_txtid.getText().toString();
            Log.i("customerid",customerid);
            txt_customername.setText((dialog_txtname.getText().toString()));

        } else if (Selecttype.equals("Contract")) {
            contractid = dialog_txtid.getText().toString();
            Log.i("contractid",contractid);
            multiple_contract_id = contractid;

        } else if (Selecttype.equals("LocationGroup")) {
            locationgroupid=dialog_txtid.getText().toString();
            Log.i("locationgroupid", locationgroupid);
            txt_locationgroupname.setText(dialog_txtname.getText().toString());

        } else if (Selecttype.equals("Division")) {
            divisionid = dialog_txtid.getText().toString();
            multiple_division_id = "'" + divisionid + "'";
            txt_divisionname.setText(dialog_txtname.getText().toString());
            Log.i("Division", spotid);
        } else if (Selecttype.equals("Discipline")) {
            disciplineid = dialog_txtid.getText().toString();
            txt_disciplinename.setText(dialog_txtname.getText().toString());
        }
    }


    /**
     * Handles a first-page reply. "0", "null" or an empty body means no rows: a list that had rows
     * is emptied and gets a fresh adapter, then paging stops. "Error" also stops paging and shows
     * a toast. Any other body is parsed by JsonData into emptied lists, shown through a new
     * adapter chosen by clickid, and paging is reopened. Exceptions are logged.
     */
    public void result(String json){
        try {
            // equalsIgnoreCase, so "NULL" also counts as no rows.
            if (json.equalsIgnoreCase("0") || json.equalsIgnoreCase("null") || json.isEmpty()) {
                if (material_array_list.size() > 0) {
                    //No records available.
                    material_array_list.clear();
                    // databind is not null here. JsonData creates it before adding the first row
                    // to material_array_list, and this branch runs only when that list has rows.
                    databind.clear();
                    if (clickid.equals("Customer")) {
                        adapter = new SubmitAdapter(BDMMainMenu.this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                    } else if (clickid.equals("Contract")) {
                        adapter = new SubmitAdapter(BDMMainMenu.this, material_array_list, clickid);
                        list_view_dialog.setAdapter(adapter);
                    } else if (clickid.equals("LocationGroup")) {
                        locationgroupadapter = new LocationGroupAdapter(BDMMainMenu.this, databind, locationgrouparray);
                        list_view_dialog.setAdapter(locationgroupadapter);
                        locationgroupadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Location")) {
                        locationadapter = new LocationAdapter(BDMMainMenu.this, databind,locationarray);
                        list_view_dialog.setAdapter(locationadapter);
                        locationadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Building")) {
                        buildingadapter = new BuildingAdapter(BDMMainMenu.this, databind,buildingarray);
                        list_view_dialog.setAdapter(buildingadapter);
                        buildingadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Division")) {
                        divisionadapter = new DivisionAdapter(BDMMainMenu.this, databind,divisionarray);
                        list_view_dialog.setAdapter(divisionadapter);
                        divisionadapter.notifyDataSetChanged();
                    } else if (clickid.equals("Discipline")) {
                        disciplineadapter = new DisciplineAdapter(BDMMainMenu.this, databind,disciplinearray);
                        list_view_dialog.setAdapter(disciplineadapter);
                        disciplineadapter.notifyDataSetChanged();
                    } else {
                        // Multiple choice is set only for this fallback adapter.
                        list_view_dialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                        check_adapter = new SubmitAdapterCheck(BDMMainMenu.this, material_array_list, clickid);
                        list_view_dialog.setAdapter(check_adapter);
                    }
                }
                loadingMore = true;
                list_view_dialog.removeFooterView(footerView);
            } else if (json.equalsIgnoreCase("Error")) {
                // A literal "Error" body, in any letter case, ends paging as well, and the
                // keyboard is hidden so the toast is not covered.
                loadingMore = true;
                list_view_dialog.removeFooterView(footerView);
                hideSoftKeyboard();
                Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG).show();
            } else {
                if (material_array_list.size() > 0) {
                    // Cleared before JsonData so that JsonData also starts databind afresh and the
                    // new page replaces the old rows.
                    material_array_list.clear();
                }
                if (json != null) {
                    JsonData(json,clickid);
                }
                // Customer and Contract show their maps through SubmitAdapter. The checkable
                // categories show databind together with their checked-ID list. Any other clickid
                // gets SubmitAdapterCheck.
                if (clickid.equals("Customer")) {
                    adapter = new SubmitAdapter(BDMMainMenu.this, material_array_list, clickid);
                    list_view_dialog.setAdapter(adapter);
                } else if (clickid.equals("Contract")) {
                    adapter = new SubmitAdapter(BDMMainMenu.this, material_array_list, clickid);
                    list_view_dialog.setAdapter(adapter);
                } else if (clickid.equals("LocationGroup")) {
                    locationgroupadapter = new LocationGroupAdapter(BDMMainMenu.this, databind, locationgrouparray);
                    list_view_dialog.setAdapter(locationgroupadapter);
                    locationgroupadapter.notifyDataSetChanged();
                } else if (clickid.equals("Location")) {
                    locationadapter = new LocationAdapter(BDMMainMenu.this, databind, locationarray);
                    list_view_dialog.setAdapter(locationadapter);
                    locationadapter.notifyDataSetChanged();
                } else if (clickid.equals("Building")) {
                    buildingadapter = new BuildingAdapter(BDMMainMenu.this, databind, buildingarray);
                    list_view_dialog.setAdapter(buildingadapter);
                    buildingadapter.notifyDataSetChanged();
                } else if (clickid.equals("Division")) {
                    divisionadapter = new DivisionAdapter(BDMMainMenu.this, databind, divisionarray);
                    list_view_dialog.setAdapter(divisionadapter);
                    divisionadapter.notifyDataSetChanged();
                } else if (clickid.equals("Discipline")) {
                    disciplineadapter = new DisciplineAdapter(BDMMainMenu.this, databind, disciplinearray);
                    list_view_dialog.setAdapter(disciplineadapter);
                    disciplineadapter.notifyDataSetChanged();
                } else {
                    list_view_dialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    check_adapter = new SubmitAdapterCheck(BDMMainMenu.this, material_array_list, clickid);
                    list_view_dialog.setAdapter(check_adapter);
                }
                // Reopens paging so the next scroll to the bottom asks for the following page.
                loadingMore = false;

            }
        }catch (Exception e){
            Log.i("Error",String.valueOf(e));
        }
    }

    public void resultmore(String json) {
        // Handles a next-page reply. When rows come back, JsonData appends them to the lists and
        // the adapter is rebuilt over the whole list. The list is then scrolled so the row after
        // the one that was first visible is at the top: with row 12 first visible, row 13 ends up
        // at the top. loadingMore is cleared only on this path.
        try {
            // As in result(), "0", "null" or an empty body stop paging.
            if (json.equalsIgnoreCase("0") || json.equalsIgnoreCase("null") || json.isEmpty()) {
                Log.i("1", "1");
                loadingMore = true;
                list_view_dialog.removeFooterView(footerView);
            } else if (json.equalsIgnoreCase("Error")) {
                Log.i("1", "2");
                loadingMore = true;
                list_view_dialog.removeFooterView(footerView);
                hideSoftKeyboard();
                Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG).show();
            } else {
                if (json != null) {
                    JsonData(json, clickid);
                }
                if (clickid.equals("Customer")) {
                    // Setting a new adapter resets the scroll position, so the first visible
                    // position is read before it.
                    int k = list_view_dialog.getFirstVisiblePosition();
                    adapter = new SubmitAdapter(BDMMainMenu.this, material_array_list, clickid);
                    list_view_dialog.setAdapter(adapter);
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else if (clickid.equals("Contract")) {
                    int k = list_view_dialog.getFirstVisiblePosition();
                    adapter = new SubmitAdapter(BDMMainMenu.this, material_array_list, clickid);
                    list_view_dialog.setAdapter(adapter);
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else if (clickid.equals("LocationGroup")) {
                    int k = list_view_dialog.getFirstVisiblePosition();
                    locationgroupadapter = new LocationGroupAdapter(BDMMainMenu.this, databind, locationgrouparray);
                    list_view_dialog.setAdapter(locationgroupadapter);
                    locationgroupadapter.notifyDataSetChanged();
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else if (clickid.equals("Location")) {
                    int k = list_view_dialog.getFirstVisiblePosition();
                    locationadapter = new LocationAdapter(BDMMainMenu.this, databind,locationarray);
                    list_view_dialog.setAdapter(locationadapter);
                    locationadapter.notifyDataSetChanged();
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else if (clickid.equals("Building")) {
                    int k = list_view_dialog.getFirstVisiblePosition();
                    buildingadapter = new BuildingAdapter(BDMMainMenu.this, databind,buildingarray);
                    list_view_dialog.setAdapter(buildingadapter);
                    buildingadapter.notifyDataSetChanged();
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else if (clickid.equals("Division")) {
                    int k = list_view_dialog.getFirstVisiblePosition();
                    divisionadapter = new DivisionAdapter(BDMMainMenu.this, databind,divisionarray);
                    list_view_dialog.setAdapter(divisionadapter);
                    divisionadapter.notifyDataSetChanged();
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else if (clickid.equals("Discipline")) {
                    int k = list_view_dialog.getFirstVisiblePosition();
                    disciplineadapter= new DisciplineAdapter(BDMMainMenu.this, databind,disciplinearray);
                    list_view_dialog.setAdapter(disciplineadapter);
                    disciplineadapter.notifyDataSetChanged();
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                } else {
                    // The fallback adapter is rebuilt in multiple-choice mode, as in result().
                    int k = list_view_dialog.getFirstVisiblePosition();
                    list_view_dialog.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
                    check_adapter = new SubmitAdapterCheck(BDMMainMenu.this, material_array_list, clickid);
                    list_view_dialog.setAdapter(check_adapter);
                    list_view_dialog.setSelectionFromTop((k + 1), 0);
                    loadingMore = false;
                }
            }
        }catch (Exception e){
            Log.i("Error",String.valueOf(e));
        }
    }


    public void JsonData(String jsonstring,String category) {
        // material_array_list is cleared only by result(), so resultmore() appends to it; databind
        // starts afresh with it, so a next page is appended to the multi-select rows too.
        if (databind == null || material_array_list.isEmpty()) databind = new ArrayList<AdapterSet>();
        // Reads the "SLA" array of the reply and adds one map per row to material_array_list; the
        // checkable categories also add an AdapterSet to databind. Each row overwrites the
        // category's GlobalString fields, so after the loop they hold the last row, whose ID the
        // next-page request sends. A missing field or array throws: rows read before it stay, and
        // the rest are skipped.
        if (category.equalsIgnoreCase("Customer")) {
            try {
                Log.i("JSON", jsonstring);
                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.CustomerID = c.getString(KEY_CustomerID);
                    data.CustomerName = c.getString(KEY_CustomerName);
                    //Add values into Hashmap
                    map.put(KEY_CustomerID, data.CustomerID);
                    map.put(KEY_CustomerName, data.CustomerName);
                    material_array_list.add(map);
                }
            } catch (JSONException e) {
                Log.i("Error", e.getMessage());
            }
        }
        else if (category.equalsIgnoreCase("Contract")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.ContractID = c.getString(KEY_ContractID);
                    data.ContractName = c.getString(KEY_ContractName);
                    //Add values into Hashmap
                    map.put(KEY_ContractID, data.ContractID);
                    map.put(KEY_ContractName, data.ContractName);
                    material_array_list.add(map);
                }
            } catch (Exception e) {
                Log.i("Error", e.toString());
            }
        }else if (category.equalsIgnoreCase("LocationGroup")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.LocalityGroupIDPK= c.getString(KEY_LocalityGroupIDPK);
                    data.GroupName = c.getString(KEY_GroupName);
                    //Add values into Hashmap
                    map.put(KEY_LocalityGroupIDPK, data.LocalityGroupIDPK);
                    map.put(KEY_GroupName, data.GroupName);
                    material_array_list.add(map);
                    // The AdapterSet gets the row's ID, name and category, and the matching ID and
                    // name setters are then called with the same values.
                    AdapterSet adapset = new AdapterSet(c.getString(KEY_LocalityGroupIDPK), c.getString(KEY_GroupName), category);
                    adapset.setLocalityGroupIDPK(c.getString(KEY_LocalityGroupIDPK));
                    adapset.setGroupName(c.getString(KEY_GroupName));
                    databind.add(adapset);
                }
            } catch (Exception e) {
            }
        }
        else if (category.equalsIgnoreCase("Location")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.LocalityID= c.getString(KEY_LOCALITYID);
                    data.LocalityName= c.getString(KEY_LOCALITYNAME);
                    //Add values into Hashmap
                    map.put(KEY_LOCALITYID, data.LocalityID);
                    map.put(KEY_LOCALITYNAME, data.LocalityName);
                    material_array_list.add(map);
                    AdapterSet adapset = new AdapterSet(c.getString(KEY_LOCALITYID), c.getString(KEY_LOCALITYNAME), category);
                    adapset.setLocalityID(c.getString(KEY_LOCALITYID));
                    adapset.setLocalityName(c.getString(KEY_LOCALITYNAME));
                    databind.add(adapset);
                }
            } catch (Exception e) {
            }
        }
        else if (category.equalsIgnoreCase("Building")) {
            try {
                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.BuildingID= c.getString(KEY_BuildingID);
                    data.BuildingName= c.getString(KEY_BuildingName);
                    //Add values into Hashmap
                    map.put(KEY_BuildingID, data.BuildingID);
                    map.put(KEY_BuildingName, data.BuildingName);
                    material_array_list.add(map);

                    //Add values into adapterset and send into arraylist(databind)
                    AdapterSet adapset = new AdapterSet(c.getString(KEY_BuildingID), c.getString(KEY_BuildingName), category);
                    adapset.setBuildingID(c.getString(KEY_BuildingID));
                    adapset.setBuildingName(c.getString(KEY_BuildingName));
                    databind.add(adapset);
                }
            } catch (Exception e) {
            }
        }
        else if (category.equalsIgnoreCase("Division")) {
            try {

                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.DivisionID= c.getString(KEY_DIVISIONID);
                    data.DivisionName= c.getString(KEY_DIVISIONNAME);
                    //Add values into Hashmap
                    map.put(KEY_DIVISIONID, data.DivisionID);
                    map.put(KEY_DIVISIONNAME, data.DivisionName);
                    material_array_list.add(map);

                    //Add values into adapterset and send into arraylist(databind)
                    AdapterSet adapset = new AdapterSet(c.getString(KEY_DIVISIONID), c.getString(KEY_DIVISIONNAME), category);
                    adapset.setDivisionID(c.getString(KEY_DIVISIONID));
                    adapset.setDivisionName(c.getString(KEY_DIVISIONNAME));
                    databind.add(adapset);
                }
            } catch (Exception e) {
            }
        }

        else if (category.equalsIgnoreCase("Discipline")) {
            try {

                JSONObject jsonObj = new JSONObject(jsonstring);
                contacts = jsonObj.getJSONArray(KEY_ITEM);
                for (int i = 0; i < contacts.length(); i++) {
                    HashMap<String, String> map = new HashMap<String, String>();
                    JSONObject c = contacts.getJSONObject(i);
                    data.DisciplineID= c.getString(KEY_DISCIPLINEID);
                    data.DisciplineName= c.getString(KEY_DISCIPLINENAME);
                    //Add values into Hashmap
                    map.put(KEY_DISCIPLINEID, data.DisciplineID);
                    map.put(KEY_DISCIPLINENAME, data.DisciplineName);
                    material_array_list.add(map);

                    //Add values into adapterset and send into arraylist(databind)
                    AdapterSet adapset = new AdapterSet(c.getString(KEY_DISCIPLINEID), c.getString(KEY_DISCIPLINENAME), category);
                    adapset.setDisciplineID(c.getString(KEY_DISCIPLINEID));
                    adapset.setDisciplineName(c.getString(KEY_DISCIPLINENAME));
                    databind.add(adapset);
                }
            } catch (Exception e) {
            }
        }
    }
}
