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
import com.zenvotor.xceednext.dashboard.GetSetAdapter.CloseRegAdapterPPM;
import com.zenvotor.xceednext.dashboard.GetSetList.CloseRegList;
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
 * History tab of TaskInboxPPM: the PPM work orders the signed-in user has sent on or rejected
 * (form 135), shown with CloseRegAdapterPPM; a row opens the work order read-only.
 */
public class CloseRegFragmentPPM extends Fragment {

    public Context context;
    Activity activity;
    SessionManager manager;
    String userid = "";

    public CloseRegFragmentPPM() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();
        manager = new SessionManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_close_reg, container, false);

        // The "0" key holds the user id, written by the task menu's tile.
        userid = manager.getPreferences(context, "0");

        RecyclerView rc_closecount = (RecyclerView) view.findViewById(R.id.rc_closecount);
        rc_closecount.setLayoutManager(new LinearLayoutManager(getContext()));
        rc_closecount.setItemAnimator(new DefaultItemAnimator());

        if (userid != null) {
            GetCloseCountDetailsPPM(view);
        } else {
            Toast.makeText(context, "No record to display", Toast.LENGTH_LONG).show();
        }
        return view;
    }

    private void GetCloseCountDetailsPPM(final View view) {

        final ProgressDialog pDialog = new ProgressDialog(activity);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please wait....");
        pDialog.show();

        String DefaultURL = new ServiceURL().GetSENTREJECTPPMDetails_URL(userid);

        StringRequest postRequest = new StringRequest(Request.Method.GET, DefaultURL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        if (pDialog.isShowing())
                            pDialog.dismiss();

                        if (!response.trim().isEmpty()) {
                            Log.i("userid", response);
                            try {
                                ArrayList<CloseRegList> closeRegLists = new ArrayList<>();

                                JSONArray jsonArray = new JSONObject(response).getJSONArray("SENTREJECTPPM");

                                for (int i = 0; i < jsonArray.length(); i++) {
                                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                                    // The work order id goes into the complaint-id slot.
                                    CloseRegList closeRegList = new CloseRegList();
                                    closeRegList.setTaskMessage(jsonObject.getString("Message"));
                                    closeRegList.setTaskComplaintIDPK(jsonObject.getString("TransactionID"));
                                    closeRegList.setSendToFirstName(jsonObject.getString("SendToFirstName"));
                                    closeRegLists.add(closeRegList);
                                }

                                if (closeRegLists.size() > 0) {
                                    CloseRegAdapterPPM closeRegAdapter = new CloseRegAdapterPPM(getContext(), closeRegLists, activity);
                                    RecyclerView rc_closecount = (RecyclerView) view.findViewById(R.id.rc_closecount);
                                    rc_closecount.setAdapter(closeRegAdapter);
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

        MyVolleySingleton.getMyVolleySingletonInstance(context).addRequestQueue(postRequest);
    }
}
