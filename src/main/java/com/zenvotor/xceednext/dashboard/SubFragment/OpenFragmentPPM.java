/*
 * Template for the PPM inbox tabs. onCreateView reads the user id, prepares the RecyclerView and
 * calls GetOpenCountDetailsPPM, which fetches url() with a Volley GET behind a progress dialog and
 * hands the parsed reply to bind(). CloseRegFragmentPPM overrides only url() and bind(), so it
 * shares the dialog, request, headers, empty-reply toast and error handling defined here. When
 * bind() reports that no rows were bound, the caller shows the no-records toast.
 */
package com.zenvotor.xceednext.dashboard.SubFragment;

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
import com.zenvotor.xceednext.dashboard.GetSetAdapter.OpenCountAdapterPPM;
import com.zenvotor.xceednext.dashboard.GetSetList.OpenCountList;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Approvals tab of TaskInboxPPM: the PPM work orders waiting for the signed-in user (form 135),
 * shown with OpenCountAdapterPPM; a row opens the work order with the approve buttons.
 */
public class OpenFragmentPPM extends Fragment {

    public Context context;
    Activity activity;
    SessionManager manager;
    /**
     * Set in onCreateView before the request because url() reads it; a subclass builds its address
     * from the same field.
     */
    String userid = "";

    public OpenFragmentPPM() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Captured here because bind() passes activity to the row adapters and the request uses
        // context; both are the same host activity.
        context = getActivity();
        activity = getActivity();
        manager = new SessionManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Both tabs inflate fragment_close_reg and use its rc_closecount list.
        View view = inflater.inflate(R.layout.fragment_close_reg, container, false);

        // The "0" key holds the user id, written by the task menu's tile.
        userid = manager.getPreferences(context, "0");

        RecyclerView rc_opencount = (RecyclerView) view.findViewById(R.id.rc_closecount);
        rc_opencount.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_opencount.setItemAnimator(new DefaultItemAnimator());

        // A null id sends no request and shows the empty toast at once.
        if (userid != null) {
            GetOpenCountDetailsPPM(view);
        } else {
            Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    private void GetOpenCountDetailsPPM(final View view) {

        // Not cancelable; both listeners dismiss it, the success listener only if it is still
        // showing.
        final ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please wait....");
        pDialog.show();

        String DefaultURL = url();

        StringRequest postRequest = new StringRequest(Request.Method.GET, DefaultURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (pDialog.isShowing())
                            pDialog.dismiss();

                        if (!response.trim().isEmpty()) {
                            Log.i("userid", response);
                            try {
                                // Looked up again from the inflated view captured by the listener,
                                // rather than kept in a field.
                                RecyclerView rc_opencount = (RecyclerView) view.findViewById(R.id.rc_closecount);
                                // bind() throws JSONException on a missing array or field, which
                                // is caught below and only printed, with no toast; a reply of
                                // {"INBOXPPM":[]} binds nothing and returns false, which gives the
                                // no-records toast.
                                if (!bind(rc_opencount, new JSONObject(response))) {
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
                        // Network and server errors are only logged; the list stays empty.
                        pDialog.dismiss();
                        Log.i("Volley", error.toString());
                    }
                }) {

            // Asks the server for JSON; the reply is still read as a plain string and parsed in
            // bind().
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };

        // The listeners run later on the main thread, after onCreateView has already returned.
        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(postRequest);
    }

    /** The list's address: the work orders waiting for this user. */
    String url() {
        return new ServiceURL().GetINBOXDataPPM_URL(userid);
    }

    /** Binds the reply's rows to the list; false when there are none. */
    boolean bind(RecyclerView list, JSONObject reply) throws JSONException {
        ArrayList<OpenCountList> openCountLists = new ArrayList<>();

        // Key of the Approvals reply; CloseRegFragmentPPM reads SENTREJECTPPM instead.
        JSONArray jsonArray = reply.getJSONArray("INBOXPPM");

        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            // The work order id goes into the complaint-id slot, as in History.
            OpenCountList openCountList = new OpenCountList();
            openCountList.setTaskMessage(jsonObject.getString("Message"));
            openCountList.setTaskComplaintIDPK(jsonObject.getString("TransactionID"));
            openCountList.setSendFrmFistName(jsonObject.getString("SendFrmFistName"));
            openCountLists.add(openCountList);
        }

        // The adapter is set only when rows exist, so an empty reply leaves any earlier adapter in
        // place.
        if (openCountLists.size() > 0) {
            list.setAdapter(new OpenCountAdapterPPM(getContext(), openCountLists, activity));
        }
        return openCountLists.size() > 0;
    }
}
