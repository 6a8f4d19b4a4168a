/*
 * Shows the fragment_check_point layout with no data of its own: onCreate stores the host activity
 * twice, as a Context and as an Activity, and onCreateView inflates the layout without attaching
 * it.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.R;

public class CheckPointFragment extends Fragment {

    private Context context;

    //  Activity
    Activity activity;

    /**
     * A public no-argument constructor is needed so Android can recreate the fragment after state
     * loss.
     */
    public CheckPointFragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        context=getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_check_point, container, false);
    }
}
