/*
 * Fragment that only inflates the activity_tools layout as its view. It has no data or listeners
 * of its own.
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

public class ToolsFragment extends Fragment {
    private Context context;
    Activity activity;

    public ToolsFragment() {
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
        View view = inflater.inflate(R.layout.activity_tools, container, false);

        return view;
    }

}
