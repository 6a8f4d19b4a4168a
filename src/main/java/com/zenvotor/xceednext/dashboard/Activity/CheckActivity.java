/*
 * Shows a list of records fetched as JSON from a configurable URL, and switches between a normal
 * mode and a search mode as the user types. On open, the same URL is requested twice at once: by
 * the PageLoad task and by loadList's Volley request. Each reply goes through the same three-way
 * check. "0" or "null" empties the list, "Error" shows a server error, and anything else is parsed
 * by JsonData into material_array_list and shown through a fresh SubmitAdapter. Those handlers and
 * the scroll listener share the loadingMore flag and the footer view: a reply with no data or an
 * error sets the flag and removes the footer, and a successful load clears the flag.
 */
package com.zenvotor.xceednext.dashboard.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.zenvotor.xceednext.dashboard.Adapter.GlobalString;
import com.zenvotor.xceednext.dashboard.Adapter.SubmitAdapter;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton;

import custom_font.MyEditText;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class CheckActivity extends AppCompatActivity {

    ListView list_view_dialog;
    /**
     * Rows shown by the adapter, one map per JSON record keyed by the KEY_ constants below; each
     * reply handler clears this same list (or, for search replies, appends to it) and then hands
     * it to a new SubmitAdapter.
     */
    ArrayList<HashMap<String, String>> material_array_list = new ArrayList<HashMap<String, String>>();
    GlobalString data = new GlobalString();
    JSONArray contacts = null;
    /**
     * Passed unchanged as the third SubmitAdapter argument and as JsonData's category on every
     * load; nothing in this class assigns it again.
     */
    String clickid="P";
    View footerView;
    /**
     * True while the scroll listener must not add the footer again; set when the list end is
     * reached or a reply has no data or is an error, and cleared only after rows are loaded.
     */
    boolean loadingMore = false;
    /**
     * Select is "LoadMore" while the search box is empty and "SearchLoadMore" otherwise, and only
     * "LoadMore" lets the scroll listener act; searchdata holds the typed text with spaces as %20.
     */
    String searchdata,Select="LoadMore";
    ProgressDialog pDialog;
    /**
     * Handles of the started tasks; pageload is reassigned each time the search box becomes empty.
     */
    AsyncTask pageload,pageload_search;
    /**
     * Name of the JSON array that JsonData reads from the reply object.
     */
    static final String KEY_ITEM = "Data";
    // JSON keys
    static final String KEY_KEYID = "id";
    static final String KEY_USERID = "userid";
    static final String KEY_NAME = "name";
    static final String KEY_STATUS = "status";

    SubmitAdapter adapter;
    String checkurl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check);
        custom_font.MyEditText search = (MyEditText) findViewById(R.id.autotext);
        list_view_dialog = (ListView) findViewById(R.id.List_custom_dialog);
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The footer is attached before any data arrives, so a first reply with no data or an
        // error has a footer to remove.
        footerView = inflater.inflate(R.layout.footer_view, null, false);
        list_view_dialog.addFooterView(footerView);
        // The list's address is a setting (prefs "mypref", key "CheckURL"); the LAN server is the default.
        checkurl = getSharedPreferences("mypref", MODE_PRIVATE).getString("CheckURL", "http://192.168.1.140:81/connect.php");
        // Runs the HttpURLConnection fetch on a background thread; PageLoad.onPostExecute then
        // handles its reply on the main thread.
        pageload = new PageLoad().execute(checkurl);
        // The list is filled on open by this Volley request too, which runs next to the
        // PageLoad above.
        loadList();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String setdata = search.getText().toString();
                // Spaces become %20 so the text can go into a URL, e.g. "ac unit" becomes
                // "ac%20unit".
                searchdata = setdata.replaceAll(" ","%20");
                // Clearing the box returns to the normal mode and reloads the full list; any
                // non-empty text only switches the mode, and no request is sent here.
                if(searchdata.length()==0) {
                    Select="LoadMore";
                    pageload = new PageLoad().execute(checkurl);
                }else{
                    Select="SearchLoadMore";
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        list_view_dialog.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // When the end of the list is reached, show the loading footer again
                if(Select.equals("LoadMore")) {
                    // True when the last row is on screen, and the footer counts toward
                    // totalItemCount; e.g. first visible 12 plus 8 visible equals 20 items. The
                    // zero check skips an empty list.
                    if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
                        // The flag stops this from repeating on every scroll callback until a
                        // successful load clears it.
                        if (loadingMore == false) {
                            loadingMore = true;
                            int count = list_view_dialog.getFooterViewsCount();
                            // The footer is inflated again only if an earlier no-data or error
                            // reply removed it, so at most one footer is attached.
                            if (count <= 0) {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                footerView = inflater.inflate(R.layout.footer_view, null, false);
                                list_view_dialog.addFooterView(footerView);
                            }
                        }
                    }
                }

            }
        });
    }

        /**
         * Shows a progress dialog and queues a Volley GET for checkurl on the shared request
         * queue; the listeners run on the main thread, so validate can change the list directly.
         */
        public void loadList(){
            pDialog = new ProgressDialog(this);
            pDialog.setMessage("Loading...");
            pDialog.show();
            StringRequest postRequest = new StringRequest(Request.Method.GET,checkurl
                    , new Response.Listener<String>()
            {
                @Override
                public void onResponse(String response) {
                    Log.i("RES",response);
                    validate(response);
                    // The error path below dismisses the dialog and shows no message, leaving the
                    // list as it was.
                    pDialog.hide();
                }
            }, new Response.ErrorListener()
            {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.i("Error", String.valueOf(error.getMessage()));
                    if (pDialog.isShowing()) {
                        pDialog.dismiss();
                    }
                }
            }
            );
            MyVolleySingleton.getMyVolleySingletonInstance(this).getrequestQueue().add(postRequest);
        }

    /**
     * Sorts a server reply into one of three cases by case-insensitive comparison: "0" or "null"
     * means no rows, "Error" means a server failure, and anything else is treated as JSON; any
     * exception in a branch is caught and only logged.
     */
    public void validate(String response){

          try {
              if(response.equalsIgnoreCase("0") || response.equalsIgnoreCase("null")){
                  // The adapter is replaced only when rows were shown, so an already empty list is
                  // left as it is.
                  if (material_array_list.size() > 0) {
                      material_array_list.clear();
                      adapter = new SubmitAdapter(this, material_array_list,clickid);
                      list_view_dialog.setAdapter(adapter);
                  }
                  if (pDialog.isShowing()) {
                      pDialog.cancel();
                  }
                  // Setting the flag keeps the scroll listener from adding the footer back, since
                  // no more data is expected.
                  loadingMore = true;
                  list_view_dialog.removeFooterView(footerView);
                  Toast.makeText(getApplicationContext(), "No Data Available", Toast.LENGTH_LONG).show();

              }else if(response.equalsIgnoreCase("Error")){
                  if (pDialog.isShowing()) {
                      pDialog.cancel();
                  }
                  loadingMore = true;
                  list_view_dialog.removeFooterView(footerView);
                  hideSoftKeyboard();
                  Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG).show();
              }else{
                  if (pDialog.isShowing()) {
                      pDialog.cancel();
                  }
                  // Old rows are cleared first so the new reply replaces the list instead of being
                  // added to it.
                  if (material_array_list.size() > 0) {
                      material_array_list.clear();
                  }
                  if (response != null) {
                      JsonData(response,clickid);
                  }
                  // A new adapter is set even when parsing added nothing, which shows an empty
                  // list.
                  adapter = new SubmitAdapter(this, material_array_list,clickid);
                  list_view_dialog.setAdapter(adapter);
                  // Cleared so that reaching the list end can show the footer again.
                  loadingMore = false;
              }
          }catch (Exception e){
              Log.i("Error", String.valueOf(e));
          }

    }

    /**
     * Fetches the full list in the background; its reply handling matches validate except that it
     * never touches the progress dialog.
     */
    private class PageLoad extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {


        }

        @Override
        protected String doInBackground(String... params) {
            String URL = params[0];
            try {
                java.net.URL url = new URL(URL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                // Reads time out after 15 s and connecting after 30 s; a timeout lands in the
                // catch below and becomes the "Error" reply.
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(30000);
                connection.setDoOutput(true);
                connection.connect();
                int rc = connection.getResponseCode();
                // Only an HTTP 200 body is returned; any other status yields null.
                if (rc == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    ByteArrayOutputStream bibyte = new ByteArrayOutputStream();
                    int c;
                    // The body is copied one byte at a time into memory until end of stream, then
                    // decoded with the platform default charset.
                    while ((c = inputStream.read()) != -1) {
                        bibyte.write(c);
                    }
                    byte[] b = bibyte.toByteArray();
                    String Out = new String(b);
                    Log.i("ok",Out);
                    return Out;
                } else {
                    return null;
                }
            } catch (Exception e) {
                // Any failure, from a malformed URL to a lost connection, becomes the literal
                // "Error", which onPostExecute reports as a server error.
                String error = "Error";
                return error;
            }
        }

        @Override
        protected void onPostExecute(String result) {
          try {
              if(result.equalsIgnoreCase("0") || result.equalsIgnoreCase("null")){

                  if (material_array_list.size() > 0) {
                      material_array_list.clear();
                      adapter = new SubmitAdapter(CheckActivity.this, material_array_list,clickid);
                      list_view_dialog.setAdapter(adapter);
                  }
                  loadingMore = true;
                  list_view_dialog.removeFooterView(footerView);
                  Toast.makeText(getApplicationContext(), "No Data Available", Toast.LENGTH_LONG).show();

              }else if(result.equalsIgnoreCase("Error")){

                  loadingMore = true;
                  list_view_dialog.removeFooterView(footerView);
                  hideSoftKeyboard();

                  Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG).show();
              }else{

                  if (material_array_list.size() > 0) {
                      material_array_list.clear();
                  }

                  if (result != null) {
                      JsonData(result,clickid);
                  }
                  adapter = new SubmitAdapter(CheckActivity.this, material_array_list,clickid);
                  list_view_dialog.setAdapter(adapter);
                  loadingMore = false;
              }
          }catch (Exception e){
              Log.i("Error", String.valueOf(e));
          }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Works like PageLoad, but a successful reply is added after the existing rows and the scroll
     * position is kept; a "0" or "null" reply only ends loading, without a toast.
     */
    private class PageLoad_search extends AsyncTask<String, Integer, String> {
        @Override
        protected void onPreExecute() {

        }

        @Override
        protected String doInBackground(String... params) {
            String URL = params[0];
            try {
                java.net.URL url = new URL(URL);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("GET");
                connection.setReadTimeout(15000);
                connection.setConnectTimeout(30000);
                connection.setDoOutput(true);
                connection.connect();
                int rc = connection.getResponseCode();
                if (rc == HttpURLConnection.HTTP_OK) {
                    InputStream inputStream = connection.getInputStream();
                    ByteArrayOutputStream bibyte = new ByteArrayOutputStream();
                    int c;
                    while ((c = inputStream.read()) != -1) {
                        bibyte.write(c);
                    }
                    byte[] b = bibyte.toByteArray();
                    String Out = new String(b);
                    Log.i("ok",Out);
                    return Out;
                } else {
                    return null;
                }
            } catch (Exception e) {
                String error = "Error";
                return error;
            }
        }

        @Override
        protected void onPostExecute(String result) {



            try {
                if(result.equalsIgnoreCase("0") || result.equalsIgnoreCase("null")){

                    loadingMore = true;
                    list_view_dialog.removeFooterView(footerView);

                }else if(result.equalsIgnoreCase("Error")){

                    loadingMore = true;
                    list_view_dialog.removeFooterView(footerView);
                    hideSoftKeyboard();

                    Toast.makeText(getApplicationContext(), "Error from server", Toast.LENGTH_LONG).show();
                }else{
                    // The list is not cleared here, so JsonData appends the new rows after those
                    // already shown.
                    if (result != null) {
                        JsonData(result,clickid);
                    }

                    // Setting a new adapter resets the scroll, so the first visible position is
                    // saved first and restored one row further; e.g. with row 10 at the top, row
                    // 11 comes to the top.
                    int currentPosition = list_view_dialog.getFirstVisiblePosition();
                    adapter = new SubmitAdapter(CheckActivity.this, material_array_list,clickid);
                    list_view_dialog.setAdapter(adapter);
                    list_view_dialog.setSelectionFromTop(currentPosition + 1, 0);

                    loadingMore = false;
                }
            }catch (Exception e){
                Log.i("Error", String.valueOf(e));
            }

        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Parses a reply of the form {"Data":[{...}]} and appends one map per element to
     * material_array_list. Each element needs status, userid, id and name. A missing key or
     * malformed JSON throws, the catch ignores it, and rows added before that point stay in the
     * list.
     */
    public void JsonData(String json, String category) {

        try {

            JSONObject jsonOb = new JSONObject(json);
            contacts = jsonOb.getJSONArray(KEY_ITEM);
            for (int i = 0; i < contacts.length(); i++) {
                HashMap<String, String> map = new HashMap<String, String>();
                JSONObject c = contacts.getJSONObject(i);
                // Each value passes through the shared GlobalString object, so after the loop that
                // object holds the last row's values.
                data.status = c.getString("status");
                data.userid = c.getString("userid");
                data.id = c.getString("id");
                data.name = c.getString("name");
                map.put(KEY_STATUS, data.status);
                map.put(KEY_USERID, data.userid);
                map.put(KEY_KEYID, data.id);
                map.put(KEY_NAME, data.name);
                material_array_list.add(map);
            }


        } catch (Exception e) {
        }

    }

    public void hideSoftKeyboard() {
        // Without a focused view there is no window token to pass, so nothing is hidden.
        if(getCurrentFocus()!=null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

}
