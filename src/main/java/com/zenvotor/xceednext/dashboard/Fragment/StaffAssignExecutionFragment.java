/*
 * Fragment that inflates the staff-assign execution layout and keeps references to four text views
 * in it, with ids for technician, designation, employee type and mobile number. Nothing here fills
 * them in.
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

public class StaffAssignExecutionFragment extends Fragment {
    private Context context;
    Activity activity;
    TextView tv_technician_staffexection, tv_designation_staffexection, tv_employeetype_staffexection, tv_mobileno_staffexection;

    public StaffAssignExecutionFragment() {
        super();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields hold the same host activity object. They are only set once onCreate runs.
        context = getActivity();
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The last argument is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_staff_assign_execution, container, false);

        // These lookups repeat on each onCreateView, so after a view is recreated the fields refer
        // to the new layout's views.
        tv_technician_staffexection=(TextView)view.findViewById(R.id.tv_technician_staffexection);
        tv_designation_staffexection=(TextView)view.findViewById(R.id.tv_designation_staffexection);
        tv_employeetype_staffexection=(TextView)view.findViewById(R.id.tv_employeetype_staffexection);
        tv_mobileno_staffexection=(TextView)view.findViewById(R.id.tv_mobileno_staffexection);

        return view;
    }

}
