/*
 * Fragment that shows the fragment_view_as_graph layout and keeps no state.
 */
package com.zenvotor.xceednext.dashboard.Fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.R;

public class ViewAsGraph extends Fragment {

    /**
     * The framework recreates fragments through this public no-argument constructor, so it must
     * stay.
     */
    public ViewAsGraph() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_view_as_graph, container, false);
        return view;
    }
}
