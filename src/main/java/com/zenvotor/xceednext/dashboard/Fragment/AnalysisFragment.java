/*
 * Builds a detail screen from the fragment_analysis layout. onCreate keeps the host activity and
 * creates a SessionManager from it, and onCreateView then inflates the layout and binds fifteen
 * TextView fields to the views with matching ids. No text is set on these views here, so they show
 * whatever the layout defines until other code fills them.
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

import com.zenvotor.xceednext.dashboard.CommonClass.SessionManager;
import com.zenvotor.xceednext.dashboard.R;

public class AnalysisFragment extends Fragment {

    /**
     * Both context and activity hold the same object, taken from getActivity() in onCreate.
     */
    public Context context;
    Activity activity;
    SessionManager manager;

    /**
     * Each of these twelve fields stays null until onCreateView binds it to the view with the same
     * id.
     */
    TextView tv_observation_analysis,tv_rootcause_analysis,tv_occupantname_analysis,tv_occupantremark_analysis,tv_startdate_analysis,tv_enddate_analysis,
            tv_contactno_analysis,tv_email_analysis,tv_intimatetoclose_analysis,tv_resolutiontype_analysis,tv_totalduration_analysis,tv_resolutiontime_analysis;

    /**
     * A second group of three labels, bound in the same way and at the same point.
     */
    TextView tv_employeename_analysis,tv_start_analysis,tv_employeetype_analysis;

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public AnalysisFragment() {
        // Required empty public constructor
    }


    //  Override Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context=getActivity();
        activity = getActivity();

        // The SessionManager is built here because the host activity is attached by onCreate and
        // can serve as its Context.
        manager=new SessionManager(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_analysis, container, false);

        // Lookups run on the freshly inflated view, not the activity, because the view is not
        // attached yet. Each cast assumes the id is a TextView in fragment_analysis. A missing id
        // gives null, and a different widget type throws ClassCastException.
        tv_observation_analysis= (TextView)view.findViewById(R.id.tv_observation_analysis);
        tv_rootcause_analysis= (TextView)view.findViewById(R.id.tv_rootcause_analysis);
        tv_occupantname_analysis= (TextView)view.findViewById(R.id.tv_occupantname_analysis);
        tv_occupantremark_analysis= (TextView)view.findViewById(R.id.tv_occupantremark_analysis);
        tv_startdate_analysis= (TextView)view.findViewById(R.id.tv_startdate_analysis);
        tv_enddate_analysis= (TextView)view.findViewById(R.id.tv_enddate_analysis);
        tv_contactno_analysis= (TextView)view.findViewById(R.id.tv_contactno_analysis);
        tv_email_analysis= (TextView)view.findViewById(R.id.tv_email_analysis);
        tv_intimatetoclose_analysis= (TextView)view.findViewById(R.id.tv_intimatetoclose_analysis);
        tv_resolutiontype_analysis= (TextView)view.findViewById(R.id.tv_resolutiontype_analysis);
        tv_totalduration_analysis= (TextView)view.findViewById(R.id.tv_totalduration_analysis);
        tv_resolutiontime_analysis= (TextView)view.findViewById(R.id.tv_resolutiontime_analysis);

        tv_employeename_analysis= (TextView)view.findViewById(R.id.tv_employeename_analysis);
        tv_start_analysis= (TextView)view.findViewById(R.id.tv_start_analysis);
        tv_employeetype_analysis= (TextView)view.findViewById(R.id.tv_employeetype_analysis);

        // The view is returned unattached, and the fragment manager adds it to container.
        return view;
    }
}
