/*
 * Fragment that inflates the staff-assign analysis layout and keeps references to four text views
 * in it, with ids for technician, designation, employee type and mobile number. Nothing here
 * writes text into them.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.R;

public class StaffAssignAnalysisFragment extends Fragment {
    private Context context;
    Activity activity;
    TextView tv_technician_staffassign, tv_designation_staffassign, tv_employeetype_staffassign, tv_mobileno_staffassign;

    public StaffAssignAnalysisFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the same host activity object. They stay null until onCreate runs.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The last argument is false because the fragment framework attaches the returned view to
        // the container itself.
        View view = inflater.inflate(R.layout.fragment_staff_assign_analysis, container, false);

        // These lookups run on every onCreateView, so the fields always point at the views of the
        // most recently inflated layout.
        tv_technician_staffassign=(TextView)view.findViewById(R.id.tv_technician_staffassign);
        tv_designation_staffassign=(TextView)view.findViewById(R.id.tv_designation_staffassign);
        tv_employeetype_staffassign=(TextView)view.findViewById(R.id.tv_employeetype_staffassign);
        tv_mobileno_staffassign=(TextView)view.findViewById(R.id.tv_mobileno_staffassign);

        return view;
    }

}
