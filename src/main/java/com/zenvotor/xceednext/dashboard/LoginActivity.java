/*
 * Collects a username and password, posts them as JSON to the session login service and acts on
 * the reply. onClick validates the fields, checks the network and the READ_PHONE_STATE permission,
 * then builds the request body. JSON_TO_STRING handles the response. It either stores the session
 * in the "mypref" preferences and opens MainActivity, or it shows an alert when the account
 * already has an active session. That alert's Remove Session button posts to the logout service
 * through Request_Remove_Session. Requests go through the shared Volley singleton, and a
 * remember-me checkbox decides whether credentials are kept to prefill the fields next time.
 */
package com.zenvotor.xceednext.dashboard;

import android.Manifest;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.ImageView;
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
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.Utile.InternetConnection;
import com.zenvotor.xceednext.dashboard.Utile.ServiceURL;

import custom_font.MyEditText;
import custom_font.MyTextView;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends AppCompatActivity implements View.OnClickListener {
    ImageView back_signup;
    Context context;
    public ProgressDialog pDialog;
    MyEditText etx_username, etx_password;
    MyTextView btn_logn;
    /**
     * SessionID is filled from the login response and used both for the stored session and for the
     * logout URL built by Remove Session.
     */
    String username, password, userid, SessionID = null;
    /**
     * Values copied from the server's reply, not the typed text; user is upper-cased before it is
     * saved.
     */
    String user, pass;
    private CheckBox saveLoginCheckBox;
    String spin = "ALL", contractids;
    String employeeid;
    /**
     * Read from "mypref" in onCreate; when true the fields and checkbox are prefilled from the
     * lowercase "username"/"password" keys.
     */
    private Boolean saveLogin;
    String check = "1";
    /**
     * Spinner for the remove-session request only; pDialog covers the login request.
     */
    ProgressDialog masterDialog;

    SharedPreferences sharedpreferences;
    String time, date;
    /**
     * Same preferences file name FirstActivity reads at startup to pick its next screen.
     */
    public static final String mypreference = "mypref";
    SharedPreferences.Editor editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.content_loginnew);

        context = LoginActivity.this;
        etx_username = (MyEditText) findViewById(R.id.username);
        etx_password = (MyEditText) findViewById(R.id.password);
        btn_logn = (MyTextView) findViewById(R.id.signin);
        btn_logn.setOnClickListener(this);
        saveLoginCheckBox = (CheckBox) findViewById(R.id.saveLoginCheckBox);
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        saveLogin = sharedpreferences.getBoolean("saveLogin", false);
        if (saveLogin == true) {
            etx_username.setText(sharedpreferences.getString("username", ""));
            etx_password.setText(sharedpreferences.getString("password", ""));
            saveLoginCheckBox.setChecked(true);
        }
        // String.matches needs the whole text to match, so only an entry of exactly "null" is
        // cleared; a leading space or leading "0" also clears the field. Setting the text inside
        // onTextChanged fires this watcher again with an empty string, which matches none of the
        // rules, so it stops after one extra pass. Example: typing "0" as the first character
        // leaves the field empty.
        etx_username.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String text = etx_username.getText().toString();
                if (text.matches("^null")) {
                    etx_username.setText("");
                }
                text = s.toString();
                if (text.startsWith(" "))
                    etx_username.setText("");
                if (text.startsWith("0"))
                    etx_username.setText("");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        // Applies the same exact-"null" and leading-space rules as the username watcher, but a
        // leading "0" is allowed here.
        etx_password.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                String text = etx_password.getText().toString();
                if (text.matches("^null")) {
                    etx_password.setText("");
                }
                text = s.toString();
                if (text.startsWith(" "))
                    etx_password.setText("");

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.signin:
                // Both inputs are trimmed, so a field holding only spaces counts as empty.
                username = etx_username.getText().toString().trim();
                password = etx_password.getText().toString().trim();
                if (username.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter Username", Toast.LENGTH_SHORT).show();
                } else if (password.isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Enter Password", Toast.LENGTH_SHORT).show();
                } else if (new InternetConnection().isNetworkConnected(LoginActivity.this)) {


                    TelephonyManager TelephonyMgr = (TelephonyManager) LoginActivity.this.getSystemService(TELEPHONY_SERVICE);
                    if (TelephonyMgr != null) {
                        // If READ_PHONE_STATE is not granted, the permission is requested and this
                        // tap ends without sending anything; the user has to tap Sign in again.
                        if (ActivityCompat.checkSelfPermission(LoginActivity.this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                            return;
                        }

                    }

                    JSONObject request = new JSONObject();

                    try {
                        request.put("UserName", username);
                        request.put("Password", password);
                        request.put("IMEINo", null);
                        // DeviceName joins manufacturer, model, release string and the name of the
                        // Build.VERSION_CODES field at index SDK_INT, separated by "--".
                        request.put("DeviceName", Build.MANUFACTURER + "--" + Build.MODEL + "--" + Build.VERSION.RELEASE + "--" + Build.VERSION_CODES.class.getFields()[Build.VERSION.SDK_INT].getName());
                        request.put("DeviceType", Build.MODEL);

                    } catch (JSONException e) {
                        // A JSON error is shown as a toast and no request is sent.
                        displayMsg(e.getMessage());
                        return;
                    }
                    final String requestBody = request.toString();
                    doPostUserInfo_XceedSessionTransTable__login_online_URL(new ServiceURL().doPostUserInfo_XceedSessionTransTable__login_online_URL(), requestBody);

                } else {
                    Toast.makeText(LoginActivity.this, "no internet connection", Toast.LENGTH_LONG).show();
                }
            default:
                break;

        }
    }


    /**
     * Posts requestBody as UTF-8 JSON through the singleton; unlike the other two requests in this
     * class, no retry policy is set here.
     */
    private void doPostUserInfo_XceedSessionTransTable__login_online_URL(String url, final String requestBody) {
        showDialog_("Checking Credentials Please Wait .. ");
        StringRequest request = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                dismissDialog();
                // A reply of "0" (ignoring case and surrounding whitespace) means rejected
                // credentials; anything else, including an empty body, goes to JSON_TO_STRING.
                if (response.trim().equalsIgnoreCase("0")) {
                    displayMsg("Invalid Login ");
                } else {
                    JSON_TO_STRING(response);
                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError response) {

                dismissDialog();
                displayMsg(response.getMessage());

            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }

            @Override
            public byte[] getBody() throws AuthFailureError {
                try {
                    // Encoding is fixed to UTF-8 to match the charset declared in
                    // getBodyContentType.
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
        };

        com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton.getMyVolleySingletonInstance(this).addRequestQueue(request);


    }

    /**
     * Expects an object with a "Login" array. Each element overwrites the status and fields, so
     * the last element decides the outcome. Status "0" logs in, and "1" means an existing session
     * whose device name and IMEI are shown. An empty or whitespace body leaves the status "", so
     * nothing happens. A parse error, including a missing key, shows a toast and stops. Example:
     * {"Login":[{"UserActiveStat":"1","SessionID":"s1","DeviceName":"d","IMEINo":"i","EmployeeType":"t"}]}
     * shows the alert ending "d , i".
     */
    private void JSON_TO_STRING(String response) {

        String uactstatus = "";
        String devicenm = "";
        String imeino = "";
        if (response.trim().length() > 0) {
            try {
                JSONObject obj = new JSONObject(response);
                JSONArray jsonArray = obj.getJSONArray("Login");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);

                    uactstatus = jsonObject.getString("UserActiveStat");
                    if (uactstatus.equalsIgnoreCase("0")) {

                        user = jsonObject.getString("username");
                        user = user.toUpperCase();
                        pass = jsonObject.getString("password");
                        userid = jsonObject.getString("userid");
                        employeeid = jsonObject.getString("EmployeeID");
                        // The value is discarded, but getString still requires the key: if it is
                        // absent, JSONException aborts the whole login.
                        jsonObject.getString("EmployeeType");
                        SessionID = jsonObject.getString("SessionID");
                        Log.i("SessionID", SessionID);

                    } else if (uactstatus.equalsIgnoreCase("1")) {
                        SessionID = jsonObject.getString("SessionID");
                        Log.i("SessionID", SessionID);
                        devicenm = jsonObject.getString("DeviceName");
                        imeino = jsonObject.getString("IMEINo");
                        jsonObject.getString("EmployeeType");


                    }

                }

            } catch (JSONException ex) {

                displayMsg(ex.getMessage());
                return;
            }
        }
        // Status comparisons trim and ignore case; any value other than "0" or "1" does nothing.
        if (uactstatus.trim().equalsIgnoreCase("1")) {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Alert");
            builder.setMessage("Technician User already logged in  " + devicenm + " , " + imeino)
                    .setCancelable(false)
                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            dialog.dismiss();
                        }
                    });
            // Builds the logout URL from the SessionID of the last "1" entry and posts it; no
            // login is retried afterwards, so the user must sign in again.
            builder.setNegativeButton("Remove Session", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {

                    dialog.dismiss();
                    String url_ = new ServiceURL().doPostUserInfo_XceedSessionTransTable_logout_online_URL(SessionID);
                    Request_Remove_Session(url_);

                }
            });

            AlertDialog alert = builder.create();

            alert.show();

        } else if (uactstatus.trim().equalsIgnoreCase("0")) {


            // Hides the keyboard before leaving the screen, using the sign-in view's window token.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(btn_logn.getWindowToken(), 0);
            }

            // IsUserLogin true makes FirstActivity open MainActivity directly on the next launch;
            // these capitalised keys are separate from the lowercase "username"/"password" written
            // by sharedpreference.
            SharedPreferences.Editor editor = sharedpreferences.edit();
            editor.putBoolean("IsUserLogin", true);
            editor.putString("Username", user);
            editor.putString("Password", pass);
            editor.putString("Userid", userid);
            editor.putString("SessionID", SessionID);
            editor.commit();
            // The user id is also written to a separate "Login" preferences file under "UserID".
            getSharedPreferences("Login", Context.MODE_PRIVATE).edit().putString("UserID", userid).commit();

            // If the checkbox is unchecked, sharedpreference removes the "Password" key committed
            // just above, since both live in "mypref".
            sharedpreference(user, pass);
            Toast.makeText(LoginActivity.this, "Login Sucessfully", Toast.LENGTH_LONG).show();
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * Posts to the logout URL with a 60 s timeout while masterDialog spins. The reply is parsed as
     * a JSON object, and each value equal to the string "OK" produces a success toast, so two such
     * values give two toasts. A non-JSON reply shows the parse message instead. The raw response
     * is logged either way.
     */
    private void Request_Remove_Session(String url_) {

        try {
            masterDialog = new ProgressDialog(this);
            masterDialog.setMessage("Please wait...");
            masterDialog.show();
            StringRequest requestStringRequest = new StringRequest(Request.Method.POST, url_, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    try {
                        JSONObject obj = new JSONObject(response);
                        Iterator iter = obj.keys();

                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            Object value = obj.get(key);
                            if (value.equals("OK")) {

                                Toast.makeText(LoginActivity.this, "Session has been removed successfully", Toast.LENGTH_LONG).show();

                            }
                        }

                    } catch (JSONException e) {
                        dismissDialog();
                        Toast.makeText(LoginActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Runs after the JSON step whether parsing succeeded or failed, so the spinner
                    // closes in both cases.
                    if (masterDialog.isShowing()) {
                        masterDialog.dismiss();

                    }
                    Log.i("Response", response);


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                    String errorMsg = "Unknow Error";
                    // NetworkError is tested before NoConnectionError; in Volley the latter
                    // extends the former, so it takes this branch, whose message is the same text.
                    if (error instanceof NetworkError) {
                        errorMsg = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ServerError) {
                        errorMsg = "The server could not be found. Please try again after some time!!";
                    } else if (error instanceof AuthFailureError) {
                        errorMsg = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof ParseError) {
                        errorMsg = "Parsing error! Please try again after some time!!";
                    } else if (error instanceof NoConnectionError) {
                        errorMsg = "Cannot connect to Internet...Please check your connection!";
                    } else if (error instanceof TimeoutError) {
                        errorMsg = "Connection TimeOut! Please check your internet connection.";
                    }
                    if (masterDialog.isShowing()) {
                        masterDialog.dismiss();
                    }
                    Toast.makeText(getApplicationContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("Accept", "application/json");
                    return headers;
                }

            };
            RequestQueue requestQueue = com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton.getMyVolleySingletonInstance(LoginActivity.this).getrequestQueue();
            // 60000 ms is the initial per-attempt timeout; retry count and backoff keep Volley's
            // defaults.
            requestStringRequest.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(requestStringRequest);
        } catch (Exception e) {
            {
                Log.i("Error", String.valueOf(e.getMessage()));
            }
        }
    }


    /**
     * Closes only pDialog, the login spinner; masterDialog is closed by the remove-session
     * callbacks.
     */
    private void dismissDialog() {

        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
        }

    }

    /**
     * A new non-cancelable dialog is created on each call, so the user cannot dismiss it while
     * credentials are checked.
     */
    private void showDialog_(String message) {

        pDialog = new ProgressDialog(this);
        pDialog.setCancelable(false);
        pDialog.setIndeterminate(false);
        pDialog.setMessage(message);
        pDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pDialog.setMax(100);
        pDialog.show();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void displayMsg(String msg_) {
        Toast.makeText(this, msg_, Toast.LENGTH_LONG).show();
    }


    /**
     * Sends user and password inside the URL built by ServiceURL as a GET. An empty or whitespace
     * reply counts as invalid. Any other reply is logged and opens MainActivity without storing
     * IsUserLogin, so FirstActivity would still route to LoginActivity on the next launch. Errors
     * are only logged.
     */
    private void sendRequest(final String user, final String pwd) {
        final ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait....");
        progressDialog.show();
        String url = new ServiceURL().Getlogin_URL(user, pwd);

        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                if (progressDialog.isShowing())
                    progressDialog.dismiss();
                if (response.trim().equals("") || response.trim().isEmpty()) {
                    Toast.makeText(LoginActivity.this, "Invalid Login", Toast.LENGTH_LONG).show();
                } else {

                    Log.i("userid", response);
                    Toast.makeText(LoginActivity.this, "Login Sucessfully", Toast.LENGTH_LONG).show();
                    startActivity(new Intent(LoginActivity.this, MainActivity.class));
                    finish();

                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                progressDialog.dismiss();
                Log.e("Volley", error.toString());
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Accept", "application/json");
                return headers;
            }
        };
        RequestQueue requestQueue = com.zenvotor.xceednext.dashboard.Utile.MyVolleySingleton.getMyVolleySingletonInstance(this).getrequestQueue();
        request.setRetryPolicy(new DefaultRetryPolicy(60000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);

    }

    /**
     * With the box checked, the given values (the server's upper-cased user name and password) are
     * saved under the lowercase keys onCreate reads to prefill. Unchecked clears those keys plus
     * "Password" and sets saveLogin false, so nothing is prefilled.
     */
    public void sharedpreference(String UserName, String Password) {

        if (saveLoginCheckBox.isChecked()) {
            editor.putBoolean("saveLogin", true);
            editor.putString("username", UserName);
            editor.putString("password", Password);
            editor.commit();
        } else {
            editor.putBoolean("saveLogin", false);
            editor.remove("username");
            editor.remove("password");
            editor.remove("Password");
            editor.commit();
        }
    }
}
