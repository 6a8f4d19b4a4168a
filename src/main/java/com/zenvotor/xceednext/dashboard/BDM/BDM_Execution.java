/*
 * A fragment that shows the layout activity_bdm_execution and adds no behaviour of its own;
 * BDM_Tab uses it as the content of every one of its tabs.
 */
package com.zenvotor.xceednext.dashboard.BDM;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.R;

public class BDM_Execution extends Fragment {
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; attaching it here as well would make it be added twice.
        return inflater.inflate(R.layout.activity_bdm_execution,container,false);
    }
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }
}
