/*
 * Loads the signed-in user's inbox for one form type and shows it in a RecyclerView. onCreate
 * captures the host activity and builds the SessionManager, which onCreateView then reads for the
 * analysis label and the user id. The label becomes a form code, and only a non-empty code
 * triggers GetOpenCountDetails. That method issues a Volley GET behind a blocking progress dialog
 * and, on reply, parses the INBOX array into OpenCountList rows for OpenCountAdapter, or shows a
 * toast when there is nothing to list.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.GetSetAdapter.OpenCountAdapter;
import com.zenvotor.xceednext.dashboard.GetSetList.OpenCountList;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the items pending the user's approval for one form type (the Approvals tab of TaskInbox).
 * The form type comes from the "Analysis" session preference, mapped as in CloseRegFragment, which
 * also stores it under FormKey.
 */
public class OpenFragment extends Fragment {

    public Context context;
    Activity activity;
    SessionManager manager;
    String SHOWCOUNT = "";
    String userid = "";
    /**
     * Starts empty, which is the value the check before the request treats as no match.
     */
    String FormCode = "";
    RecyclerView rc_opencount;

    public OpenFragment()
    {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so manager exists by the time the preferences are read there.
        context = getActivity();
        activity = getActivity();
        manager = new SessionManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_open, container, false);

        SHOWCOUNT = manager.getPreferences(context, "Analysis");
        // Read under the "0" key, the same key OpenFragmentPPM reads as the user id.
        userid = manager.getPreferences(context, "0");

        rc_opencount = (RecyclerView) view.findViewById(R.id.rc_opencount);
        // A RecyclerView lays out nothing without a layout manager; the adapter itself is attached
        // only once the reply arrives.
        rc_opencount.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_opencount.setItemAnimator(new DefaultItemAnimator());

        // Same label-to-form mapping as CloseRegFragment: first substring match wins, and a label
        // that matches nothing sends no request.
        if (SHOWCOUNT.contains("AnalysisWithMat")) {
            // For example, a label containing "HelpdeskEntry" fails the first four tests and ends
            // with code "453".
            FormCode = "435";
        } else if (SHOWCOUNT.contains("AnalysisWithOutMat")) {
            FormCode = "436";
        } else if (SHOWCOUNT.contains("ExecutionWithMat")) {
            FormCode = "437";
        } else if (SHOWCOUNT.contains("ExecutionWithOutMat")) {
            FormCode = "438";
        } else if (SHOWCOUNT.contains("HelpdeskEntry")) {
            FormCode = "453";
        }
        if (!FormCode.equals("")) {
            GetOpenCountDetails(FormCode, userid);
        }
        return view;
    }

    /**
     * Fetches the INBOX list for one user and form code, then binds it to rc_opencount.
     */
    private void GetOpenCountDetails(String FormID, String Userlogin) {

        final ProgressDialog pDialog = new ProgressDialog(activity);
        // Not cancelable, so the screen stays blocked until the success or error listener
        // dismisses it.
        pDialog.setCancelable(false);
        pDialog.setMessage("Please wait....");
        pDialog.show();

        ServiceURL surl = new ServiceURL();
        String DefaultURL = surl.GetINBOXData_URL(Userlogin, FormID);

        StringRequest getRequest = new StringRequest(Request.Method.GET, DefaultURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (pDialog.isShowing())
                            pDialog.dismiss();

                        // A blank or whitespace-only body counts as no data.
                        if (!response.trim().isEmpty()) {
                            Log.i("userid", response);
                            try {
                                ArrayList<OpenCountList> openCountLists = new ArrayList<>();
                                // A reply that is not a JSON object, or has no INBOX array, throws
                                // JSONException, which is only printed: no adapter is set and no
                                // toast is shown.
                                JSONArray jsonArray = new JSONObject(response).getJSONArray("INBOX");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    OpenCountList openCountList = new OpenCountList();
                                    // getString throws on any missing field, so one bad entry
                                    // drops the whole list, not just that row.
                                    openCountList.setTaskMessage(jsonObject.getString("Message"));
                                    openCountList.setTaskComplaintIDPK(jsonObject.getString("ComplaintIDPK"));
                                    openCountList.setSendFrmFistName(jsonObject.getString("SendFrmFistName"));
                                    openCountLists.add(openCountList);
                                }

                                // An INBOX array that parsed but was empty ends here with a toast.
                                if (openCountLists.size() > 0) {
                                    OpenCountAdapter openCountAdapter = new OpenCountAdapter(getContext(), openCountLists, activity);
                                    rc_opencount.setAdapter(openCountAdapter);
                                } else {
                                    Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                }
                            } catch (JSONException e) {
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
                        // Failures are only logged; the user sees the dialog close and the list
                        // stay empty.
                        pDialog.dismiss();
                        Log.i("Volley", error.toString());
                    }
                }) {

            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        // Queued on the shared request queue; the listeners run later on the main thread, after
        // onCreateView has returned the view.
        MyVolleySingleton.getMyVolleySingletonInstance(activity).addRequestQueue(getRequest);
    }
}
