/*
 * Shows the details of one preventive-maintenance work order fetched from a server and lets the
 * user approve or reject it along an approval hierarchy. onCreateView reads the fragment arguments
 * and sends a GET whose response fills many string fields; SlaDuration, Split_date (which calls
 * CulclateTime), DuedaysView and setBindViewText then run in that order to derive display text and
 * fill the TextViews. The Approve and Reject buttons record approvalType and post to a hierarchy
 * endpoint whose answer either marks the final step, which opens a remarks dialog and posts the
 * final call, or lists next approvers in the inner dialog, whose OK posts one approval request per
 * ticked approver. On a success both paths post an inbox-clear request, write two session
 * preferences and return to TaskInboxPPM. Every request goes through MyVolleySingleton, and the
 * callbacks share state only through this fragment's fields, so the approval bodies use the IDs
 * stored by the details response.
 */
package com.zenvotor.xceednext.dashboard.SubFragment;

import android.annotation.SuppressLint;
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
import com.zenvotor.xceednext.dashboard.Task.TaskInboxPPM;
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
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All state lives in fields that asynchronous Volley callbacks write and later steps read. For
 * example, contractID, localityID, transactionID and transactionNo stay null until the details
 * response has been parsed, and approvalType stays null until a button is tapped.
 */
public class HomeFragmentPPM extends Fragment {

    /**
     * Both buttons are visible only when the SessionID argument is "1"; onCreateView hides them
     * otherwise.
     */
    Button approve, reject_q;
    /**
     * context and activity are both the host activity captured in onCreate, and they are used for
     * toasts, dialogs, the Volley queue and file storage.
     */
    public Context context;
    Activity activity;
    /**
     * In this multi-variable declaration only dating1 gets the initial "", and the others start as
     * null. approvalType is "A" or "R", contractID, localityID, transactionID and transactionNo
     * come from the details response, Sladuration comes from SlaDuration, and dating1 holds the
     * start time's HH:mm:ss part after Split_date.
     */
    String endTime, startTime, localityID, contractID, transactionID, transactionNo, approvalType, status_type, Sladuration,dating1 = "";
    SharedPreferences sharedpreferences;
    /**
     * Name of the private SharedPreferences file opened in onCreateView. The same file supplies
     * the "Ttype" and "SessionType" entries read by the final-approval code.
     */
    public static final String mypreference = "mypref";
    public static final String FormKey = "FormKey";
    /**
     * Used after a successful approval or final call to write two preferences before TaskInboxPPM
     * is started.
     */
    SessionManager manager;
    SharedPreferences.Editor editor;
    /**
     * userid, TaskComplaintIDPK and SessionID are replaced from the fragment arguments in
     * onCreateView, so these initial values matter only until then.
     */
    String userid = "";
    String TaskComplaintIDPK = "";
    String SessionID = " ";
    /**
     * "Approval" or "Reject", set by the button listeners and sent as AppRejStr in the
     * final-approval body.
     */
    String appRejStr = " ";
    String SHOWCOUNT = "";
    /**
     * Rebuilt on each hierarchy response with one ModelClass_Approval per returned approver, then
     * handed to the RecyclerAdapter in the picker dialog.
     */
    ArrayList<ModelClass_Approval> getLists;
    private RecyclerView mList;
    Boolean check;
    /**
     * The hierarchy fields are overwritten for every row of the hierarchy response, so after
     * parsing they hold the last row's values. user_id and hierarchyDetails_ID receive the
     * comma-joined IDs built in the picker dialog.
     */
    String EmpFirstName, HierarchyDetailsID, HierarchyID, UserID, stageID, user_id, hierarchyDetails_ID, hierarchySubDetailsIDPK;
    String employee_name, hierDetID, hierarchySubDetails_IDPK, hierarchy_ID;
    /**
     * Most of these start as a single space. The details response replaces them with the server
     * text, where a JSON null arrives as the four-letter string "null". Split_date checks
     * supstarttime against both the single space and "null".
     */
    String workrder = " ", contractname = " ",localityname = " ",buildingname = " ",floorname = " ",
            spotname = " ",
            divisionname = " ",
            disciplinename = " ",
            frequencyname = " ",
            priorityname = " ",manhour=" ",
            asserttagno = " ",
            equipmentname = " ",date=" ",
            supstarttime=" ",
            supendtime=" ",
            supremarks=" ",
            suptotaltime=" ",approvalremarks=" ";
    /**
     * One TextView per detail row, looked up in onCreateView and written only by setBindViewText.
     */
    TextView tv_wono_ppmhome, tv_contract_ppmhome,
            tv_location_ppmhome,
            tv_building_ppmhome,
            tv_floor_ppmhome,
            tv_spot_ppmhome,
            tv_division_ppmhome,
            tv_discipline_ppmhome,
            tv_frequency_ppmhome,
            tv_priority_ppmhome,
            tv_eqiprefno_ppmhome,
            tv_sladuration_ppmhome,
            tv_tagno_ppmhome,
            tv_assetname_ppmhome,
            tv_wodate_ppmhome,tv_duedate_ppmhome,
            tv_msrno_ppmhome,
            tv_spvisorstarttime_ppmhome,
            tv_spvisorendtime_ppmhome,
            tv_supervisorname_ppmhome,
            tv_supervisorremark_ppmhome,
            tv_supervisoruthours_ppmhome,
            tv_supervisorapproval_ppmhome;
    /**
     * Replaced with new instances on every Approveprocessjson call, so each approval body starts
     * empty.
     */
    public JSONObject jsonObject;
    public JSONArray jsonArray;
    /**
     * differnt is "hours.minutes" from CulclateTime. hourdiff is the readable span. date_w is the
     * date part of WoDate. supstarttime_w and supendtime_w are HH:mm. currentdate and currenttime
     * are refreshed by the two time helpers. remarks holds the trimmed text from whichever dialog
     * last read it.
     */
    String differnt,date_w,hourdiff,supstarttime_w,supendtime_w,currentdate,currenttime,remarks;
    String supname = "",equipmentRefNo="",msrno=" ",workrdercompleted=" "
            ,slaType = "";
    /**
     * Whole days from WoDate to WoCompletedDate, set by DuedaysView. It stays 0 when parsing
     * fails, and setBindViewText then shows a blank due date.
     */
    long duedays;

    public HomeFragmentPPM() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The host activity is captured here, before onCreateView runs, because the request
        // helpers and dialogs need a context long after the view is built.
        super.onCreate(savedInstanceState);

        context = getActivity();
        activity = getActivity();
        manager = new SessionManager(context);
    }

    /**
     * This requires an arguments Bundle: getArguments() is dereferenced directly, and the
     * "SessionID" entry must exist because equals is called on it. "userid" and "CompIDPK" may be
     * absent, which only skips the details fetch.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_fragment_ppm, container, false);

        // Opened in MODE_PRIVATE, so only this app reads the "mypref" file. The editor is created
        // here but nothing shown writes through it.
        sharedpreferences = getActivity().getSharedPreferences(mypreference,
                Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        userid = getArguments().getString("userid");
        TaskComplaintIDPK = getArguments().getString("CompIDPK");
        SessionID = getArguments().getString("SessionID");
        approve = (Button) view.findViewById(R.id.approval);
        reject_q = (Button) view.findViewById(R.id.reject);

        tv_wono_ppmhome = (TextView) view.findViewById(R.id.tv_wono_ppmhome);
        tv_contract_ppmhome = (TextView) view.findViewById(R.id.tv_contract_ppmhome);
        tv_location_ppmhome = (TextView) view.findViewById(R.id.tv_location_ppmhome);
        tv_building_ppmhome = (TextView) view.findViewById(R.id.tv_building_ppmhome);
        tv_floor_ppmhome = (TextView) view.findViewById(R.id.tv_floor_ppmhome);
        tv_spot_ppmhome = (TextView) view.findViewById(R.id.tv_spot_ppmhome);
        tv_division_ppmhome = (TextView)view .findViewById(R.id.tv_division_ppmhome);
        tv_discipline_ppmhome = (TextView) view.findViewById(R.id.tv_discipline_ppmhome);
        tv_frequency_ppmhome = (TextView) view.findViewById(R.id.tv_frequency_ppmhome);
        tv_priority_ppmhome = (TextView) view.findViewById(R.id.tv_priority_ppmhome);
        tv_eqiprefno_ppmhome = (TextView) view.findViewById(R.id.tv_eqiprefno_ppmhome);
        tv_sladuration_ppmhome =(TextView) view.findViewById(R.id.tv_sladuration_ppmhome);
        tv_tagno_ppmhome = (TextView) view.findViewById(R.id.tv_tagno_ppmhome);
        tv_assetname_ppmhome = (TextView) view.findViewById(R.id.tv_assetname_ppmhome);
        tv_wodate_ppmhome = (TextView) view.findViewById(R.id.tv_wodate_ppmhome);
        tv_duedate_ppmhome = (TextView) view.findViewById(R.id.tv_duedate_ppmhome);
        tv_msrno_ppmhome = (TextView) view.findViewById(R.id.tv_msrno_ppmhome);
        tv_spvisorstarttime_ppmhome = (TextView) view.findViewById(R.id.tv_spvisorstarttime_ppmhome);
        tv_spvisorendtime_ppmhome = (TextView) view.findViewById(R.id.tv_spvisorendtime_ppmhome);
        tv_supervisorname_ppmhome = (TextView) view .findViewById(R.id.tv_supervisorname_ppmhome);
        tv_supervisorremark_ppmhome = (TextView) view .findViewById(R.id.tv_supervisorremark_ppmhome);
        tv_supervisoruthours_ppmhome = (TextView) view .findViewById(R.id.tv_supervisoruthours_ppmhome);
        tv_supervisorapproval_ppmhome = (TextView) view .findViewById(R.id.tv_supervisorapproval_ppmhome);

        // Any SessionID other than "1" hides both buttons, which leaves the screen read-only.
        if (SessionID.equals("1")) {
            approve.setVisibility(View.VISIBLE);
            reject_q.setVisibility(View.VISIBLE);

        } else {
            approve.setVisibility(View.GONE);
            reject_q.setVisibility(View.GONE);
        }

        // The details fetch needs both IDs, because the GET URL is built from userid and
        // TaskComplaintIDPK. Without them a toast is shown and the view is still returned with
        // empty fields.
        if (userid != null && TaskComplaintIDPK != null) {
            GetHomeDetailsPPM(userid);
        } else {
            Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
        }

        // Fills currentdate and currenttime once at creation. Approveprocessjson calls both
        // helpers again so that the approval timestamps reflect when OK is pressed.
        currentDate();
        currenttime();

        // The listeners are attached before the details response arrives, so a fast tap can post
        // the hierarchy request while contractID and the other IDs are still null.
        getApproval();
        getReject();
        return view;
    }

    /**
     * Formats the device's current date as yyyy-MM-dd in the default time zone, for example a
     * four-digit year, month and day joined by hyphens. Any exception leaves currentdate
     * unchanged.
     */
    private void currentDate() {
        try {
            Date c = Calendar.getInstance().getTime();
            @SuppressLint("SimpleDateFormat") SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            currentdate = sdf.format(c);
        } catch (Exception ignored) {
        }
    }

    /**
     * Formats the current moment as yyyy-MM-dd HH:mm:ss with a 24-hour clock. The same string
     * feeds ApprovalProcessTime and CreatedTtm.
     */
    private void currenttime() {
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currenttime = df.format(new Date());
    }

    /**
     * approvalType and appRejStr are set before the request is sent because the response handlers,
     * the final dialog heading and the success toast all read them later.
     */
    private void getApproval() {
        approve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvalType = "A";
                appRejStr = "Approval";
                API_AppRej_Hierarchy_From_Mobile();
            }
        });
    }

    /**
     * Mirrors getApproval with "R" and "Reject". The two buttons differ only in these two values.
     */
    private void getReject() {
        reject_q.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                approvalType = "R";
                appRejStr = "Reject";
                API_AppRej_Hierarchy_From_Mobile();
            }
        });
    }

    /**
     * Sends a GET built from userid and TaskComplaintIDPK with a non-cancellable progress dialog.
     * Both the success listener and the error listener dismiss that dialog, so the screen cannot
     * stay blocked after any answer.
     */
    private void GetHomeDetailsPPM(String userid) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        String url = new ServiceURL().GetHOMEPPMDetails_URL(userid, TaskComplaintIDPK);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url,  new Response.Listener<String>() {
            @Override
            public void onResponse(final String response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // A body that is empty or only whitespace produces the no-record toast and no
                // parsing.
                if (response.trim().equals("") || response.trim().isEmpty()) {
                    Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
                } else {
                    // The raw response is written to the info log under the tag "userid".
                    Log.i("userid", response);
                    try {

                        // The body must be an object holding a "HOMEPPMDETAILS" array. Android's
                        // JSONObject.getString returns a JSON null as the text "null", which is
                        // why setBindViewText compares each value with "null". A missing key
                        // throws JSONException, which ends the loop at the catch below and leaves
                        // the remaining fields and views as they were.
                        JSONArray jsonarray = new JSONObject(response).getJSONArray("HOMEPPMDETAILS");
                        int m = jsonarray.length();
                        if (m > 0) {
                            // Every row overwrites the same fields and rebinds the same views, so
                            // with several rows the screen ends up showing the last one.
                            for (int i = 0; i < m; i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                workrder=jsonobject.getString("WorkOrder");
                                contractname=jsonobject.getString("ContractName");
                                localityname=jsonobject.getString("LocalityName");
                                buildingname=jsonobject.getString("BuildingName");
                                floorname=jsonobject.getString("FloorName");
                                spotname=jsonobject.getString("SpotName");
                                divisionname=jsonobject.getString("DivisionName");
                                disciplinename=jsonobject.getString("DisciplineName");
                                frequencyname=jsonobject.getString("FrequencyName");
                                priorityname=jsonobject.getString("PriorityName");
                                manhour=jsonobject.getString("ManHour");
                                asserttagno=jsonobject.getString("AssetTagNo");
                                equipmentname=jsonobject.getString("EquipmentName");
                                equipmentRefNo=jsonobject.getString("EquipmentRefNo");
                                date=jsonobject.getString("WoDate");
                                supstarttime=jsonobject.getString("SupStartTime");
                                supendtime=jsonobject.getString("SupEndTime");
                                supname=jsonobject.getString("SupervisorName");
                                supremarks=jsonobject.getString("SupRemarks");
                                suptotaltime=jsonobject.getString("SupTotalTime");
                                msrno=jsonobject.getString("PPMRefNo");
                                workrdercompleted=jsonobject.getString("WoCompletedDate");
                                approvalremarks=jsonobject.getString("ApprovalRemarks");
                                // These IDs are what the approval, final and inbox-clear bodies
                                // send later, so they must be parsed before any of those requests.
                                contractID = jsonobject.getString("ContractIDPK");
                                localityID =jsonobject.getString("LocalityIDPK");
                                transactionID =jsonobject.getString("CreationAssetIDPK");
                                // transactionNo is the WorkOrder value again, kept separately for
                                // the TransactionNo key of the approval and final bodies.
                                transactionNo =jsonobject.getString("WorkOrder");
                                // The order matters: SlaDuration sets Sladuration and slaType,
                                // Split_date sets date_w, the HH:mm times and hourdiff, and
                                // DuedaysView sets duedays. setBindViewText then reads all of
                                // them.
                                SlaDuration();
                                Split_date();
                                DuedaysView();
                                setBindViewText();
                            }
                        } else {
                            // A valid object with an empty array ends here, and the views keep
                            // their previous text.
                            Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Each failure type maps to a fixed message. Volley's NoConnectionError is a
                // subclass of NetworkError, so the first branch already catches it.
                progressDialog.dismiss();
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
                } else {
                    message = "Unknow Error";
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }) {
            // The only header added is Accept: application/json. The GET carries no body.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // Add the request to the RequestQueue.
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
    }


    /**
     * Builds {"ApprovalDetails":[{ContractID, LocalityID, FrmKey, TransactionID, CurrentUserID,
     * ApprovalRejectStatus}]} from the stored IDs and approvalType, then posts it. It returns the
     * one-element array that was put into that body.
     */
    public JSONArray API_AppRej_Hierarchy_From_Mobile() {
        JSONObject jsonObject_main = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObj = new JSONObject();
        try {
            String Key = sharedpreferences.getString(FormKey, "");

            jsonObj.put("ContractID", contractID);
            jsonObj.put("LocalityID",localityID);
            // The same literal "135" is sent as FrmKey here, FormID in the approval and
            // inbox-clear bodies, and FrmID in the final body.
            jsonObj.put("FrmKey",  "135");
            jsonObj.put("TransactionID", transactionID);
            jsonObj.put("CurrentUserID", userid);
            // "A" or "R" from the tapped button decides whether the server treats the step as an
            // approval or a rejection.
            jsonObj.put("ApprovalRejectStatus", approvalType);

            jsonArray.put(jsonObj);
            jsonObject_main.put("ApprovalDetails", jsonArray);
            Log.i("object", jsonObject_main.toString());
            // Any exception while building the body shows its text in a toast, and nothing is
            // sent.
            GetApprovalReject(new ServiceURL().GetApprovalRegistryDetails_URL(), jsonObject_main.toString());
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
        return jsonArray;
    }

    /**
     * Posts the hierarchy request. The answer decides between the final-step dialog and the
     * approver picker.
     */
    private void GetApprovalReject(String url, final String requestBody) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // The final-step markers are matched by exact text after trim, so any change in
                // spacing or key order inside the JSON falls through to the approver parsing
                // below. For example, the body {"ApprovalDetails":[{"":"Final Approval"}]} opens
                // the final dialog.
                if (response.trim().equals("{\"ApprovalDetails\":[{\"\":\"Final Approval\"}]}") || response.trim().equals("{\"ApprovalDetails\":[{\"\":\"Final Reject\"}]}")) {
                    finalApproval_showDialog();
                } else {
                    Log.i("userid", response);
                    try {
                        // A new list is created before parsing, so the picker shows only the
                        // approvers from this response and never ones from an earlier tap.
                        getLists = new ArrayList<>();
                        JSONArray jsonarray = new JSONObject(response).getJSONArray("ApprovalDetails");
                        int m = jsonarray.length();
                        if (m > 0) {
                            for (int i = 0; i < m; i++) {
                                JSONObject jsonobject = jsonarray.getJSONObject(i);
                                ModelClass_Approval approval = new ModelClass_Approval();
                                // These fields are overwritten on every row, so after the loop
                                // they hold the last approver's values. The per-row values go into
                                // the model object.
                                hierarchySubDetailsIDPK = jsonobject.getString("HierarchySubDetailsIDPK");
                                UserID = jsonobject.getString("UserID");
                                EmpFirstName = jsonobject.getString("EmpFirstName");
                                HierarchyID = jsonobject.getString("HierarchyID");
                                HierarchyDetailsID = jsonobject.getString("HierarchyDetailsID");
                                approval.setUserName(jsonobject.getString("EmpFirstName"));
                                approval.setHierarchyDetailsID(jsonobject.getString("HierarchyDetailsID"));
                                approval.setHierarchyID(jsonobject.getString("HierarchyID"));
                                approval.setHierarchySubDetailsIDPK(jsonobject.getString("HierarchySubDetailsIDPK"));
                                approval.setUserID(jsonobject.getString("UserID"));

                                getLists.add(approval);

                            }
                            // The picker opens once, after every row has been parsed. A row
                            // missing any of the five keys throws first, and then no dialog
                            // appears.
                            new dialog().showDialog();

                        } else {
                            // An empty ApprovalDetails array shows this toast, and the user stays
                            // on the details screen.
                            Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                } else {
                    message = "Unknow Error";
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
            }
        }) {
            // The body is sent as UTF-8 JSON, matching the declared content type.
            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // A null body sends no bytes. The encoding exception cannot happen for "utf-8"
                    // on Android, but the API forces it to be handled.
                    return requestBody == null ? null : requestBody.getBytes("utf-8");
                } catch (UnsupportedEncodingException uee) {
                    VolleyLog.wtf("Unsupported Encoding while trying to get the bytes of %s using %s", requestBody, "utf-8");
                    return null;
                }
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
    }

    /**
     * There is one BDMApprovalRequest entry per approver that is ticked in
     * RecyclerAdapter.approverList, the shared static list behind the picker. With no selection, the
     * array is empty; the dialog blocks that case before this is called. stageID is never assigned
     * in this class, so TransStageID is sent with a null value.
     */
    public JSONObject Approveprocessjson() throws JSONException {

        // Fresh instances are created on every call, so approvers picked on an earlier OK press
        // are not carried into this request.
        jsonObject = new JSONObject();
        jsonArray = new JSONArray();

        try {
            // The timestamps are refreshed here so that ApprovalProcessDate, ApprovalProcessTime
            // and CreatedTtm match the moment the request is built, not when the screen opened.
            currentDate();
            currenttime();
            for (int i = 0; i < RecyclerAdapter.approverList.size(); i++) {

                check = RecyclerAdapter.approverList.get(i).getSelected();
                // Only ticked entries become rows. With approvers 7 and 9 ticked out of three, the
                // array holds two objects whose SendToStaffID values are 7 and 9.
                if (RecyclerAdapter.approverList.get(i).getSelected()) {

                    JSONObject jsonObj = new JSONObject();
                    String key = sharedpreferences.getString(FormKey, "");
                    // ApprovalProcessIDPK, StatusID, Status and RUStatus are fixed literals, the
                    // same in every row.
                    jsonObj.put("ApprovalProcessIDPK", "0");
                    jsonObj.put("ContractID", contractID);
                    jsonObj.put("LocalityID", localityID);
                    jsonObj.put("ModuleID", "11");
                    jsonObj.put("FormID", "135");
                    jsonObj.put("TransactionID", transactionID);
                    jsonObj.put("TransactionNo", transactionNo);
                    jsonObj.put("StatusID", "1");
                    jsonObj.put("Status", "false");
                    jsonObj.put("TransStageID", stageID);
                    jsonObj.put("SendFrmStaffID", userid);
                    jsonObj.put("SendToStaffID", RecyclerAdapter.approverList.get(i).getUserID());
                    jsonObj.put("HierarchyDetailsID", RecyclerAdapter.approverList.get(i).getHierarchyDetailsID());
                    jsonObj.put("RUStatus", "false");
                    jsonObj.put("ApprovalProcessDate", currentdate);
                    jsonObj.put("ApprovalProcessTime", currenttime);
                    jsonObj.put("XApprovalProcessID", "");
                    jsonObj.put("IsAttachment", "");
                    // remarks is the trimmed text read from the picker dialog just before this
                    // call, and the dialog has already rejected an empty value.
                    jsonObj.put("Remarks",remarks);
                    jsonObj.put("CreatedUserID", userid);
                    jsonObj.put("CreatedTtm", currenttime);

                    jsonArray.put(jsonObj);
                }
            }
            jsonObject.put("BDMApprovalRequest", jsonArray);
            Log.i("object", jsonObject.toString());
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
        return jsonObject;
    }


    /**
     * Posts the approval-request body. Only the exact response text "success", with no trimming,
     * counts as success. Any other body, even with a trailing newline, shows "Failed" and leaves
     * the user on this screen.
     */
    public void sendApprovalquest(String url,final String requestBody) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                            Log.i("Approve", response);
                            if (response.equals("success")) {
                                // The inbox clear is queued before the host activity finishes, so
                                // its answer arrives after this screen has gone.
                                inbox_Approval_Clear_json();
                                // The toast wording follows approvalType, which the last tapped
                                // button set.
                                if (approvalType.equals("A")) {
                                    Toast.makeText(context, "Approved successfully", Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(context, "Rejected successfully", Toast.LENGTH_LONG).show();
                                }

                                // The session preferences are written before startActivity so that
                                // the new screen reads them.
                                Intent intentRetuenInbox = new Intent(getActivity(), TaskInboxPPM.class);
                                manager.setPreferences(context, "Analysis", "PreventiveMaintenance");
                                manager.setPreferences(context, "0", userid);
                                startActivity(intentRetuenInbox);
                                // The host activity is finished, so Back from the inbox does not
                                // return to this work order.
                                getActivity().finish();
                            } else {
                                Toast.makeText(context, "Failed", Toast.LENGTH_LONG).show();
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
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
                    } else {
                        message = "Unknow Error";
                    }
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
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
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    return headers;
                }
            };
            MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This clears the inbox entry for this transaction. It is fire-and-forget: success is only
     * logged and no progress dialog is shown. It is sent once the approval or final call has
     * succeeded.
     */
    public JSONArray inbox_Approval_Clear_json() {
        JSONObject jsonObject_main = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonobj = new JSONObject();
        try {
            JSONObject jsonObj_main = new JSONObject();
            String Key = sharedpreferences.getString(FormKey, "");

            // The body is {"InboxClear":[{ContractID, LocalityID, FormID, TransactionID}]}, built
            // from the IDs stored by the details response.
            jsonobj.put("ContractID", contractID);
            jsonobj.put("LocalityID", localityID);
            jsonobj.put("FormID", "135");
            jsonobj.put("TransactionID", transactionID);

            jsonArray.put(jsonobj);
            jsonObject_main.put("InboxClear", jsonArray);
            Log.i("object", jsonObject_main.toString());
            // Any exception while building the body shows a toast and skips the request. The
            // returned array is the one put into the body.
            inboxApprovalquest(new ServiceURL().GetInboxApprovalClear_URL(), jsonObject_main.toString());
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
        return jsonArray;
    }

    /**
     * Unlike the other senders, this one has no progress dialog. Its error listener still shows a
     * toast through context.
     */
    public void inboxApprovalquest(String url,final String requestBody) {
        try {
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            // The response body is only logged, and nothing on screen depends on
                            // it.
                            Log.i("Approve", response);
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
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
                    } else {
                        message = "Unknow Error";
                    }
                    Toast.makeText(context, message, Toast.LENGTH_LONG).show();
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
                    Map<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    return headers;
                }
            };
            MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Converts ManHour, in minutes, to the largest whole unit. For example, 45 gives "45" Minutes,
     * 150 gives 150/60 = 2 Hours with the remainder dropped, and 1500 gives 25 hours, which
     * reaches 24 and becomes TimeUnit.MINUTES.toDays(1500) = 1 Day. ManHour must be "null" or a
     * decimal integer, because Integer.valueOf throws on anything else.
     */
    public void SlaDuration()
    {
        // A "null" ManHour leaves Sladuration and slaType unchanged, and setBindViewText then
        // shows a blank SLA.
        if(!manhour.equals("null"))
        {
            int manhour_w=Integer.valueOf(manhour);
            if(manhour_w<60){
                Sladuration=String.valueOf(Integer.valueOf(manhour));
                slaType = "Minutes";
            }
            else {
                int diff_minutes1 = manhour_w/60;
                // 24 hours equals 1440 minutes, so every value from 1440 up is reported in days.
                if (diff_minutes1 >= 24) {
                    // toDays also truncates, so 2879 minutes still gives 1 day.
                    long Days = TimeUnit.MINUTES.toDays(Integer.valueOf(manhour));
                    Sladuration = String.valueOf(Integer.valueOf((int) Days));
                    slaType = "Days";}
                else
                {
                    Sladuration=String.valueOf(Integer.valueOf(diff_minutes1));
                    slaType = "Hours";
                }
            }
        }
    }
    /**
     * WoDate must hold a date before its first space with at least two hyphens. Otherwise indexing
     * separated1 throws out of this method, past the JSONException catch in the caller. date_w is
     * the first three hyphen-separated parts rejoined with hyphens.
     */
    public void Split_date()
    {
        String[] separated = date.split(" ");
        String dating = separated[0];
        dating=dating.trim();
        String[] separated1 = dating.split("-");
        date_w = separated1[0] +"-"+separated1[1]+"-"+separated1[2];
        date_w=date_w.trim();

        // The check is against a single space, which is the field initialiser, and the text "null"
        // of a time the server has not set. Any other value must contain a space followed by a
        // time of the form HH:mm. setBindViewText reads supstarttime_w and supendtime_w only
        // when the matching time is not "null".
        if(!supstarttime.equals(" ") && !supstarttime.equals("null"))
            {startTime = supstarttime;
            // For a value such as "<date> 08:15:30", element 1 is "08:15:30". dating1 keeps that
            // full time for CulclateTime, and supstarttime_w becomes "08:15".
            String[] separated2 = startTime.split(" ");
             dating1 = separated2[1];
            dating1=dating1.trim();
            String[] separated3 = dating1.split(":");
             supstarttime_w = separated3[0] +":"+separated3[1];
            supstarttime_w=supstarttime_w.trim();}

        // Unlike the start time, supendtime itself is overwritten with its time part. For example,
        // "<date> 17:45:00" leaves supendtime as "17:45:00" and supendtime_w as "17:45". It stays
        // "null" when the server had none, which setBindViewText relies on.
        if(!supendtime.equals(" ") && !supendtime.equals("null"))
            {endTime = supendtime;
            String[] separated9 = endTime.split(" ");
             supendtime= separated9[1];
            supendtime=supendtime.trim();
            String[] separated31 = supendtime.split(":");
             supendtime_w = separated31[0] +":"+separated31[1];
            supendtime_w=supendtime_w.trim();}

        // The argument names are swapped compared with the parameter names: the end time goes in
        // as stimes and the start time as etime, which CulclateTime reads as the start.
        CulclateTime(supendtime,dating1);
    }

    /**
     * Both strings are parsed as HH:mm times on the same base day. For example, start 08:15 and
     * end 17:45 give 34200000 ms, which is 9 hours and 30 minutes, so differnt is "9.30" and
     * hourdiff is "9 hours and 30 minutes". Minutes are not zero-padded, so 9 hours 5 minutes
     * gives "9.5".
     */
    public void CulclateTime(String stimes,String etime)
    {

        try{
            // The pattern "HH" is the 0-23 hour field. Seconds
            // in the input are ignored after the mm field. The value in days is never used.
            SimpleDateFormat simpleDateformat = new SimpleDateFormat("HH:mm");
            // Formatting the current time is independent of both inputs and has no effect on the
            // result.
            String days = simpleDateformat.format(Calendar.getInstance().getTime());
            String dateString1 = etime;
            String dateString2 = stimes;
            // When either input is not a time, such as "null" or an empty dating1, parse throws.
            // The catch then leaves differnt and hourdiff as they were.
            Date date1 = simpleDateformat.parse(dateString1);
            Date date2 = simpleDateformat.parse(dateString2);
            // The span runs forward from the start (date1) to the end (date2); a shift that crosses
            // midnight adds a day: 23:00 to 01:00 gives 2 hours.
            long milliseconds = (date2.getTime() - date1.getTime() + 24 * 60 * 60 * 1000) % (24 * 60 * 60 * 1000);

            Log.v("Data1", ""+date1.getTime());
            Log.v("Data2", ""+date2.getTime());

            // Because the span is taken modulo one day, hours runs from 0 to 23 and mins from 0 to
            // 59.
            int hours = (int) (milliseconds / (1000 * 60 * 60));
            int mins = (int) (milliseconds / (1000*60)) % 60;

            differnt=hours+"."+mins;

            // With zero hours the text uses two spaces before "minutes". setBindViewText compares
            // against exactly "0  minutes", so equal start and end times show a blank used-hours
            // field.
            if(hours==0)
            {
                hourdiff=mins+"  minutes";
            }
            else if(mins==0)
            {
                hourdiff=hours+" hours";
            }
            else
            {hourdiff=hours+" hours and "+mins+" minutes";}
        }catch (Exception e)
        {
            Log.e("error"," ");
        }
    }


    /**
     * The final step requires non-empty remarks. The final call is sent only after that check
     * passes, and the inbox clear once the final call has answered.
     */
    public void finalApproval_showDialog() {
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.final_approvaldialog);

        TextView heading_add = (TextView) dialog.findViewById(R.id.tv_final);
        // The heading follows approvalType from the last tapped button, so the same layout serves
        // both final approve and final reject.
        if (approvalType.equals("A")) {
            heading_add.setText("Final Approve");
        } else {
            heading_add.setText("Final Reject");
        }
        Button btn_ok = (Button) dialog.findViewById(R.id.btn_dialog);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The remarks field is read on every OK press. An empty or all-whitespace entry
                // shows a toast and keeps the dialog open for another try.
                EditText remarks = (EditText) dialog.findViewById(R.id.remarks_app);
                HomeFragmentPPM.this.remarks = remarks.getText().toString().trim();
                if (HomeFragmentPPM.this.remarks.isEmpty()) {
                    Toast.makeText(context, " please give remarks!", Toast.LENGTH_SHORT).show();
                } else {
                    // The final call is queued before the dialog closes, and its progress dialog
                    // appears in place of this one.
                    FinalApprovalMobile();
                    dialog.dismiss();
                }
            }
        });
        // Cancel sends nothing. approvalType and appRejStr stay set, so the next button tap
        // overwrites them.
        Button btn_cancel = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Builds {"final":[{Ttype, FrmID, TransactionID, TransactionNo, HierarchyDetailsIDPK,
     * AppRejStr}]} and hands it to the private two-argument overload, which does the network work.
     * Ttype comes from the "Ttype" preference, with "" when it is absent.
     */
    public JSONArray FinalApprovalMobile() {

        JSONObject jsonObject_main = new JSONObject();
        JSONArray jsonArray = new JSONArray();

        JSONObject jsonObjct = new JSONObject();
        try {
            String Key = sharedpreferences.getString(FormKey, "");
            jsonObjct.put("Ttype", sharedpreferences.getString("Ttype", ""));
            jsonObjct.put("FrmID", "135");
            jsonObjct.put("TransactionID", transactionID);
            jsonObjct.put("TransactionNo", transactionNo);
            jsonObjct.put("HierarchyDetailsIDPK", "0");
            jsonObjct.put("AppRejStr", appRejStr);

            jsonArray.put(jsonObjct);
            jsonObject_main.put("final", jsonArray);
            Log.i("object", jsonObject_main.toString());

            FinalApprovalMobile(new ServiceURL().GetFinalApprovalMobile_URL(), jsonObject_main.toString());
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_LONG).show();
        }
        return jsonArray;
    }

    /**
     * Refilled from the "SessionType" preference each time the final request is sent.
     */
    String session_type = "";

    /**
     * Posts the final-step body and reads its "final" array to decide the outcome toast before
     * navigating back to the inbox.
     */
    private void FinalApprovalMobile(String url, final String requestBody) {
        final ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();

        session_type = sharedpreferences.getString("SessionType", "");

        StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                // An empty or whitespace-only answer is reported as "Failed", and the user stays
                // on this screen.
                if (response.trim().equals("") || response.trim().isEmpty()) {
                    Toast.makeText(context, "Failed", Toast.LENGTH_LONG).show();
                } else {
                    Log.i("userid", response);
                    try {
                        // getLists is replaced here as well, although this response carries no
                        // approver rows.
                        getLists = new ArrayList<>();
                        JSONArray jsonarray = new JSONObject(response).getJSONArray("final");
                        int m = jsonarray.length();
                        if (m > 0) {
                            // Only a one-row answer is acted on. With two or more rows the
                            // progress dialog closes and nothing else happens: no toast, no inbox
                            // clear and no navigation.
                            if (m == 1) {
                                for (int i = 0; i < m; i++) {
                                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                                    // The inbox clear is sent before the outcome text is checked,
                                    // so it goes out for either result.
                                    inbox_Approval_Clear_json();
                                    // The value is read from the empty-string key. Exactly "PPM
                                    // Approval Completed" gives the approve toast, and any other
                                    // text gives "Reject success". Both branches then navigate the
                                    // same way.
                                    if (jsonobject.getString("").equals("PPM Approval Completed")) {

                                        Toast.makeText(context, "Approve success", Toast.LENGTH_LONG).show();

                                        Intent intentRetuenInbox = new Intent(getActivity(), TaskInboxPPM.class);
                                        manager.setPreferences(context, "Analysis", "PreventiveMaintenance");
                                        manager.setPreferences(context, "0", userid);
                                        startActivity(intentRetuenInbox);
                                        // Finishing the host activity removes this work order from
                                        // the back stack after the final step.
                                        getActivity().finish();
                                    } else {
                                        Toast.makeText(context, "Reject success", Toast.LENGTH_LONG).show();

                                        Intent intentRetuenInbox = new Intent(getActivity(), TaskInboxPPM.class);
                                        manager.setPreferences(context, "Analysis", "PreventiveMaintenance");
                                        manager.setPreferences(context, "0", userid);
                                        startActivity(intentRetuenInbox);
                                        getActivity().finish();
                                    }
                                }
                            }
                        } else {
                            Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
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
                } else {
                    message = "Unknow Error";
                }
                Toast.makeText(context, message, Toast.LENGTH_LONG).show();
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
                Map<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(stringRequest);

    }

    /**
     * Computes whole days from WoDate to WoCompletedDate by parsing both with the pattern
     * dd-MM-yyy. A three-letter year pattern still reads a four-digit year when parsing, and text
     * after the year is ignored. For example, a completion three calendar days after the work
     * order date, both at midnight, gives 3.
     */
    public void DuedaysView()
    {
        String dueda=workrdercompleted;
        SimpleDateFormat myFormat = new SimpleDateFormat("dd-MM-yyy");
        String inputString1 = date;
        String inputString2 = dueda;
        try {
            // A completion date of "null" or any text that does not fit the pattern throws
            // ParseException here. The catch then leaves duedays at its previous value, which is 0
            // on first load.
            Date date1 = myFormat.parse(inputString1);
            Date date2 = myFormat.parse(inputString2);
            long diff = date2.getTime() - date1.getTime();
            // Integer division truncates toward zero, so a partial day is dropped and a completion
            // before the work order date gives a negative count.
            duedays=diff / (24 * 60 * 60 * 1000);
            // This goes to standard output, not the Android log, and it has no effect on the
            // screen.
            System.out.print(duedays + " days, ");
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    //setBindViewText

    public void setBindViewText()
    {
        if (workrder.equals("null")) {
            tv_wono_ppmhome.setText("");
        } else {
            tv_wono_ppmhome.setText(workrder);
        }

        if (contractname.equals("null")) {
            tv_contract_ppmhome.setText("");
        } else {
            tv_contract_ppmhome.setText(contractname);
        }

        if (localityname.equals("null")) {
            tv_location_ppmhome.setText("");
        } else {
            tv_location_ppmhome.setText(localityname);
        }

        if (buildingname.equals("null")) {
            tv_building_ppmhome.setText("");
        } else {
            tv_building_ppmhome.setText(buildingname);
        }

        if (floorname.equals("null")) {
            tv_floor_ppmhome.setText("");
        } else {
            tv_floor_ppmhome.setText(floorname);
        }

        if (spotname.equals("null")) {
            tv_spot_ppmhome.setText("");
        } else {
            tv_spot_ppmhome.setText(spotname);
        }

        if (divisionname.equals("null")) {
            tv_division_ppmhome.setText("");
        } else {
            tv_division_ppmhome.setText(divisionname);
        }

        if (disciplinename.equals("null")) {
            tv_discipline_ppmhome.setText("");
        } else {
            tv_discipline_ppmhome.setText(disciplinename);
        }

        if (frequencyname.equals("null")) {
            tv_frequency_ppmhome.setText("");
        } else {
            tv_frequency_ppmhome.setText(frequencyname);
        }

        if (priorityname.equals("null")) {
            tv_priority_ppmhome.setText("");
        } else {
            tv_priority_ppmhome.setText(priorityname);
        }

        if (equipmentRefNo.equals("null")) {
            tv_eqiprefno_ppmhome.setText("");
        } else {
            tv_eqiprefno_ppmhome.setText(equipmentRefNo);
        }

        // SlaDuration has set Sladuration to a decimal integer unless ManHour is "null".
        if (manhour.equals("null")) {
            tv_sladuration_ppmhome.setText("");
        } else {
            String slaname = String.valueOf(Integer.valueOf(Sladuration));
            tv_sladuration_ppmhome.setText(slaname+" "+slaType);
        }

        if (asserttagno.equals("null")) {
            tv_tagno_ppmhome.setText("");
        } else {
            tv_tagno_ppmhome.setText(asserttagno);
        }

        if (equipmentname.equals("null")) {
            tv_assetname_ppmhome.setText("");
        } else {
            tv_assetname_ppmhome.setText(equipmentname);
        }
        // date_w is built by Split_date from the date part, so this reads the reformatted work
        // order date, not the raw WoDate.
        if (date_w.equals("null")) {
            tv_wodate_ppmhome.setText("");
        } else {
            tv_wodate_ppmhome.setText(date_w);
        }

        // A due count of 0 shows blank, and so does a failed parse. Otherwise the unit is always
        // singular: 3 gives "3 day".
        if(duedays==0)
        {
            tv_duedate_ppmhome.setText("");
        }
        else{
            tv_duedate_ppmhome.setText(String.valueOf(duedays+" day"));
        }

        if (msrno.equals("null")) {
            tv_msrno_ppmhome.setText("");
        } else {
            tv_msrno_ppmhome.setText(msrno);
        }
        // Comparing with "00:00" hides a midnight placeholder time. A time the server has not set
        // ("null") shows blank, and so do the used hours, which then cannot be worked out.
        if (supstarttime.equals("null") || supstarttime_w.equals("00:00")) {
            tv_spvisorstarttime_ppmhome.setText("");
        } else {
            tv_spvisorstarttime_ppmhome.setText(supstarttime_w);
        }

        // supendtime here holds only the time part that Split_date wrote back, or "null", and the
        // order of the two checks protects a null supendtime_w in the same way.
        if (supendtime.equals("null") || supendtime_w.equals("00:00")) {
            tv_spvisorendtime_ppmhome.setText("");
        } else {
            tv_spvisorendtime_ppmhome.setText(supendtime_w);
        }
        if (supname.equals("null")) {
            tv_supervisorname_ppmhome.setText("");
        } else {
            tv_supervisorname_ppmhome.setText(supname);
        }
        if (supremarks.equals("null")) {
            tv_supervisorremark_ppmhome.setText("");
        } else {
            tv_supervisorremark_ppmhome.setText(supremarks);
        }
        // Either missing time short-circuits before hourdiff is read, so hourdiff is used only
        // when both times were present and parsed.
        if (supstarttime.equals("null") || supendtime.equals("null") || hourdiff.equals("0  minutes")) {
            tv_supervisoruthours_ppmhome.setText("");
        } else {
            tv_supervisoruthours_ppmhome.setText(hourdiff);
        }
        if (approvalremarks.equals("null")) {
            tv_supervisorapproval_ppmhome.setText("");
        } else {
            tv_supervisorapproval_ppmhome.setText(approvalremarks);
        }

    }
//Dilaog box
    public class dialog {
        /**
         * Builds the approver picker over getLists. Tick state is read back from
         * RecyclerAdapter.approverList when OK is pressed, not from getLists.
         */
        public void showDialog() {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.approvaldialog);
            mList = (RecyclerView) dialog.findViewById(R.id.recyclerview);
            mList.setLayoutManager(new LinearLayoutManager(getActivity()));
            RelativeLayout relativeLayout = (RelativeLayout) dialog.findViewById(R.id.a);
            // The adapter receives this dialog object as well as the list and the activity.
            RecyclerAdapter mAdapter = new RecyclerAdapter(getLists, getActivity(), this);
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mList.setLayoutManager(mLayoutManager);
            mList.setItemAnimator(new DefaultItemAnimator());
            mList.setAdapter(mAdapter);

            // These two TextViews in the dialog layout serve as string builders for the
            // comma-joined IDs of the ticked approvers.
            final TextView tv_userID = (TextView) dialog.findViewById(R.id.userid);
            final TextView tv_hierarchyDetID = (TextView) dialog.findViewById(R.id.hierarchyDetid);
            Button btn_ok = (Button) dialog.findViewById(R.id.btn_dialog);
            btn_ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EditText remarks = (EditText) dialog.findViewById(R.id.remarks_app);
                    HomeFragmentPPM.this.remarks = remarks.getText().toString().trim();

                    // Both builders are cleared on every OK press, so a second press after a
                    // rejected first attempt does not append the IDs twice.
                    tv_userID.setText("");
                    tv_hierarchyDetID.setText("");
                    for (int i = 0; i < RecyclerAdapter.approverList.size(); i++) {
                        check = RecyclerAdapter.approverList.get(i).getSelected();
                        if (RecyclerAdapter.approverList.get(i).getSelected()) {
                            // The first ticked approver is added without a comma and each later
                            // one with a leading comma. For example, ticking users 7 and 9 gives
                            // "7,9", and their hierarchy detail IDs are joined the same way.
                            if(tv_userID.getText().toString().length()==0)
                            {
                                tv_userID.setText(tv_userID.getText() + RecyclerAdapter.approverList.get(i).getUserID());
                                tv_hierarchyDetID.setText(tv_hierarchyDetID.getText() + RecyclerAdapter.approverList.get(i).getHierarchyDetailsID());
                            }else
                            {
                                tv_userID.setText(tv_userID.getText() + "," + RecyclerAdapter.approverList.get(i).getUserID());
                                tv_hierarchyDetID.setText(tv_hierarchyDetID.getText() + "," + RecyclerAdapter.approverList.get(i).getHierarchyDetailsID());
                            }
                            user_id = tv_userID.getText().toString();
                            hierarchyDetails_ID = tv_hierarchyDetID.getText().toString();
                        }
                    }
                    // No ticked approver, or empty remarks, shows a toast and keeps the dialog
                    // open. The approver check runs first, so it is the one reported when both are
                    // missing.
                    if (tv_userID.getText().toString().trim().length() == 0) {
                        Toast.makeText(context, "  Select UserName!", Toast.LENGTH_SHORT).show();
                    } else if (HomeFragmentPPM.this.remarks.isEmpty()) {
                        Toast.makeText(context, " please give remarks!", Toast.LENGTH_SHORT).show();
                    } else {
                        // The inbox clear is sent once the approval request has succeeded. The
                        // request payload is also saved to a file before it is sent.
                        try {
                            JSONObject jsonobject = Approveprocessjson();
                            Log.i("object", jsonobject.toString());
                            String myJsonData = jsonobject.toString();
                            writeToFile(myJsonData);
                            String url = new ServiceURL().GetSendApprovalRequest_URL();
                            sendApprovalquest(url, jsonobject.toString());
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The dialog closes once the request is queued, whatever the server later
                        // answers. A "Failed" answer leaves the user on the details screen.
                        dialog.dismiss();
                    }
                }
            });
            Button btn_cancel = (Button) dialog.findViewById(R.id.btn_dialog_cancel);
            btn_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

    /**
     * The file goes to a folder in the app's private files and is named after the work order number,
     * so sending the same work order again overwrites its earlier file.
     */
    private void writeToFile(String data) {
        // The folder sits under the app's internal files directory. mkdirs does nothing when the
        // folder already exists.
        File myDirectory = new File(context.getFilesDir()
                + File.separator + "Xceed_recko");
        myDirectory.mkdirs();
        // Getting a file within the dir.
        File noteFile = new File(myDirectory, workrder + " Approvejson.txt");
        try {
            // Comparing canonical paths refuses any work order number whose path separators or
            // ".." parts would place the file outside the folder. In that case an error is logged
            // and nothing is written.
            if (!noteFile.getCanonicalPath().startsWith(myDirectory.getCanonicalPath() + File.separator)) {
                Log.e("Exception", "File write failed: invalid file name " + workrder);
                return;
            }
            // createNewFile leaves an existing file in place, and opening a FileOutputStream on it
            // truncates it, so only the latest payload remains.
            noteFile.createNewFile();
            FileOutputStream fileOut = new FileOutputStream(noteFile);
            // The writer uses the platform default charset, which is UTF-8 on Android. Closing the
            // writer also flushes and closes the underlying stream.
            OutputStreamWriter outputWriter = new OutputStreamWriter(fileOut);
            outputWriter.append(data);
            outputWriter.close();
            fileOut.flush();
            fileOut.close();
        } catch (IOException e) {
            // A failed write is only logged, and the approval request is still sent afterward.
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }



    /**
     * Android's Fragment declares no onBackPressed, so this method overrides nothing, and its body
     * is empty.
     */
    public void onBackPressed() {

    }


}
