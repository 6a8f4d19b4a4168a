/*
 * Shows an animated splash screen, then after two seconds decides which screen opens next.
 * onCreate reads the login flag from the "mypref" preferences. Setup_GCM builds a local broadcast
 * receiver. The delayed start calls StartService, which registers that receiver and shows a
 * spinner. When Google Play Services is available, it either launches RegistrationIntentService
 * and waits for the "registrationComplete" broadcast, or goes straight on if the token was already
 * sent. Both paths end in SessionChecking, which opens LoginActivity or MainActivity and finishes
 * this screen. Token flags live in the default preferences and the login state in "mypref".
 */
package com.zenvotor.xceednext.dashboard;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.Activity.MainActivity;
import com.zenvotor.xceednext.dashboard.fcmpushnotification.RegistrationIntentService;

public class FirstActivity extends AppCompatActivity {
    ProgressDialog masterDialog;
    Animation slide, slideright;
    SharedPreferences sharedpreferences;
    SharedPreferences.Editor editor;
    Context context;
    LinearLayout get;
    TextView signin;
    private String SERVICE_RETURN_STATUS;
    private String EXECUTION_DECISION_FLAG;
    /**
     * Guards registerReceiver so the receiver is added to LocalBroadcastManager at most once per
     * instance.
     */
    private boolean isReceiverRegistered;
    /**
     * Action matched by the IntentFilter that registerReceiver builds; only broadcasts with this
     * action reach the receiver.
     */
    private static final String REGISTRATION_COMPLETE = "registrationComplete";
    /**
     * Default-preferences key whose true value means the token was already sent, letting
     * StartService skip the registration service.
     */
    private static final String SENT_TOKEN_TO_SERVER = "sentTokenToServer";

    DBAdapter DBadapter = new DBAdapter(this);

    Animation Fadein;
    /**
     * Read once in onCreate and branched on in SessionChecking, so a change to the stored flag
     * after onCreate is not seen by this instance.
     */
    public Boolean IsUserLogin;
    /**
     * Default-preferences key holding the token; the receiver treats an empty value as a failed
     * registration.
     */
    private static final String GENERATED_TOKEN = "generated_token";
    private ProgressBar mRegistrationProgressBar;
    private BroadcastReceiver mRegistrationBroadcastReceiver;
    /**
     * Same file name LoginActivity uses, so the "IsUserLogin" and "SessionID" keys it writes at
     * login are the ones read here.
     */
    public static final String mypreference = "mypref";

    String Session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_firstnew);

        context = FirstActivity.this;
        SERVICE_RETURN_STATUS = "";
        EXECUTION_DECISION_FLAG = "";
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        editor = sharedpreferences.edit();
        IsUserLogin = sharedpreferences.getBoolean("IsUserLogin", Boolean.parseBoolean(""));
        Session = sharedpreferences.getString("SessionID", "");

        DBadapter.open();
        DBadapter.close();

        ImageView logo = (ImageView) findViewById(R.id.logo);
        final View views = findViewById(R.id.views);
        Fadein = AnimationUtils.loadAnimation(getApplicationContext(),
                R.anim.popup_show);

        logo.startAnimation(Fadein);
        views.startAnimation(Fadein);
        // Builds the receiver now, before the delayed start registers it; reversing this order
        // would hand a null receiver to LocalBroadcastManager.
        Setup_GCM();
        Handler handler = new Handler();
        // The 2000 ms delay lets the fade-in play before the spinner and navigation begin; the
        // posted Runnable runs on the main thread.
        handler.postDelayed(new Runnable() {
            public void run() {
                start();
            }
        }, 2000);
    }

    public void start() {
        // Exceptions from StartService are only logged, so in that case no navigation happens and
        // the splash stays visible.
        try {
            StartService();
            if (!isReadStorageAllowed()) {
            }
        } catch (Exception e) {
            Log.i("error", e.toString());
        }
    }

    private boolean isReadStorageAllowed() {
        //Getting the permission status
        int result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE);

        //If permission is granted returning true
        if (result == PackageManager.PERMISSION_GRANTED)
            return true;

        //If permission is not granted returning false
        return false;
    }

    /**
     * Chooses the next screen from IsUserLogin and finishes this activity so Back does not return
     * to the splash; the right-in/left-out transition is applied after finish.
     */
    public void SessionChecking() {

        if (!(IsUserLogin)) {
            startActivity(new Intent(FirstActivity.this, LoginActivity.class));
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.left_out);
        } else if (IsUserLogin) {

            startActivity(new Intent(FirstActivity.this, MainActivity.class));
            finish();
            overridePendingTransition(R.anim.right_in, R.anim.left_out);

        }
    }


    /**
     * Creates the receiver that continues with the session check once token registration has finished.
     */
    private void Setup_GCM() {

        // On the completion broadcast the spinner is closed and navigation continues; a missing
        // token or an unset sent flag is only logged, so a failed registration still reaches
        // SessionChecking.
        mRegistrationBroadcastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {

                if (masterDialog != null && masterDialog.isShowing()) {
                    masterDialog.dismiss();
                }


                SharedPreferences sharedPreferences =
                        PreferenceManager.getDefaultSharedPreferences(context);
                boolean sentToken = sharedPreferences.getBoolean(SENT_TOKEN_TO_SERVER, false);
                String generated_token = sharedPreferences.getString(GENERATED_TOKEN, "");

                if (generated_token.isEmpty() || !sentToken) {
                    Log.i("Error", "Token Registration Failed");
                    SessionChecking();
                } else {
                    SessionChecking();
                }
            }
        };
    }


    public void StartService() {
        registerReceiver();
        masterDialog = new ProgressDialog(FirstActivity.this);
        masterDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        masterDialog.setMessage("Please Wait...");
        masterDialog.setIndeterminate(false);
        masterDialog.setCancelable(false);
        masterDialog.show();

        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);

        if (checkPlayServices()) {
            // Start IntentService to register this application for push notifications.
            boolean sentTokenToServer = sharedPreferences.getBoolean(SENT_TOKEN_TO_SERVER, false);
            // Device_support records whether push notifications can work here: true on this
            // branch, false in the else branch.
            sharedPreferences.edit().putBoolean("Device_support", true).apply();
            // When the token is not yet sent, navigation waits for the receiver; otherwise the
            // spinner closes and SessionChecking runs at once.
            if (!sentTokenToServer) {
                Intent intent = new Intent(this, RegistrationIntentService.class);
                startService(intent);

            } else {

                DismissDialog();
                SessionChecking();


            }
        } else {
            // Without Play Services only a toast is shown and this method starts no screen, so the
            // splash stays open.
            DismissDialog();
            Toast.makeText(FirstActivity.this, "Notification not Supported \n for this device..", Toast.LENGTH_LONG).show();
            sharedPreferences.edit().putBoolean("Device_support", false).apply();

        }
    }

    private void registerReceiver() {
        if (!isReceiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver,
                    new IntentFilter(REGISTRATION_COMPLETE));
            isReceiverRegistered = true;
        }
    }

    /**
     * Checks whether the device has Google Play Services available.
     */
    private boolean checkPlayServices() {

        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        // Any status other than SUCCESS yields false, whether or not the error is user-resolvable.
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
                return false;
            } else {
                return false;
            }
        }
        return true;
    }

    public void DismissDialog() {
        if (masterDialog != null) {
            if (masterDialog.isShowing()) {
                masterDialog.dismiss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters without checking isReceiverRegistered; the receiver was built in onCreate,
        // so it is non-null here.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver);
        super.onDestroy();
    }

}
