package com.zenvotor.xceednext.dashboard.KPI;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.R;

/**
 * The "Flow" tab of the KPI report: shows the fragment_demo layout, with no data binding of its own.
 */
public class DemoFragment extends Fragment {

    public DemoFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_demo, container, false);
    }
}
