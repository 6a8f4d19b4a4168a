/*
 * Shows a list of inbox task messages fetched from a fixed web address. onCreate must run first:
 * it stores the host activity as context and builds the SessionManager that onCreateView reads.
 * onCreateView reads the access token, starts the asynchronous request in GetUserDetails and
 * prepares the RecyclerView. Later, the Ion callback turns each "Message" in the response's
 * "INBOX" array into an OpenCountList and hands the list to a new OpenCountAdapter.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.JsonObject;
import com.koushikdutta.async.future.FutureCallback;
import com.koushikdutta.ion.Ion;
import com.koushikdutta.ion.builder.Builders;
import com.zenvotor.xceednext.dashboard.CommonClass.CommonVariables;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.GetSetAdapter.OpenCountAdapter;
import com.zenvotor.xceednext.dashboard.GetSetList.OpenCountList;
import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestingFragment extends Fragment {

    /**
     * Set in onCreate from getActivity(); used to build the progress dialog and the SessionManager
     * and to show a toast.
     */
    private Context context;
    SessionManager manager;
    /**
     * Built fresh on every GetUserDetails call; the callback dismisses it on both the error path
     * and the non-null result path.
     */
    private ProgressDialog pDialog;
    RecyclerView.LayoutManager mLayoutManager;
    private OpenCountAdapter pendingResAdapter;
    RecyclerView recycler_pending;
    Activity activity;

    ProgressBar progressBar;
    LinearLayout ll_progressBar;

    TextView  tv_pendingtask,tv_cusname;
    RatingBar sr_setrating;

    String curRate = "2.5";

    ImageView iv_profilepic,iv_baground_pic;
    RelativeLayout rl_backpic;
    LinearLayout ll_homefragment;

    String RetUserName = "";
    String RetEmailid = "";
    String RetPhone = "";
    String RetCreatedDate = "";
    String RetCampaginStatus = "";
    String RetUserType = "";
    String RetImgUrl = "";
    String RetSubcriEdate = "";
    String RetPaymentState = "";
    String RetUserBgImg = "";

    /**
     * Filled in onCreateView from session preferences under the CommonVariables key of the same
     * name, before the request starts.
     */
    String SHAREFPREFS_USER_ACCESS_TOKEN = "";
    /**
     * The callback declares its own local list with this name, so rows from the response never go
     * into this field.
     */
    ArrayList<OpenCountList> pendingResLists = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
        activity = getActivity();

        // Needs context, so it must come after the assignment above; onCreateView reads the token
        // through it.
        manager = new SessionManager(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_testing,
                container, false);

        SHAREFPREFS_USER_ACCESS_TOKEN = manager.getPreferences(context, CommonVariables.SHAREFPREFS_USER_ACCESS_TOKEN);
        // Only starts the request and returns at once; the list is filled later in the callback.
        GetUserDetails();

        // Assigned after the request starts; the callback writes to recycler_pending, so it relies
        // on this assignment having run before the response arrives.
        recycler_pending = (RecyclerView) rootView.findViewById(R.id.recycler_pending);
        mLayoutManager = new LinearLayoutManager(getContext());
        recycler_pending.setLayoutManager(mLayoutManager);
        recycler_pending.setItemAnimator(new DefaultItemAnimator());

        return rootView;
    }

    private void GetUserDetails() {
        // A non-cancellable spinner, so the user cannot close it with the back key.
        pDialog = new ProgressDialog(context);
        pDialog.setTitle("");
        pDialog.setIndeterminate(false);
        pDialog.setCancelable(false);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);

        JsonObject jsonObject = new JsonObject();

        // Ion sends a request with the Content-type header and parses the reply into a Gson
        // JsonObject before calling onCompleted.
        Ion.with(getContext())
                .load("https://api.example/WEBSERVICETEST/Dashboard/TASK/INBOXData/4/436/")
                .setHeader("Content-type", "application/json")
                .asJsonObject()
                .setCallback(new FutureCallback<JsonObject>() {
                    @Override
                    public void onCompleted(Exception e, JsonObject result) {
                        // A network or parse error is only printed to the log; the user sees
                        // nothing.
                        if (e != null) {
                            pDialog.dismiss();
                            e.printStackTrace();
                        } else if (result != null) {
                            pDialog.dismiss();
                            try {
                                ArrayList<OpenCountList> pendingResLists = new ArrayList<>();
                                // Converts the Gson object to org.json through its string form, so
                                // the lookups below can throw JSONException, which the catch at
                                // the end handles.
                                JSONObject jsonObject = new JSONObject(String.valueOf(result));
                                // A response without an "INBOX" array throws here, so no list and
                                // no toast appear.
                                JSONArray jsonArray = jsonObject.getJSONArray("INBOX");
                                int jsonsize = jsonArray.length();

                                // An empty "INBOX" array skips to the "No recodes" toast further
                                // down.
                                if (jsonsize > 0) {
                                    for (int i = 0; i < jsonsize; i++) {
                                        // Each element must have a "Message" string. If one does
                                        // not, the exception aborts the whole loop, and none of
                                        // the rows are shown.
                                        String TaskMessage  = jsonArray.getJSONObject(i).getString("Message");

                                        OpenCountList openCountList = new OpenCountList();
                                        openCountList.setTaskMessage(TaskMessage);
                                        pendingResLists.add(openCountList);
                                    }

                                    if (pendingResLists.size()>0) {

                                        // Gets a new adapter for each response; the layout manager
                                        // and animator are set again here, replacing the ones from
                                        // onCreateView.
                                        OpenCountAdapter pendingResAdapter = new OpenCountAdapter(getContext(), pendingResLists,activity);
                                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
                                        recycler_pending.setLayoutManager(mLayoutManager);
                                        recycler_pending.setItemAnimator(new DefaultItemAnimator());
                                        recycler_pending.setAdapter(pendingResAdapter);

                                    } else {
                                        Toast.makeText(getContext(), "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                    }
                                } else {
                                    Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();

                                }
                            } catch (JSONException e1) {
                                // Malformed JSON is only logged; the list stays as it was.
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }
}
