/*
 * Shares one Volley RequestQueue across the app through a lazily created singleton. Each request
 * added here is tagged so it can later be cancelled by tag, and it gets either the default retry
 * policy, a supplied policy, or no change to its own.
 */
package com.zenvotor.xceednext.dashboard.Utile;

import android.content.Context;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.Volley;

public class MyVolleySingleton {

    private RequestQueue mRequestQueue;
    private static MyVolleySingleton myVolleySingleton;

    // Tag for Log
    private String TAG = MyVolleySingleton.class.getSimpleName();

    private static Context mContext;


    /**
     * 60000 ms gives each attempt a 60-second timeout, used with Volley's default retry count and
     * backoff multiplier.
     */
    private static int socketTimeout=60000;


    private static RetryPolicy policy=new DefaultRetryPolicy(socketTimeout,DefaultRetryPolicy.DEFAULT_MAX_RETRIES,DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);

    private MyVolleySingleton(Context context) {
        mContext=context;
        mRequestQueue=getrequestQueue();
    }


    /**
     * Synchronized so two threads cannot build separate instances; only the first call's context
     * is kept, and later contexts are ignored.
     */
    public static synchronized  MyVolleySingleton getMyVolleySingletonInstance(Context context){

        if(myVolleySingleton==null) {
            myVolleySingleton=new MyVolleySingleton(context);
        }
        return myVolleySingleton;
    }

    public RequestQueue getrequestQueue() {
        if(mRequestQueue==null){

            mRequestQueue= Volley.newRequestQueue(mContext.getApplicationContext());
        }

        return mRequestQueue;
    }

    public <T> void addRequestQueue(Request<T> request){
        request.setTag(TAG);
        request.setRetryPolicy(policy);
        getrequestQueue().add(request);
    }

    public <T> void addRequestQueue(Request<T> request,RetryPolicy policy){
        request.setTag(TAG);
        request.setRetryPolicy(policy);
        getrequestQueue().add(request);
    }

    /**
     * This overload sets no retry policy, so the request keeps whatever policy it already has.
     */
    public <T> void addRequestQueue(Request<T> request,String tag){
        request.setTag(tag);
        getrequestQueue().add(request);
    }

    public void CancelRequest(String tag){
       if(getrequestQueue() !=null) {
           getrequestQueue().cancelAll(tag);
       }
    }
}
