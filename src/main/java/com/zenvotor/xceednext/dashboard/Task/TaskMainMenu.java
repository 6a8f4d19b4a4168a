/*
 * Shows a task menu whose tiles carry count badges, filled first from a local table and then
 * refreshed from a server. onCreate reads the logged-in user id and calls InitUI. InitUI binds the
 * views, shows the stored counts, wires the tiles and starts the network fetch. GetCountDetails
 * writes six int fields from the local table, and showCounts reads them to set the badges, so it
 * must run after GetCountDetails. A server reply replaces the table rows and runs that same pair
 * again. Tapping a tile records a session type in preferences, opens an inbox screen and closes
 * this menu.
 */
package com.zenvotor.xceednext.dashboard.Task;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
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
import com.android.volley.toolbox.StringRequest;
import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaskMainMenu extends AppCompatActivity {
    /**
     * Six tiles, each paired by position with a badge in the next line; tv_helpdesk_entry is bound
     * to the helpdeskcount1 view.
     */
    ImageView iv_ppm, iv_withmat_analysis, iv_withoutmat_analysis, iv_withmat_excution, iv_withoutmat_excution, iv_helpdesk_entry;
    TextView tv_ppmcount, tv_nomat_analysiscount, tv_mat_analysiscount, tv_nomat_executioncount, tv_mat_executioncount,tv_helpdesk_entry;
    String count;
    SessionManager manager;
    private Context context;
    String userid = "";
    private ProgressDialog pDialog;
    String PreventiveCount = "", AnalysisApproval = "", AnalysisWithMaterial = "", AnalysisWithoutMaterial = "";
    String BDMWithMaterial = "", BDMWithoutMaterial = "",HelpdeskEntry=" ";
    /**
     * Badge counts loaded by GetCountDetails and rendered by showCounts; they start at 0, so
     * badges stay hidden until a table row is read.
     */
    int ppmcount, helpdesk_entry;
    int withmat_analysis, withoutmat_analysis, withmat_excution, withoutmat_excution;
    /**
     * Preference file and keys written by every tile tap; the two key constants double as the
     * stored key names.
     */
    public static final String mypreference = "mypref";
    public static final String SessionType = "SessionType";
    public static final String Ttype = "Ttype";
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    DBAdapter database = new DBAdapter(this);
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_main_menu);
        context = TaskMainMenu.this;
        manager = new SessionManager(context);
        // The shared editor is kept as a field, but each click handler opens its own editor.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        //Shared preference holding the login data
        SharedPreferences sprefslicense = getSharedPreferences("Login", Context.MODE_PRIVATE);
        //Reading the logged in user id
        userid = sprefslicense.getString("UserID", "");

        // InitUI needs the user id already read, since it triggers the network request built from
        // it.
        InitUI();
    }


    private void InitUI() {
        iv_ppm = (ImageView) findViewById(R.id.iv_ppm);
        iv_withmat_analysis = (ImageView) findViewById(R.id.iv_withmat_analysis);
        iv_withoutmat_analysis = (ImageView) findViewById(R.id.iv_withoutmat_analysis);
        iv_withmat_excution = (ImageView) findViewById(R.id.iv_withmat_excution);
        iv_withoutmat_excution = (ImageView) findViewById(R.id.iv_withoutmat_excution);
        iv_helpdesk_entry=(ImageView)findViewById(R.id.iv_helpdesk);

        tv_ppmcount = (TextView) findViewById(R.id.tv_ppmcount);
        tv_nomat_analysiscount = (TextView) findViewById(R.id.tv_nomat_analysiscount);
        tv_mat_analysiscount = (TextView) findViewById(R.id.tv_mat_analysiscount);
        tv_nomat_executioncount = (TextView) findViewById(R.id.tv_nomat_executioncount);
        tv_mat_executioncount = (TextView) findViewById(R.id.tv_mat_executioncount);
        tv_helpdesk_entry=(TextView) findViewById(R.id.helpdeskcount1);

        // Local values are shown immediately, so the menu has badges before the server replies.
        GetCountDetails();
        showCounts();

        //ppm
        iv_ppm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores the session type and the "PPM" task type; the other tiles store "BDM"
                // instead.
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SessionType, "PreventiveMaintenance");
                editor.putString(Ttype, "PPM");
                // commit writes synchronously, so both values are saved before the next screen is
                // started.
                editor.commit();
                manager.setPreferences(context, "Analysis", "PreventiveMaintenance");
                manager.setPreferences(context, "0", userid);
                // Only this tile opens TaskInboxPPM; the remaining five open TaskInbox.
                startActivity(new Intent(TaskMainMenu.this, TaskInboxPPM.class));
                // finish removes the menu from the back stack after navigation.
                finish();

            }
        });


        //withmat_analysis
        iv_withmat_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SessionType, "AnalysisWithMat");
                editor.putString(Ttype, "BDM");
                editor.commit();
                manager.setPreferences(context, "Analysis", "AnalysisWithMat");
                manager.setPreferences(context, "0", userid);
                startActivity(new Intent(TaskMainMenu.this, TaskInbox.class));
                finish();

            }
        });

        //withoutmat_analysis
        iv_withoutmat_analysis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SessionType, "AnalysisWithOutMat");
                editor.putString(Ttype, "BDM");
                editor.commit();
                manager.setPreferences(context, "Analysis", "AnalysisWithOutMat");
                manager.setPreferences(context, "0", userid);
                startActivity(new Intent(TaskMainMenu.this, TaskInbox.class));
                finish();

            }
        });

        //helpdeskentry
        iv_helpdesk_entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SessionType, "HelpdeskEntry");
                editor.putString(Ttype, "BDM");
                editor.commit();
                manager.setPreferences(context, "Analysis", "HelpdeskEntry");
                manager.setPreferences(context, "0", userid);
                startActivity(new Intent(TaskMainMenu.this, TaskInbox.class));
                finish();

            }
        });

        //withmat_excution
        iv_withmat_excution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SessionType, "ExecutionWithMat");
                editor.putString(Ttype, "BDM");
                editor.commit();
                manager.setPreferences(context, "Analysis", "ExecutionWithMat");
                manager.setPreferences(context, "0", userid);
                startActivity(new Intent(TaskMainMenu.this, TaskInbox.class));
                finish();

            }
        });


        //withoutmat_excution
        iv_withoutmat_excution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences.Editor editor = sharedpreferences.edit();
                editor.putString(SessionType, "ExecutionWithOutMat");
                editor.putString(Ttype, "BDM");
                editor.commit();
                manager.setPreferences(context, "Analysis", "ExecutionWithOutMat");
                manager.setPreferences(context, "0", userid);
                startActivity(new Intent(TaskMainMenu.this, TaskInbox.class));
                finish();

            }
        });

        // getString was given "" as its default, so an empty id passes this check and is still
        // sent to the server.
        if (userid != null) {
            GetAllCountData(context);
        } else {
            Toast.makeText(context, "No record for this user", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reads each row from menuCount into the six fields; with several rows the last one wins, and
     * with no rows the fields keep their previous values.
     */
    public void GetCountDetails() {
        Cursor c = null;
        c = database.menuCount();
        if (c.moveToFirst()) {
            do {


                // Columns are read as strings and parsed, so a null or non-numeric value throws
                // NumberFormatException here.
                ppmcount = Integer.parseInt(c.getString(c.getColumnIndex("ppmcount")));
                helpdesk_entry = Integer.parseInt(c.getString(c.getColumnIndex("helpdesk_entry")));
                withmat_analysis = Integer.parseInt(c.getString(c.getColumnIndex("mat_analysiscount")));
                withoutmat_analysis = Integer.parseInt(c.getString(c.getColumnIndex("nomat_analysiscount")));
                withmat_excution = Integer.parseInt(c.getString(c.getColumnIndex("mat_executioncount")));
                withoutmat_excution = Integer.parseInt(c.getString(c.getColumnIndex("nomat_executioncount")));

            } while (c.moveToNext());
        }
        // Closed once reading is done, whether or not any row was found.
        c.close();
    }

    /**
     * Fetches inbox counts for userid with a Volley GET, shows a blocking dialog meanwhile and, on
     * a usable reply, rebuilds the local count table and refreshes the badges.
     */
    public void GetAllCountData(final Context ctx) {

        final ProgressDialog loading = new ProgressDialog(ctx);
        // Not cancelable, so the menu cannot be used until the success or error listener dismisses
        // the dialog.
        loading.setCancelable(false);
        loading.setMessage("Please wait....");
        loading.show();

        ServiceURL surl = new ServiceURL();
        // The request URL is derived from the user id read in onCreate.
        String ALLCountt_URL = surl.GetINBOXCount_URL(userid);

        StringRequest stringRequest = new StringRequest(Request.Method.GET, ALLCountt_URL,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        //Disimissing the progress dialog
                        if (loading.isShowing())
                            loading.dismiss();
                        // A blank or whitespace-only reply counts as no data and leaves both the
                        // table and the badges unchanged.
                        if ((!response.trim().equals("")) && (!response.trim().isEmpty())) {

                            Log.i("userid", response);
                            try {
                                // The old rows are deleted before parsing, so a malformed reply or
                                // a missing key leaves the table empty or partly filled. The
                                // badges keep their previous values because GetCountDetails is
                                // then skipped.
                                database.commondelete("delete from TaskMenuCount");
                                JSONObject resp = new JSONObject(response);
                                // Expects a top-level object whose "INBOXCount" array holds one
                                // object per row. getString throws JSONException if a key is
                                // absent, and that exception is caught below.
                                JSONArray jsonarr = resp.getJSONArray("INBOXCount");
                                int jsonlength = jsonarr.length();
                                if (jsonlength > 0) {
                                    for (int i = 0; i < jsonlength; i++) {
                                        JSONObject jsonobj = jsonarr.getJSONObject(i);
                                        PreventiveCount = jsonobj.getString("PreventiveMaintenance");
                                        AnalysisApproval = jsonobj.getString("SmartAnalysisApproval");
                                        AnalysisWithMaterial = jsonobj.getString("SmartAnalysisWithMaterial");
                                        AnalysisWithoutMaterial = jsonobj.getString("SmartAnalysisWithoutMaterial");
                                        BDMWithMaterial = jsonobj.getString("SmartBDMWithMaterial");
                                        BDMWithoutMaterial = jsonobj.getString("SmartBDMWithoutMaterial");
                                        HelpdeskEntry=jsonobj.getString("SmartHelpDeskApproval");
                                        // One table row is inserted per array element, so a reply
                                        // with two elements gives two rows, and GetCountDetails
                                        // then shows the second.
                                        database.InsertTaskMenuCount(PreventiveCount, HelpdeskEntry, AnalysisWithMaterial, AnalysisWithoutMaterial, BDMWithMaterial, BDMWithoutMaterial);
                                    }
                                    // Reload and redraw run only after every element is inserted,
                                    // so the badges reflect the new table.
                                    GetCountDetails();
                                    showCounts();
                                } else {
                                    // An empty array still clears the table, but the badges keep
                                    // showing the counts loaded earlier.
                                    Toast.makeText(context, "No recodes found for selected asset map. ", Toast.LENGTH_LONG).show();
                                }
                            }
                            catch (JSONException e) {
                                // Parse errors are only logged. The dialog has already been
                                // dismissed and the screen stays usable.
                                e.printStackTrace();

                            }
                        }
                        else {
                            Toast.makeText(context,"No record to display",Toast.LENGTH_LONG).show();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // On any failure the dialog is closed and the badges keep the values
                        // loaded from the local table.
                        loading.dismiss();
                        if (volleyError instanceof NetworkError){
                        } else if (volleyError instanceof ServerError){
                        } else if (volleyError instanceof AuthFailureError){
                        } else if (volleyError instanceof ParseError){
                        } else if (volleyError instanceof NoConnectionError){
                        } else if (volleyError instanceof TimeoutError) {
                        }
                    }
                }
        ) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // Sends only an Accept header asking for JSON, with no authentication header.
                Map<String, String>  params = new HashMap<String, String>();
                params.put("Accept", "application/json");
                return params;
            }
        };
        // The request is queued on a shared Volley queue, and both listeners run on the main
        // thread, so they may touch views directly.
        MyVolleySingleton.getMyVolleySingletonInstance(this).addRequestQueue(stringRequest);
    }

    /**
     * Each count of 0 hides its badge, and any other value is shown as text; for example,
     * withmat_analysis = 3 makes tv_mat_analysiscount visible with "3". A negative count is also
     * shown.
     */
    public void showCounts() {

         if (ppmcount == 0) {
            tv_ppmcount.setVisibility(View.GONE);
        } else {
             // Visibility is set in both branches, so a badge hidden earlier reappears when its
             // count becomes non-zero on refresh.
             tv_ppmcount.setText(Integer.toString(ppmcount));
             tv_ppmcount.setVisibility(View.VISIBLE);

         }
        if (withmat_analysis == 0) {
            tv_mat_analysiscount.setVisibility(View.GONE);
        } else {
            tv_mat_analysiscount.setText(Integer.toString(withmat_analysis));
            tv_mat_analysiscount.setVisibility(View.VISIBLE);

        }
        if (withoutmat_analysis == 0) {
            tv_nomat_analysiscount.setVisibility(View.GONE);
        } else {
            tv_nomat_analysiscount.setText(Integer.toString(withoutmat_analysis));
            tv_nomat_analysiscount.setVisibility(View.VISIBLE);

        }
        if (withoutmat_excution == 0) {
            tv_nomat_executioncount.setVisibility(View.GONE);
        } else {
            tv_nomat_executioncount.setText(Integer.toString(withoutmat_excution));
            tv_nomat_executioncount.setVisibility(View.VISIBLE);

        }
        if (withmat_excution == 0) {
            tv_mat_executioncount.setVisibility(View.GONE);
        } else {
            tv_mat_executioncount.setText(Integer.toString(withmat_excution));
            tv_mat_executioncount.setVisibility(View.VISIBLE);

        }
        if (helpdesk_entry == 0) {
            tv_helpdesk_entry.setVisibility(View.GONE);
        } else {
            tv_helpdesk_entry.setText(Integer.toString(helpdesk_entry));
            tv_helpdesk_entry.setVisibility(View.VISIBLE);

        }
    }

    /**
     * Returns true only when a connectivity manager exists and its active network is connected or
     * connecting. It returns false with no manager or no active network.
     */
    public boolean CheckInternet() {
        ConnectivityManager connMgr = (ConnectivityManager)
                getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = null;
        if (connMgr != null) {
            networkInfo = connMgr.getActiveNetworkInfo();
        }
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }


    /**
     * Builds a non-cancelable horizontal progress dialog with a maximum of 100 and keeps it in
     * pDialog, the field that dismissDialog checks.
     */
    private void showDlg(String title) {
        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);
        pDialog.setMessage(title);
        pDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        pDialog.setMax(100);
        pDialog.show();
    }

    private void displayMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Checks for null and for showing, so it can be called when no dialog was created or after one
     * was closed.
     */
    private void dismissDialog() {
        if ((pDialog != null) && (pDialog.isShowing())) {
            pDialog.dismiss();
        }
    }

    @Override
    public void onBackPressed() {
        // Back always opens the hub (MainActivity) and finishes this screen, instead of returning to whatever
        // activity came before.
        startActivity(new Intent(this,MainActivity.class));
        finish();
    }
}
