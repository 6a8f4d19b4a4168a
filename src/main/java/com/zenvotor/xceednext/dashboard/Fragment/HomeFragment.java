/*
 * Shows one complaint's details and runs its approve/reject workflow against a web service through
 * Volley requests. onCreateView reads the user, complaint and session ids from the fragment
 * arguments and fetches the complaint record with a GET; the reply fills the text views and keeps
 * the contract, locality and transaction ids and the remarks in fields for later requests. An
 * Approve or Reject tap posts those ids with an approval type. The reply either lists next-level
 * approvers, whose selection is posted as an approval request, or marks the final step, which asks
 * for remarks and posts a final request. Both completion paths post an inbox-clear request, store
 * session values and replace the host activity with TaskInbox. The form key in the "mypref"
 * preferences and the selection in the static RecyclerAdapter.approverList are shared state these
 * requests read, and the home-details reply must arrive before a tap builds a payload.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.VolleyLog;
import com.android.volley.toolbox.StringRequest;
import com.zenvotor.xceednext.dashboard.Adapter.RecyclerAdapter;
import com.zenvotor.xceednext.dashboard.CommonClass.ModelClass_Approval;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Task.TaskInbox;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in instance fields: network callbacks write parsed values into them and later
 * click handlers read them back, so the order in which replies arrive decides what each outgoing
 * request carries.
 */
public class HomeFragment extends Fragment {
    /**
     * Host activity captured in onCreate; it owns every progress dialog and custom dialog this
     * fragment opens.
     */
    Activity activity;
    /**
     * Same object as activity, set in onCreate; used for most toasts, the session manager, the
     * Volley queue and the files directory.
     */
    public Context context;
    /**
     * Current user id from the fragment arguments. It goes into the home-details URL, serves as
     * sender and creator in the approval payload and as CurrentUserID in the approve/reject
     * payload, and is stored under the "0" preference key after completion.
     */
    String userid ="";
    /**
     * Complaint display values, overwritten from each HOMEDETAILS entry and rendered by
     * setViewText; getString throws instead of returning null, so after a successful parse none of
     * them is null.
     */
    String ContractLeaese="",Location="",Building="",Floor="",Spot="",ModeofContract="",Division="",Discipline=""
            ,Code="",Dates="",ContractNo="",ComplainerName="",CmpCustName="",Emailid="",Address="",City="",Priority="",ResponseTime="",
            ResolutionTme="",ServiceType="",FlowHeader="",ComplaintType="",NatureofComplaint="",Description="",FaultCause="",
            AssetTagname="",MakeMrf="",Condition="",Model="",Status="",ExpTime="",EtaDateTime="";
    /**
     * Complained date as dd-MM-yyyy HH:mm; unlike the fields above it starts as null and is set
     * only while parsing a home-details entry, just before setViewText reads it.
     */
    String Dater;

    String SHOWCOUNT="";
    /**
     * Complaint display views, bound in onCreateView and filled only by setViewText.
     */
    TextView tv_contract_home,tv_location_home,tv_building_home,tv_floor_home,tv_spot_home,
            tv_modeofcontract_home,tv_division_home ,discipline_home, tv_code_home,tv_date_home,
            tv_contractno_home,tv_complainername_home,tv_customername_home,
            tv_email_home,tv_address_home,tv_city_home,tv_priority_home,tv_responsetime_home,
            tv_resolutiontime_home,tv_servicetype_home,tv_floeheader_home,tv_complainttype_home,tv_compnature_home,
            tv_description_home,tv_fault_home,tv_assettag_home,tv_make_home,tv_condition_home,tv_model_home,tv_status_home,tv_arrival_home;
    TextView tv_userID,tv_hierarchyDetID;
    Button approve;
    Button reject_q;
    CheckBox checkBox;
    /**
     * Copied from the "SessionType" preference just before the approval-details and final requests
     * are sent, then written back under the "Analysis" key when a workflow completes.
     */
    String session_type="";
    /**
     * Handle on the "mypref" preferences, which supply the form key under FormKey plus the
     * "SessionType" and "Ttype" values read by the request builders.
     */
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    SessionManager manager;

    /**
     * FormKey is read from this file with an empty-string default by each payload builder, so a
     * missing entry is sent as an empty form id instead of failing.
     */
    public static final String mypreference = "mypref";
    public static final String FormKey = "FormKey";

    String EmpFirstName,UserID,parentID;
    String currentdate,transactionDate,approvalTime,approvalRejectStatus,approval,statustype,approvalProcessTime,approvalDate,remark_reg,formID,moduleID;
    String currenttime;
    String localityID,isApplicationLevelApproval,isVAlueBaseApproval,transactionID,TaskComplaintIDPK="",transactionNo;
    String stageID;
    String contractID;
    String xApprovalProcessID,HierarchyID,HierarchyDetailsID,approvalProcessDate,approvalProcessIDPK,
            sendToStaffID,sendFrmStaffID,hierarchySubDetailsIDPK;
    /**
     * approvalType is "A" or "R" and appRejStr is "Approval" or "Reject", both set by the button
     * listeners; remarks first holds the complaint's Remarks from home details and is replaced by
     * whatever the user types in either dialog.
     */
    String approvalType,appRejStr=" ",remarks;
    Boolean check;
    String hierarchyDetails_ID,user_id,reject;
    String statusID,frmKey,employee_name;

    ArrayList<String> arr;
    /**
     * Approver rows parsed from the approval-details reply; a new list is made for each reply and
     * handed to the RecyclerAdapter in the approver dialog.
     */
    private ArrayList<ModelClass_Approval> getLists;
    private RecyclerAdapter adapter;
    private RecyclerView mList;
    ArrayList<List<ModelClass_Approval>> CheckedApprovalLists_ArrayList = new ArrayList<>();
    String contractName,contractCode,divisionName,buildingName,floorName,spotName, complainerName, contactNo,
            priority, description,hierDetID,localityName,city,
            emailID,locationName, natureofComplaint,totalAmount,createdUserID,createdTtm, status_type ,status,disciplineName;

    String hierarchy_ID,hierarchySubDetails_IDPK;
    /**
     * SessionID is replaced by the "SessionID" argument, and only the exact value "1" makes the
     * approve and reject buttons visible. The formKey field is shadowed by locals of the same name
     * in the request builders, which read the preference directly.
     */
    String SessionID=" ";
    String formKey =" ";

    public HomeFragment() {
        // Required empty public constructor
    }

    /**
     * Captures the host activity and builds the session manager before any view exists, because
     * onCreateView reads a preference through manager.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        manager=new SessionManager(context);
    }

    /**
     * Binds views, reads the required arguments, decides button visibility, registers the click
     * handlers and starts the home-details request; the view is returned before that request
     * completes, so the text views stay empty until the reply arrives.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        final View view = inflater.inflate(R.layout.fragment_home_new, container, false);

        sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        // Relies on manager and context from onCreate; both are null before it runs.
        SHOWCOUNT=manager.getPreferences(context,"Analysis");
        // getArguments() must be non-null here. userid and CompIDPK may be absent, which is
        // handled below, but SessionID must be present because it is compared with equals.
        userid=getArguments().getString("userid");
        TaskComplaintIDPK=getArguments().getString("CompIDPK");
        SessionID=getArguments().getString("SessionID");

        tv_contract_home=(TextView)view.findViewById(R.id.tv_contract_home);
        tv_location_home=(TextView)view.findViewById(R.id.tv_location_home);
        tv_building_home=(TextView)view.findViewById(R.id.tv_building_home);
        tv_floor_home=(TextView)view.findViewById(R.id.tv_floor_home);
        tv_spot_home=(TextView)view.findViewById(R.id.tv_spot_home);
        tv_modeofcontract_home=(TextView)view.findViewById(R.id.tv_modeofcontract_home);
        tv_division_home=(TextView)view.findViewById(R.id.tv_division_home);
        discipline_home=(TextView)view.findViewById(R.id.discipline_home);
        tv_code_home=(TextView)view.findViewById(R.id.tv_code_home);
        tv_date_home=(TextView)view.findViewById(R.id.tv_date_home);
        tv_contractno_home=(TextView)view.findViewById(R.id.tv_contractno_home);
        tv_complainername_home=(TextView)view.findViewById(R.id.tv_complainername_home);
        tv_customername_home=(TextView)view.findViewById(R.id.tv_customername_home);
        tv_email_home=(TextView)view.findViewById(R.id.tv_email_home);
        tv_address_home=(TextView)view.findViewById(R.id.tv_address_home);
        tv_city_home=(TextView)view.findViewById(R.id.tv_city_home);
        tv_priority_home=(TextView)view.findViewById(R.id.tv_priority_home);
        tv_responsetime_home=(TextView)view.findViewById(R.id.tv_responsetime_home);
        tv_resolutiontime_home=(TextView)view.findViewById(R.id.tv_resolutiontime_home);
        tv_servicetype_home=(TextView)view.findViewById(R.id.tv_servicetype_home);
        tv_floeheader_home=(TextView)view.findViewById(R.id.tv_floeheader_home);
        tv_complainttype_home=(TextView)view.findViewById(R.id.tv_complainttype_home);
        tv_compnature_home=(TextView)view.findViewById(R.id.tv_compnature_home);
        tv_description_home=(TextView)view.findViewById(R.id.tv_description_home);
        tv_fault_home=(TextView)view.findViewById(R.id.tv_fault_home);
        tv_assettag_home=(TextView)view.findViewById(R.id.tv_assettag_home);
        tv_make_home=(TextView)view.findViewById(R.id.tv_make_home);
        tv_condition_home=(TextView)view.findViewById(R.id.tv_condition_home);
        tv_model_home=(TextView)view.findViewById(R.id.tv_model_home);
        tv_status_home=(TextView)view.findViewById(R.id.tv_status_home);
        tv_arrival_home=(TextView)view.findViewById(R.id.tv_arrival_home);

        approve=(Button)view.findViewById(R.id.approval);
        reject_q=(Button)view.findViewById(R.id.reject);

        // Any value other than exactly "1", such as "2", hides both buttons and leaves the screen
        // read-only.
        if(SessionID.equals("1")){
            approve.setVisibility(View.VISIBLE);
            reject_q.setVisibility(View.VISIBLE);
        }
        else{
            approve.setVisibility(View.GONE);
            reject_q.setVisibility(View.GONE);
        }
        // Timestamps are taken once here; Approveprocessjson refreshes them again before building
        // its payload, so that payload carries send time, not screen-open time.
        currentDate();
        currenttime();
        // These only register click listeners; no request is sent until a button is tapped.
        getApproval();
        getReject();

        // The detail request needs both ids; if either argument is missing, only a toast appears
        // and nothing is queued.
        if(userid!=null&&TaskComplaintIDPK!=null){
            GetHomeDetails(userid);
        }else{
            Toast.makeText(context,"No record to display",Toast.LENGTH_LONG).show();
        }
        return view;
        }

        /**
         * 24-hour timestamp in the device's default time zone; a moment at 3:05:09 PM gets
         * 15:05:09 as its time part.
         */
        private void currenttime() {
            currenttime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }

        /**
         * Date-only form of the current moment; the empty catch leaves currentdate at its previous
         * value, which is null before the first successful call.
         */
        private void currentDate() {
            try {
                Date c = Calendar.getInstance().getTime();
                currentdate = new SimpleDateFormat("yyyy-MM-dd").format(c);
            } catch (Exception e) {

            }
        }

        /**
         * A tap marks the request as an approval and starts the approval-details request, which
         * reuses the ids set by the home-details reply.
         */
        private void getApproval() {
            approve.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    approvalType="A";
                    appRejStr="Approval";
                    API_AppRej_Hierarchy_From_Mobile();
                }
            });
        }

        /**
         * Mirror of getApproval with type "R"; the type also decides the final dialog title and
         * the final request's AppRejStr.
         */
        private void getReject() {
            reject_q.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    approvalType="R";
                    appRejStr="Reject";
                    API_AppRej_Hierarchy_From_Mobile();
                }
            });
        }
    /*********** Method to fetch Home info section from URL ******************/
    private void GetHomeDetails(String userid) {
        // The non-cancelable progress dialog blocks the screen until the response or error
        // listener dismisses it, so each exit path of this request has to dismiss it.
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        final ServiceURL su = new ServiceURL();
        // ServiceURL builds the URL from the user id passed in and the complaint id field; the GET
        // carries only an Accept header.
        String url = su.GetTasK_Home_Service_URL(userid,TaskComplaintIDPK);
        StringRequest stringRequest = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();
                // A blank reply or the literal "0" is treated as no record; the first two checks
                // test the same trimmed string.
                if(!response.trim().equals("") && !response.trim().isEmpty() && !response.trim().equals("0")){
                    Log.i("userid", response);
                    try {
                        JSONObject objectInfo=new JSONObject(response);
                        // Each HOMEDETAILS entry overwrites the same fields and re-renders the
                        // views, so with several entries the screen and later requests use the
                        // last one.
                        JSONArray inboxArray_new=objectInfo.getJSONArray("HOMEDETAILS");
                        int length=inboxArray_new.length();
                        if(length>0) {
                            for (int i = 0; i < length; i++) {
                                // get JSONObject from JSON Array
                                JSONObject infoObject = inboxArray_new.getJSONObject(i);
                                // fetch all values from object by getString method
                                ContractLeaese = infoObject.getString("ContractName");
                                Location=infoObject.getString("LocalityName");
                                Building=infoObject.getString("BuildingName");
                                Floor=infoObject.getString("FloorName");
                                Spot=infoObject.getString("SpotName");
                                ModeofContract=infoObject.getString("ComplaintModeName");
                                Division=infoObject.getString("DivisionName");
                                Discipline=infoObject.getString("DisciplineName");
                                Emailid=infoObject.getString("EmailID");
                                Code=infoObject.getString("ComplaintNo");

                                // ComplainedDate is a nested object whose "date" text holds a date
                                // and a time separated by a space.
                                JSONObject date_info=infoObject.getJSONObject("ComplainedDate");
                                Dates = date_info.getString("date");

                                // The time part is split on colons further down so that only hours
                                // and minutes are kept.
                                String[] Datetimearray=Dates.split(" ");
                                String Date = Datetimearray[0].trim();
                                String[] timeArray=Datetimearray[1].trim().split(":");

                                // Reorders the date parts and drops the seconds: a value shaped
                                // YYYY-MM-DD hh:mm:ss.ffffff becomes DD-MM-YYYY hh:mm.
                                String[] dates =Date .split("-");
                                // dd-MM-yyyy HH:mm
                                Dater = dates[2] + "-" + dates[1] + "-"
                                        + dates[0]+" "+timeArray[0]+":"+timeArray[1].trim();

                                // These ids, the complaint number and the remarks are not
                                // displayed; they feed the approve, reject, final and inbox-clear
                                // payloads, so a tap before this reply arrives finds them still
                                // null.
                                contractID=infoObject.getString("ContractIDPK");
                                localityID=infoObject.getString("LocalityIDPK");
                                transactionID=infoObject.getString("ComplaintIDPK");
                                remarks=infoObject.getString("Remarks");
                                hierDetID=infoObject.getString("BDMHierarchyDetailsID");
                                transactionNo=infoObject.getString("ComplaintNo");

                                // The MobNo value is what the contract-number view displays.
                                ContractNo=infoObject.getString("MobNo");
                                ComplainerName=infoObject.getString("ComplainerName");
                                CmpCustName=infoObject.getString("CustomerName");
                                Address=infoObject.getString("Address1");

                                Priority=infoObject.getString("PriorityName");
                                ResponseTime=infoObject.getString("ResponsedTime");
                                ResolutionTme=infoObject.getString("ResolutionTime");
                                ServiceType=infoObject.getString("ServiceTypeName");
                                FlowHeader=infoObject.getString("ComplaintHeaderName");
                                ComplaintType=infoObject.getString("ComplaintType");
                                NatureofComplaint=infoObject.getString("ComplaintNatureName");
                                Description=infoObject.getString("RequestDetailsDesc");
                                FaultCause=infoObject.getString("FaultCause");
                                AssetTagname=infoObject.getString("AssetTagNo");
                                MakeMrf=infoObject.getString("MakeName");

                                Condition=infoObject.getString("ConditionName");
                                Model=infoObject.getString("ModelName");
                                Status=infoObject.getString("StatusName");
                                // ETAStatus is either the text ETA NOT SET, which setViewText
                                // blanks, or a colon-separated time that EtatimeValue cuts to
                                // hours and minutes before the views are filled.
                                ExpTime=infoObject.getString("ETAStatus");
                                EtatimeValue();
                                City=infoObject.getString("CityName");

                                // Rendering runs inside the loop, after every field of this entry
                                // is assigned.
                                setViewText();
                             }
                        }else{
                            Toast.makeText(context, "No recodes found for selected asset map. " , Toast.LENGTH_LONG).show();
                        }
                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    Toast.makeText(context,"No record to display",Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Maps the Volley error subtype to a user message in the order tested; auth
                // failures show the same connectivity text as network errors, and any other
                // subtype keeps the generic text.
                progressDialog.dismiss();
                String message = "Unknow Error";
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                }else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                }else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(context, message,   Toast.LENGTH_LONG).show();
            }

        })
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Only an Accept header is added; the GET has no body.
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept","application/json");
                return headers;
            }
        };

        // Adding request to request queue
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
    }

        /**
         * Builds the BDMApprovalRequest payload with one object per row selected in
         * RecyclerAdapter.approverList, so an empty selection yields an empty array. Any exception
         * inside is caught and shown as a toast, and the object built so far is still returned, so
         * the declared JSONException does not reach the caller from this body.
         */
        public JSONObject Approveprocessjson() throws JSONException
        {
            JSONObject obj = new JSONObject();
            JSONArray jsonarray   = new  JSONArray();
            try {
                // Refreshed here so ApprovalProcessDate, ApprovalProcessTime and CreatedTtm carry
                // the moment of sending.
                currentDate();
                currenttime();

                String formKey =sharedpreferences.getString(FormKey, "");

                for (int i = 0; i < RecyclerAdapter.approverList.size(); i++) {

                    check = RecyclerAdapter.approverList.get(i).getSelected();


                    if (RecyclerAdapter.approverList.get(i).getSelected()){

                        JSONObject sub = new JSONObject();
                        // Fixed values are sent as strings: a zero primary key, module 11, status
                        // id 1 and the text false for both status flags, with empty strings for
                        // XApprovalProcessID and IsAttachment.
                        sub.put("ApprovalProcessIDPK", "0");
                        sub.put("ContractID", contractID);
                        sub.put("LocalityID", localityID);
                        sub.put("ModuleID", "11");
                        sub.put("FormID", formKey);
                        sub.put("TransactionID", transactionID);
                        sub.put("TransactionNo", transactionNo);
                        sub.put("StatusID", "1");
                        sub.put("Status", "false");
                        sub.put("TransStageID", stageID);
                        sub.put("SendFrmStaffID", userid);
                        // The sender is the current user, while the receiver and the hierarchy
                        // detail come from the selected row, giving one object per chosen
                        // approver.
                        sub.put("SendToStaffID", RecyclerAdapter.approverList.get(i).getUserID());
                        sub.put("HierarchyDetailsID", RecyclerAdapter.approverList.get(i).getHierarchyDetailsID());
                        sub.put("RUStatus", "false");
                        sub.put("ApprovalProcessDate", currentdate);
                        sub.put("ApprovalProcessTime", currenttime);
                        sub.put("XApprovalProcessID", "");
                        sub.put("IsAttachment", "");
                        // remarks is the trimmed text from the approver dialog, set just before
                        // this method is called.
                        sub.put("Remarks",remarks);
                        sub.put("CreatedUserID", userid);
                        sub.put("CreatedTtm", currenttime);

                        jsonarray.put(sub);

                    }
                }
                // The array is wrapped under BDMApprovalRequest even when it is empty, and the
                // whole object is logged before it is returned.
                obj.put("BDMApprovalRequest", jsonarray);
                Log.i("Approveprocessjson", obj.toString());
            }
            catch (Exception ex)
            {
                Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
            }

            return  obj;
        }

    /**
     * POSTs the approval payload as a UTF-8 JSON body. Only the exact, case-sensitive reply
     * success triggers inbox clearing and navigation; any other reply, including an empty one,
     * just shows Failed and keeps the user here.
     */
    public void sendApprovalquest(String url, final String requestBody)
    {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        try {
            StringRequest sr = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.i("Approve", response);
                    if(progressDialog.isShowing())
                        progressDialog.dismiss();
                    if (response.equals("success")) {
                        // The clear request is only queued; its outcome is logged and never
                        // awaited, so navigation goes ahead even if it fails.
                        inbox_Approval_Clear_json();

                        // Approval and rejection differ only in the toast text; both store the
                        // same preferences and start TaskInbox.
                        if(approvalType.equals("A")){
                            Toast.makeText(context, "Approved successfully", Toast.LENGTH_LONG).show();

                            Intent inbox = new Intent(getActivity(),TaskInbox.class);
                            // Stores the session type read in GetApprovalReject under Analysis and
                            // the user id under the key "0" before starting TaskInbox; finishing
                            // the host activity keeps Back from returning to this screen.
                            manager.setPreferences(context,"Analysis",session_type);
                            manager.setPreferences(context,"0",userid);
                            startActivity(inbox);
                            getActivity().finish();
                        }
                        else{
                            Toast.makeText(context, "Rejected successfully", Toast.LENGTH_LONG).show();

                            Intent inbox = new Intent(getActivity(),TaskInbox.class);

                            manager.setPreferences(context,"Analysis",session_type);
                            manager.setPreferences(context,"0",userid);
                            startActivity(inbox);
                            getActivity().finish();
                        }

                    } else {
                        Toast.makeText(context, "Failed", Toast.LENGTH_LONG).show();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    progressDialog.dismiss();
                    String message = "Unknow Error";
                    if (error instanceof NetworkError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }else if (error instanceof ServerError) {
                        message = "The server could not be found. Please try again after some time!!";
                    }else if (error instanceof AuthFailureError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }else if (error instanceof ParseError) {
                        message = "Parsing error! Please try again after some time!!";
                    }else if (error instanceof NoConnectionError) {
                        message = "Cannot connect to Internet...Please check your connection!";
                    }else if (error instanceof TimeoutError) {
                        message = "Connection TimeOut! Please check your internet connection.";
                    }
                    Toast.makeText(context, message,   Toast.LENGTH_LONG).show();


                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
                }

                @Override
                public byte[] getBody() throws AuthFailureError {
                    try {
                        // A null body sends no bytes; Java guarantees the UTF-8 charset, so the
                        // catch branch returns null only in theory.
                        return requestBody == null ? null : requestBody.getBytes("utf-8");
                    } catch (UnsupportedEncodingException uee) {
                        VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                        return null;
                    }
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "application/json");
                    return headers;
                }
            };

            // this is the line that adds the request to the queue
            MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(sr);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * API_Hierarchy_From_Mobile ApproveRegistryDetail
     **/

    public JSONArray API_AppRej_Hierarchy_From_Mobile() {

        JSONObject obj = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        JSONObject sub = new JSONObject();

        try {

            String formKey =sharedpreferences.getString(FormKey, "");


            sub.put("ContractID", contractID);
            sub.put("LocalityID", localityID);
            sub.put("FrmKey", formKey);
            sub.put("TransactionID",transactionID);
            sub.put("CurrentUserID", userid);
            sub.put("ApprovalRejectStatus", approvalType);

            jsonarray.put(sub);

            obj.put("ApprovalDetails", jsonarray);

            Log.i("hierarchyleveljson", obj.toString());

            /**call to get the hierarchy level details from URL**/

            ServiceURL su = new ServiceURL();
            // ServiceURL supplies the target; the JSON text becomes the request body.
            String approvalRegistryDetails_URL = su.GetApprovalRegistryDetails_URL();

            GetApprovalReject(approvalRegistryDetails_URL, obj.toString());

        } catch (Exception ex) {
            // Any exception before queuing surfaces only as a toast, and no request is sent.
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
        }
        return jsonarray;
    }

    /***************Method to  get Approval Registry Details for Hierarchy detail ********************/
    private void GetApprovalReject(String url, final String requestBody) {

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();

        // Captured here so the success handler in sendApprovalquest can store it after the
        // approver dialog; FinalApprovalMobile re-reads it for its own path.
        session_type=sharedpreferences.getString("SessionType","");

        StringRequest stringRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();


                // Matching is on the whole trimmed reply text, so only these two exact strings
                // select the final-step dialog; a reply with extra spaces inside the JSON goes to
                // the parsing branch instead.
                if(!response.trim().equals("{\"ApprovalDetails\":[{\"\":\"Final Approval\"}]}") && !response.trim().equals("{\"ApprovalDetails\":[{\"\":\"Final Reject\"}]}")){
                    Log.i("GetApprovalDetailsjson", response);
                    try {

                        // A fresh list per reply keeps rows from an earlier tap out of the new
                        // dialog.
                        getLists = new ArrayList<>();
                        JSONObject objectInfo=new JSONObject(response);
                        JSONArray inboxArray_new=objectInfo.getJSONArray("ApprovalDetails");
                        int length=inboxArray_new.length();

                        if(length>0) {
                            for (int i = 0; i < length; i++) {

                                JSONObject infoObject = inboxArray_new.getJSONObject(i);
                                ModelClass_Approval modelClass_approval = new ModelClass_Approval();
                                if (length>=1) {
                                    // Each approver's ids are also copied into plain fields, so
                                    // after the loop those fields hold the last approver's values.
                                    hierarchySubDetailsIDPK = infoObject.getString("HierarchySubDetailsIDPK");
                                    UserID = infoObject.getString("UserID");
                                    EmpFirstName = infoObject.getString("EmpFirstName");
                                    HierarchyID = infoObject.getString("HierarchyID");
                                    HierarchyDetailsID = infoObject.getString("HierarchyDetailsID");
                                    modelClass_approval.setUserName(infoObject.getString("EmpFirstName"));
                                    modelClass_approval.setHierarchyDetailsID(infoObject.getString("HierarchyDetailsID"));
                                    modelClass_approval.setHierarchyID(infoObject.getString("HierarchyID"));
                                    modelClass_approval.setHierarchySubDetailsIDPK(infoObject.getString("HierarchySubDetailsIDPK"));
                                    modelClass_approval.setUserID(infoObject.getString("UserID"));
                                    getLists.add(modelClass_approval);
                                    }
                            }
                            // The dialog opens once, after all rows are collected; an empty array
                            // shows a toast instead.
                            dialog obj = new dialog();
                            obj.showDialog();

                        }else{
                            Toast.makeText(context, "No recodes found for selected asset map. " , Toast.LENGTH_LONG).show();
                        }

                    }catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                else{
                    // Final-step reply: the user is asked for remarks before the final request is
                    // sent.
                    finalApproval_showDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                String message = "Unknow Error";
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                }else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                }else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(context, message,   Toast.LENGTH_LONG).show();
            }
        }){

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

            /*** Passing some request headers*/
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept","application/json");
                return headers;
            }
        };
        // this is the line that adds the request to the queue
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
    }

 /*                 for approval  clear information            */
    public JSONArray inbox_Approval_Clear_json() {

        JSONObject obj = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        JSONObject subfin = new JSONObject();


        try {

            JSONObject sub = new JSONObject();
            String formKey =sharedpreferences.getString(FormKey, "");


            subfin.put("ContractID", contractID);
            subfin.put("LocalityID", localityID);
            subfin.put("FormID", formKey);
            subfin.put("TransactionID", transactionID);

            jsonarray.put(subfin);

            obj.put("InboxClear", jsonarray);

            Log.i("InboxClear", obj.toString());

            ServiceURL su = new ServiceURL();
            String approvalRegistryDetails_URL = su.GetInboxApprovalClear_URL();

            inboxApprovalquest(approvalRegistryDetails_URL, obj.toString());

        }

        catch (Exception ex)
        {
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
        }

        return  jsonarray;
    }

    /**
     * Fire-and-forget POST with no progress dialog; the reply and any error are only logged, so
     * callers never learn the outcome.
     */
    public void inboxApprovalquest(String url, final String requestBody)
    {
        try {
            StringRequest sr = new StringRequest(Request.Method.POST,
                    url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    Log.i("Approve", response);
                }
            }, new Response.ErrorListener()  {
                @Override
                public void onErrorResponse(VolleyError error) {

                    Log.e("VOLLEYY", error.toString());

                }
            }) {
                @Override
                public String getBodyContentType() {
                    return "application/json; charset=utf-8";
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
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Accept", "application/json");
                    return headers;
                }
            };

            // this is the line that adds the request to the queue
            MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(sr);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Shows the closing remarks dialog, titled from approvalType. Confirm requires non-empty
     * remarks and then sends the final request; cancel only dismisses, with no request.
     */
    public  void finalApproval_showDialog()
    {

        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.final_approvaldialog);
        TextView tv_final = (TextView)dialog.findViewById(R.id.tv_final);
        if(approvalType.equals("A")){
            tv_final.setText("Final Approve");
        }
        else{
            tv_final.setText("Final Reject");
        }
        Button homebtn=(Button)dialog.findViewById(R.id.btn_dialog);
        homebtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText app_remarks=(EditText)dialog.findViewById(R.id.remarks_app);
                // The typed text replaces the remarks field; it is not trimmed here, so a remark
                // of only spaces passes the empty check.
                remarks=app_remarks.getText().toString();

                if(remarks.isEmpty()){
                    Toast.makeText(context, " please give remarks!", Toast.LENGTH_SHORT).show();
                }else {

                    // The request is queued before this dialog closes; its own progress dialog
                    // then covers the screen.
                    FinalApprovalMobile();
                    dialog.dismiss();
                }
            }
        });

        Button btn_dialog_cancel=(Button)dialog.findViewById(R.id.btn_dialog_cancel);
        btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();


            }
        });

        dialog.show();
    }

    /**
     * FinalApprovalMobile
     **/

    public JSONArray FinalApprovalMobile() {

        JSONObject obj = new JSONObject();
        JSONArray jsonarray = new JSONArray();
        JSONObject sub = new JSONObject();

        try {

            String formKey =sharedpreferences.getString(FormKey, "");


            sub.put("Ttype", sharedpreferences.getString("Ttype", ""));
            sub.put("FrmID",formKey );
            sub.put("TransactionID",transactionID);
            sub.put("TransactionNo",transactionNo);
            sub.put("HierarchyDetailsIDPK","0");
            sub.put("AppRejStr",appRejStr);

            jsonarray.put(sub);

            obj.put("final", jsonarray);

            Log.i("finalApprovejson", obj.toString());

            ServiceURL su = new ServiceURL();
            String final_approval = su.GetFinalApprovalMobile_URL();

            FinalApprovalMobile(final_approval, obj.toString());

        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.toString(), Toast.LENGTH_LONG).show();
        }
        return jsonarray;
    }

    /**
     * Posts the final payload and expects a final array. Only a one-element array is acted on,
     * with its single value read from the empty-named key; for a longer array the progress dialog
     * closes with no toast and no navigation.
     */
    private void FinalApprovalMobile(String url, final String requestBody) {

        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();

        session_type=sharedpreferences.getString("SessionType","");

        StringRequest stringRequest = new StringRequest(Request.Method.POST,url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if(progressDialog.isShowing())
                    progressDialog.dismiss();

                // An empty reply goes to the Failed toast at the end and leaves the user on this
                // screen.
                if(!response.trim().equals("") && !response.trim().isEmpty()){
                    Log.i("finalreponse", response);
                    try {

                        getLists = new ArrayList<>();
                        JSONObject objectInfo=new JSONObject(response);
                        JSONArray inboxArray_new=objectInfo.getJSONArray("final");
                        int length=inboxArray_new.length();

                        if(length>0) {
                            if(length==1){
                                for (int i = 0; i < length; i++) {

                                    JSONObject infoObject = inboxArray_new.getJSONObject(i);
                                    // The status sits under an empty key name in the reply object.
                                    String Status=infoObject.getString("");
                                    // Inbox clearing is queued before the status is inspected, so
                                    // it runs for both outcomes.
                                    inbox_Approval_Clear_json();

                                    // Only the exact text BDM Approval Completed gives the
                                    // approved toast; any other status, whichever button the user
                                    // pressed, shows Rejected successfully. Both branches then
                                    // navigate the same way.
                                    if(Status.equals("BDM Approval Completed")){

                                        Toast.makeText(context, "Approved successfully", Toast.LENGTH_LONG).show();

                                        Intent inbox = new Intent(getActivity(),TaskInbox.class);

                                        manager.setPreferences(context,"Analysis",session_type);
                                        manager.setPreferences(context,"0",userid);
                                        startActivity(inbox);
                                        getActivity().finish();
                                    }else{

                                        Toast.makeText(context, "Rejected successfully", Toast.LENGTH_LONG).show();

                                        Intent inbox = new Intent(getActivity(),TaskInbox.class);

                                        manager.setPreferences(context,"Analysis",session_type);
                                        manager.setPreferences(context,"0",userid);
                                        startActivity(inbox);
                                        getActivity().finish();
                                    }
                                }
                            }
                        }else{
                            Toast.makeText(context, "No recodes found for selected asset map. " , Toast.LENGTH_LONG).show();
                        }
                    }
                    catch (JSONException e) {
                        e.printStackTrace();
                    }

                }else{

                    Toast.makeText(context, "Failed",   Toast.LENGTH_LONG).show();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                String message = "Unknow Error";
                if (error instanceof NetworkError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof ServerError) {
                    message = "The server could not be found. Please try again after some time!!";
                }else if (error instanceof AuthFailureError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof ParseError) {
                    message = "Parsing error! Please try again after some time!!";
                }else if (error instanceof NoConnectionError) {
                    message = "Cannot connect to Internet...Please check your connection!";
                }else if (error instanceof TimeoutError) {
                    message = "Connection TimeOut! Please check your internet connection.";
                }
                Toast.makeText(context, message,   Toast.LENGTH_LONG).show();
            }
        }){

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

            /*** Passing some request headers*/
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("Accept","application/json");
                return headers;
            }
        };
        // this is the line that adds the request to the queue
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
    }

    /**
     * Non-static inner class, so the approver dialog can read and write the fragment's fields
     * (getLists, remarks, the id strings) and call its request methods; an instance is passed to
     * RecyclerAdapter as its third constructor argument.
     */
    public class dialog
    {
        /**
         * Builds a non-cancelable dialog listing the approvers in getLists; confirm checks the
         * selection and remarks, then sends the approval request and saves its payload to a file.
         */
        public void showDialog(){
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.approvaldialog);

            mList = (RecyclerView) dialog.findViewById(R.id.recyclerview);
            // The layout manager set here is replaced by the one set a few lines below.
            mList.setLayoutManager(new LinearLayoutManager(getContext()));
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.a);

            /**********************recycler view*****************************/

            RecyclerAdapter adapter = new RecyclerAdapter(getLists, getActivity(),this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mList.setLayoutManager(mLayoutManager);
            mList.setItemAnimator(new DefaultItemAnimator());
            mList.setAdapter(adapter);


            // These two text views collect the comma-joined ids of the selected approvers, and the
            // emptiness check below also relies on them.
            final TextView tv_userID= (TextView)dialog.findViewById(R.id.userid);
            final TextView tv_hierarchyDetID=(TextView)dialog.findViewById(R.id.hierarchyDetid);
            Button homebtn=(Button)dialog.findViewById(R.id.btn_dialog);
            homebtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    EditText app_remarks=(EditText)dialog.findViewById(R.id.remarks_app);
                    // Trimmed, so remarks made only of spaces count as empty below.
                    remarks=app_remarks.getText().toString().trim();

                    // Cleared first, so a second tap after failed validation does not append to
                    // the previous result.
                    tv_userID.setText("");
                    tv_hierarchyDetID.setText("");

                    for (int i = 0; i < RecyclerAdapter.approverList.size(); i++) {
                        check = RecyclerAdapter.approverList.get(i).getSelected();

                        if (RecyclerAdapter.approverList.get(i).getSelected()) {

                            // The first selected id is written without a separator and later ones
                            // get a leading comma: selecting rows with user ids 12 and 7 gives
                            // 12,7, and their hierarchy detail ids are joined the same way.
                            if (tv_userID.getText().toString().length() == 0) {
                                tv_userID.setText(tv_userID.getText() + RecyclerAdapter.approverList.get(i).getUserID());
                                tv_hierarchyDetID.setText(tv_hierarchyDetID.getText() + RecyclerAdapter.approverList.get(i).getHierarchyDetailsID());

                            } else {
                                tv_userID.setText(tv_userID.getText() + "," + RecyclerAdapter.approverList.get(i).getUserID());
                                tv_hierarchyDetID.setText(tv_hierarchyDetID.getText() + "," + RecyclerAdapter.approverList.get(i).getHierarchyDetailsID());
                            }
                            user_id = tv_userID.getText().toString();
                            hierarchyDetails_ID = tv_hierarchyDetID.getText().toString();
                        }

                    }
                    // An approver must be selected before remarks are checked, so with neither the
                    // user sees only the Select UserName message.
                    if (tv_userID.getText().toString().length() == 0) {
                        Toast.makeText(context, " Select UserName!", Toast.LENGTH_SHORT).show();
                    }else if(remarks.isEmpty()){
                        Toast.makeText(context, " please give remarks!", Toast.LENGTH_SHORT).show();
                    }


                    else{
                        // method to send json to url SendApproveRequest
                        try {

                            // The payload comes from the same approverList selection; it is sent,
                            // and then the identical JSON text is written to a local file.
                            JSONObject obj = Approveprocessjson();
                            Log.i("Approvejson", obj.toString());

                            ServiceURL su = new ServiceURL();
                            String url = su.GetSendApproveRequest_URL();

                            sendApprovalquest(url, obj.toString());

                            String data = obj.toString();
                            writeToFile(data);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Dismissal sits outside the try, so the dialog closes even if the payload
                        // could not be built.
                        dialog.dismiss();
                    }
                }
            });

            Button btn_dialog_cancel=(Button)dialog.findViewById(R.id.btn_dialog_cancel);
            btn_dialog_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    dialog.dismiss();


                }
            });

            dialog.show();

        }
    }

    /**
     * Copies the parsed fields into the views and blanks any value equal to the text null; on
     * Android, getString returns that text for a JSON null, so such values show as empty instead
     * of the word.
     */
    public void setViewText(){
        try{

            if(ContractLeaese.equals("null")) {
                tv_contract_home.setText("");
            } else {
                tv_contract_home.setText("" + ContractLeaese);
            }
            if(Location.equals("null")) {
                tv_location_home.setText("");
            } else {
                tv_location_home.setText("" + Location);
            }
            if(Building.equals("null")) {
                tv_building_home.setText("");
            } else {
                tv_building_home.setText("" + Building);
            }
            if(Floor.equals("null")) {
                tv_floor_home.setText("");
            } else {
                tv_floor_home.setText("" + Floor);
            }
            if(Spot.equals("null")) {
                tv_spot_home.setText("");
            } else {
                tv_spot_home.setText("" + Spot);
            }
            if(ModeofContract.equals("null")) {
                tv_modeofcontract_home.setText("");
            } else {
                tv_modeofcontract_home.setText("" + ModeofContract);
            }
            if(Division.equals("null")) {
                tv_division_home.setText("");
            } else {
                tv_division_home.setText("" + Division);
            }
            if(Discipline.equals("null")) {
                discipline_home.setText("");
            } else {
                discipline_home.setText("" + Discipline);
            }
            if(Code.equals("null")) {
                tv_code_home.setText("");
            } else {
                tv_code_home.setText("" + Code);
            }
            // Dater is never null here, because this method runs only right after Dater is set in
            // the parsing loop.
            if(Dater.equals("null")) {
                tv_date_home.setText("");
            } else {
                tv_date_home.setText("" + Dater);
            }
            if(ContractNo.equals("null")) {
                tv_contractno_home.setText("");
            } else {
                tv_contractno_home.setText("" + ContractNo);
            }
            if(ComplainerName.equals("null")) {
                tv_complainername_home.setText("");
            } else {
                tv_complainername_home.setText("" + ComplainerName);
            }
            if(CmpCustName.equals("null")) {
                tv_customername_home.setText("");
            } else {
                tv_customername_home.setText("" + CmpCustName);
            }
            if(Emailid.equals("null")) {
                tv_email_home.setText("");
            } else {
                tv_email_home.setText("" + Emailid);
            }
            if(Address.equals("null")) {
                tv_address_home.setText("");
            } else {
                tv_address_home.setText("" + Address);
            }
            if(City.equals("null")) {
                tv_city_home.setText("");
            } else {
                tv_city_home.setText("" + City);
            }
            if(Priority.equals("null")) {
                tv_priority_home.setText("");
            } else {
                tv_priority_home.setText("" + Priority);
            }
            if(ResponseTime.equals("null")) {
                tv_responsetime_home.setText("");
            } else {
                tv_responsetime_home.setText("" + ResponseTime);
            }
            if(ResolutionTme.equals("null")) {
                tv_resolutiontime_home.setText("");
            } else {
                tv_resolutiontime_home.setText("" + ResolutionTme);
            }
            if(ServiceType.equals("null")) {
                tv_servicetype_home.setText("");
            } else {
                tv_servicetype_home.setText("" + ServiceType);
            }
            if(FlowHeader.equals("null")) {
                tv_floeheader_home.setText("");
            } else {
                tv_floeheader_home.setText("" + FlowHeader);
            }
            if(ComplaintType.equals("null")) {
                tv_complainttype_home.setText("");
            } else {
                tv_complainttype_home.setText("" + ComplaintType);
            }
            if(NatureofComplaint.equals("null")) {
                tv_compnature_home.setText("");
            } else {
                tv_compnature_home.setText("" + NatureofComplaint);
            }
            if(Description.equals("null")) {
                tv_description_home.setText("");
            } else {
                tv_description_home.setText(Description);
            }
            if(FaultCause.equals("null")) {
                tv_fault_home.setText("");
            } else {
                tv_fault_home.setText("" + FaultCause);
            }
            if(AssetTagname.equals("null")) {
                tv_assettag_home.setText("");
            } else {
                tv_assettag_home.setText("" + AssetTagname);
            }
            if(MakeMrf.equals("null")) {
                tv_make_home.setText("");
            } else {
                tv_make_home.setText("" + MakeMrf);
            }
            if(Condition.equals("null")) {
                tv_condition_home.setText("");
            } else {
                tv_condition_home.setText("" + Condition);
            }
            if(Model.equals("null")) {
                tv_model_home.setText("");
            } else {
                tv_model_home.setText("" + Model);
            }
            if(Status.equals("null")) {
                tv_status_home.setText("");
            } else {
                tv_status_home.setText("" + Status);
            }
            // The ETA view depends on the raw ExpTime marker, not the text null; any other value
            // shows EtaDateTime, which stays at its previous value if EtatimeValue could not split
            // it.
            if(ExpTime.equals("ETA NOT SET")) {
                tv_arrival_home.setText("");
            }  else {
                tv_arrival_home.setText(EtaDateTime);
            }

        }

        catch (Exception ex){
            Log.i("Error",ex.toString());
        }
    }

    /********write json data in the file which was sending*************/

    private void writeToFile(String data) {

        String dirPath = context.getFilesDir() + File.separator + "Xceed";

        //Create Folder In My Root
        File folder = new File(dirPath);
        // The result is ignored; if the folder already exists, mkdirs returns false and writing
        // continues.
        folder.mkdirs();


        //File Name
        File file = new File(folder,Code+" Approvejson"+".txt");
        try
        {
            // createNewFile returns false for an existing file; the stream opened next truncates
            // it either way.
            file.createNewFile();

            //Write Data To Text Files
            FileOutputStream fOut = new FileOutputStream(file);
            // The writer uses the platform default charset, which is UTF-8 on Android.
            OutputStreamWriter myOutWriter = new OutputStreamWriter(fOut);
            myOutWriter.append(data);
            // Closing the writer flushes the text and closes the underlying stream.
            myOutWriter.close();
            fOut.flush();
            fOut.close();
        }
        catch (IOException e)
        {
            // Write failures are only logged; the request was already queued, so it is sent
            // regardless.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Cuts ExpTime to its first two colon-separated parts, so 05:30:00 becomes 05:30, with the
     * hour used untrimmed and the minutes trimmed. Text without a colon throws inside the try; the
     * error is logged and EtaDateTime keeps its previous value, which starts empty.
     */
    private void EtatimeValue(){
       try{

           String[] Etaarray=ExpTime.split(":");
           String hour = Etaarray[0].trim();
           String min=Etaarray[1].trim();

           EtaDateTime=Etaarray[0]+":"+min.trim();


       }  catch (Exception ex){
           Log.i("Error",ex.toString());
       }
    }

}
