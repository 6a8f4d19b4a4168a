/*
 * Fetches a list of entries for the logged-in user from a web service and shows it in a
 * RecyclerView. onCreateView reads two session values through SessionManager (keys "Analysis" and
 * "0") and prepares rc_closecount. When both values are non-null, it calls GetCloseRegCount, which
 * picks a code from the "Analysis" text, writes that code to the "mypref" SharedPreferences under
 * FormKey, and starts one of two Volley GET requests. Each request shows a blocking progress
 * dialog, parses a JSON array into CloseRegList items, and installs a new CloseRegAdapter. Request
 * errors are only logged.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.GetSetAdapter.CloseRegAdapter;
import com.zenvotor.xceednext.dashboard.GetSetList.CloseRegList;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CloseRegFragment extends Fragment  {

    /**
     * context and activity are the same host activity, stored in onCreate, and are used later for
     * toasts, dialogs and the request queue.
     */
    public Context context;
    Activity activity;
    /**
     * manager is created in onCreate, so onCreateView, which the lifecycle runs after it, can read
     * the session values from it.
     */
    SessionManager manager;

    TextView tv_test;
    /**
     * SHOWCOUNT receives the text stored under the session key "Analysis", and that text decides
     * which request GetCloseRegCount starts.
     */
    String SHOWCOUNT="";
    String userid="";
    String TaskDetailMsg="";
    String NEWCodeValue="";

    SharedPreferences sharedpreferences;
    /**
     * mypreference names the private preferences file, and FormKey is the entry where
     * GetCloseRegCount records the code of the request it starts.
     */
    public static final String mypreference = "mypref";
    public static final String FormKey = "FormKey";

    /**
     * This editor is created in onCreateView, but each branch of GetCloseRegCount opens its own
     * local editor instead.
     */
    SharedPreferences.Editor editor;
    /**
     * The response handlers build their own local lists, so each response produces a fresh list
     * rather than adding to earlier results.
     */
    ArrayList<CloseRegList> closeRegLists = new ArrayList<>();
    private CloseRegAdapter closeRegAdapter;
    RecyclerView rc_closecount;
    RecyclerView.LayoutManager mLayoutManager;

    public CloseRegFragment()
    {

    }


    //  Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        activity = getActivity();
        manager=new SessionManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_close_reg, container, false);

        // getActivity() is non-null here because views are created only while the fragment is
        // attached.
        sharedpreferences = getActivity().getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();

        SHOWCOUNT=manager.getPreferences(context,"Analysis");
        // The session value stored under key "0" is used as the user id in both request URLs.
        userid = manager.getPreferences(context, "0");


        rc_closecount=view.findViewById(R.id.rc_closecount);

        //--- Layout Manager
        mLayoutManager = new LinearLayoutManager(getContext());
        // The layout manager is set before any adapter exists, so the list can render as soon as
        // an asynchronous response installs one.
        rc_closecount.setLayoutManager(mLayoutManager);
        rc_closecount.setItemAnimator(new DefaultItemAnimator());

        // Only null is rejected. An empty SHOWCOUNT still reaches GetCloseRegCount, matches none
        // of its substrings, and so starts no request and shows no toast.
        if (SHOWCOUNT !=null && userid !=null) {
            GetCloseRegCount(SHOWCOUNT,view);
        }
        else
        {
            Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
        }

        return view;
    }

    /**
     * The branches test substrings in a fixed order, and the first match wins. For example,
     * "ExecutionWithMat" stores "437" and calls GetCloseCountDetails(view, "437", userid).
     * "ExecutionWithOutMat" does not contain "ExecutionWithMat", so it reaches its own branch and
     * uses "438". Text matching none of the branches does nothing.
     */
    private void GetCloseRegCount(String SHOWCOUNTdata,View view)
    {

        if (SHOWCOUNTdata.contains("AnalysisWithMat")) {

            SharedPreferences.Editor editor = sharedpreferences.edit();
            // commit() writes synchronously, unlike apply(), so FormKey already holds the code
            // before the request is queued.
            editor.putString(FormKey, "435");
            editor.commit();

            GetCloseCountDetails(view,"435",userid);
        }
        else if (SHOWCOUNTdata.contains("AnalysisWithOutMat")) {

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(FormKey, "436");
            editor.commit();
            GetCloseCountDetails(view,"436",userid);
        }
        else if (SHOWCOUNTdata.contains("ExecutionWithMat")) {

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(FormKey, "437");
            editor.commit();
            GetCloseCountDetails(view,"437",userid);
        }
        else if (SHOWCOUNTdata.contains("ExecutionWithOutMat")) {

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(FormKey, "438");
            editor.commit();
            GetCloseCountDetails(view,"438",userid);
        }
        else if (SHOWCOUNTdata.contains("HelpdeskEntry")) {

            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(FormKey, "453");
            editor.commit();
            GetCloseCountDetails(view,"453",userid);
        }
        else  if (SHOWCOUNTdata.contains("PreventiveMaintenance"))
        {
            // This branch keeps its code in NEWCodeValue as well as in FormKey. The PPM request
            // that follows builds its URL from userid alone and does not take the code.
            NEWCodeValue=" 135";
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putString(FormKey, NEWCodeValue);
            editor.commit();
            GetCloseCountDetailsPPM(view);
        }
    }

    /**
     * Requests the list for one user and code. The service must return a JSON object whose
     * "SENTREJECT" array holds entries with Message, ComplaintIDPK and SendToFirstName.
     */
    private void GetCloseCountDetails(final View view,String FormID,String Userlogin) {

        // The dialog cannot be cancelled, so the user waits until one of the two listeners below
        // dismisses it.
        final ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please wait....");
        pDialog.show();

        ServiceURL surl = new ServiceURL();
        String DefaultURL = surl.GetSENTREJECTDetails_URL(Userlogin,FormID);

        // Volley calls these listeners on the main thread, which is why they can update views and
        // show toasts directly.
        StringRequest postRequest = new StringRequest(Request.Method.GET, DefaultURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {

                        if (pDialog.isShowing())
                            pDialog.dismiss();

                        // Both checks reject the same responses, so a reply of only whitespace
                        // counts as empty and leads to "No record to display".
                        if (!response.trim().equals("") && !response.trim().isEmpty())
                        {
                            Log.i("userid", response);

                            try {

                                // This local list shadows the field, and each response replaces
                                // the shown list with a new adapter instead of appending to it.
                                ArrayList<CloseRegList> closeRegLists = new ArrayList<>();

                                JSONObject jsonRootObject = new JSONObject(response);

                                //Get the instance of JSONArray that contains JSONObjects
                                JSONArray jsonArray = jsonRootObject.getJSONArray("SENTREJECT");

                                int lengthJsonArr = jsonArray.length();

                                // An empty "SENTREJECT" array falls through to the toast below,
                                // and no adapter is set.
                                if (lengthJsonArr > 0) {
                                    for (int i = 0; i < lengthJsonArr; i++) {
                                        //Get the instance of JSONObject that contains messages in the array
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        //Fetch the value from jsonobject

                                        String TaskDetailMsg = jsonObject.getString("Message");
                                        // getString throws JSONException if any entry lacks one of
                                        // these keys, which aborts the whole parse and leaves the
                                        // list unchanged.
                                        String TaskDetailCodePK =jsonObject.getString("ComplaintIDPK");
                                        String TaskDetailSendtoFname =jsonObject.getString("SendToFirstName");

                                        //Add message in list
                                        CloseRegList closeRegList = new CloseRegList();
                                        closeRegList.setTaskMessage(TaskDetailMsg);
                                        closeRegList.setTaskComplaintIDPK(TaskDetailCodePK);
                                        closeRegList.setSendToFirstName(TaskDetailSendtoFname);
                                        closeRegLists.add(closeRegList);
                                    }

                                    if (closeRegLists.size() > 0) {

                                        CloseRegAdapter closeRegAdapter = new CloseRegAdapter(getContext(), closeRegLists, activity);
                                        // The RecyclerView is looked up again from the view
                                        // captured by the request, and its layout manager and
                                        // animator are set once more before the adapter is
                                        // attached.
                                        RecyclerView rc_closecount = (RecyclerView)view.findViewById(R.id.rc_closecount);
                                        rc_closecount.setLayoutManager(new LinearLayoutManager(getContext()));
                                        rc_closecount.setItemAnimator(new DefaultItemAnimator());
                                        rc_closecount.setAdapter(closeRegAdapter);
                                    } else {
                                        Toast.makeText(getContext(), "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                    }

                                }
                                else
                                {
                                    Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                // A malformed body or a missing key ends up here. The dialog is
                                // already dismissed, and nothing is shown to the user beyond the
                                // printed stack trace.
                                e.printStackTrace();
                            }
                        }
                        else
                        {
                            Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
                        }

                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the dialog is closed and the error is logged, with no toast,
                        // so the list stays empty.
                        pDialog.dismiss();
                        Log.i("Volley", error.toString());
                    }

                }) {

                    // The Accept header asks the service to answer in JSON, which the parser above
                    // expects.
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("Accept", "application/json");
                        return headers;
                    }
                };


        // The request goes through the app's one shared queue.
        RequestQueue requestQueue = MyVolleySingleton.getMyVolleySingletonInstance(activity).getrequestQueue();
        // Each attempt may wait up to 60000 ms, with Volley's default retry count and backoff
        // multiplier.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        // Queuing the request starts it asynchronously, and the method returns at once while the
        // dialog stays up.
        requestQueue.add(postRequest);


    }


    //--- closedata for PPM ----//

    private void GetCloseCountDetailsPPM(final View view) {

        // Runs the same flow as GetCloseCountDetails for the PreventiveMaintenance case, with its
        // own URL, array name and fields.
        final ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please wait....");
        pDialog.show();

        ServiceURL surl = new ServiceURL();
        // Only userid goes into this URL, and the code stored under FormKey is not sent.
        String DefaultURL = surl.GetSENTREJECTPPMDetails_URL(userid);

        StringRequest postRequest =new StringRequest(Request.Method.GET, DefaultURL,
                new Response.Listener<String>()  {
                    @Override
                    public void onResponse(String response) {
                        if (pDialog.isShowing())
                            pDialog.dismiss();

                        if (!response.trim().equals("") && !response.trim().isEmpty()) {
                            Log.i("userid", response);

                            try {

                                ArrayList<CloseRegList> closeRegLists = new ArrayList<>();

                                JSONObject jsonRootObject = new JSONObject(response);

                                //Get the instance of JSONArray that contains JSONObjects
                                JSONArray jsonArray = jsonRootObject.getJSONArray("SENTREJECTPPM");

                                int lengthJsonArr = jsonArray.length();

                                if (lengthJsonArr > 0) {
                                    for (int i = 0; i < lengthJsonArr; i++) {
                                        //Get the instance of JSONObject that contains messages in the array
                                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                                        //Fetch the value from jsonobject

                                        String TaskDetailMsg = jsonObject.getString("Message");
                                        // TransactionID is stored through setTaskComplaintIDPK,
                                        // and no first name is set for these entries.
                                        String TaskDetailCodePK =jsonObject.getString("TransactionID");

                                        //Add message in list
                                        CloseRegList closeRegList = new CloseRegList();
                                        closeRegList.setTaskMessage(TaskDetailMsg);
                                        closeRegList.setTaskComplaintIDPK(TaskDetailCodePK);
                                        closeRegLists.add(closeRegList);
                                    }

                                    if (closeRegLists.size() > 0) {

                                        // A new adapter replaces any earlier one, exactly as in
                                        // GetCloseCountDetails.
                                        CloseRegAdapter closeRegAdapter = new CloseRegAdapter(getContext(), closeRegLists, activity);
                                        RecyclerView rc_closecount = (RecyclerView)view.findViewById(R.id.rc_closecount);
                                        rc_closecount.setLayoutManager(new LinearLayoutManager(getContext()));
                                        rc_closecount.setItemAnimator(new DefaultItemAnimator());
                                        rc_closecount.setAdapter(closeRegAdapter);
                                    } else {
                                        Toast.makeText(getContext(), "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                    }

                                }
                                else
                                    {
                                    Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
                                // A parse failure leaves the list as it was and shows nothing to
                                // the user.
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is only logged and no toast appears.
                        pDialog.dismiss();
                        Log.i("Volley", error.toString());
                    }

                })

                {

            // Asks for a JSON reply, the same as the other request.
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };


        RequestQueue requestQueue = MyVolleySingleton.getMyVolleySingletonInstance(activity).getrequestQueue();
        // Uses the same 60000 ms per-attempt timeout and default retry settings as the other
        // request.
        postRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

        requestQueue.add(postRequest);


    }


}
