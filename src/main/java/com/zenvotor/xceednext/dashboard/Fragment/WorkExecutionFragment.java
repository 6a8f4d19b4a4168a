/*
 * Fragment that only inflates the fragment_work_execution layout. It keeps references to its host
 * activity but sets no views.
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

public class WorkExecutionFragment extends Fragment {
    private Context context;
    Activity activity;

    public WorkExecutionFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the same host activity and are null before onCreate.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The view is not attached here; the framework adds it to the container.
        View view = inflater.inflate(R.layout.fragment_work_execution, container, false);
        return view;
    }
}
