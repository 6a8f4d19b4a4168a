/*
 * Fragment that shows asset KPI counts read from the local database. onCreateView inflates the
 * layout; onViewCreated then finds ten text views, opens a DBAdapter, runs KPI_ASSET and copies
 * ten named columns of the result into them before closing the cursor and then the adapter. Any
 * exception in that sequence is logged and swallowed, leaving the views with whatever text they
 * already had.
 */
package com.zenvotor.xceednext.dashboard.KPI;

import android.database.Cursor;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvotor.xceednext.dashboard.Database.DBAdapter;
import com.zenvotor.xceednext.dashboard.R;

import custom_font.MyTextView;

public class Asset extends Fragment {
    /**
     * Each view is filled from the database column of matching meaning, e.g.
     * txt_currently_underBDM from AssetCBD and txt_bdmmore_then_twice from AssetBDM2Times.
     */
    MyTextView txt_total_asset_count, txt_major_asset_count, txt_condition_good, txt_condition_bad, txt_status_online, txt_bdmmore_then_twice,
            txt_status_offline, txt_currently_underBDM, txt_criticalasset, txt_defectasset;

    String AssetCBD, AssetCritical, AssetBDM2Times, DefectAsset, TotalAssets, OnlineAssets, OffLineAssets, MajorAssets, GoodAssets, BadAssets;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false to inflate lets the fragment manager attach the view to the container.
        return inflater.inflate(R.layout.activity_asset, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            txt_total_asset_count = (MyTextView) view.findViewById(R.id.txt_total_asset_count);
            txt_major_asset_count = (MyTextView) view.findViewById(R.id.txt_major_asset_count);
            txt_condition_good = (MyTextView) view.findViewById(R.id.txt_condition_good);
            txt_condition_bad = (MyTextView) view.findViewById(R.id.txt_condition_bad);
            txt_status_online = (MyTextView) view.findViewById(R.id.txt_status_online);
            txt_status_offline = (MyTextView) view.findViewById(R.id.txt_status_offline);
            txt_currently_underBDM = (MyTextView) view.findViewById(R.id.txt_currently_underBDM);
            txt_bdmmore_then_twice = (MyTextView) view.findViewById(R.id.txt_bdmmore_then_twice);
            txt_defectasset = (MyTextView) view.findViewById(R.id.txt_defectasset);
            txt_criticalasset = (MyTextView) view.findViewById(R.id.txt_criticalasset);
            DBAdapter adapter = new DBAdapter(getActivity());
            // The adapter must be opened before KPI_ASSET can query it.
            adapter.open();
            Cursor cc = adapter.KPI_ASSET();
            // On an empty result moveToFirst is false, so no view text changes.
            if (cc.moveToFirst()) {
                // Every row overwrites the same ten views, so if the query returns several rows
                // the last one is what stays on screen.
                do {
                    txt_total_asset_count.setText(cc.getString(cc.getColumnIndex("TotalAssets")));
                    txt_major_asset_count.setText(cc.getString(cc.getColumnIndex("MajorAssets")));
                    txt_condition_good.setText(cc.getString(cc.getColumnIndex("GoodAssets")));
                    txt_condition_bad.setText(cc.getString(cc.getColumnIndex("BadAssets")));
                    txt_status_online.setText(cc.getString(cc.getColumnIndex("OnlineAssets")));
                    txt_status_offline.setText(cc.getString(cc.getColumnIndex("OffLineAssets")));
                    txt_criticalasset.setText(cc.getString(cc.getColumnIndex("AssetCritical")));
                    txt_defectasset.setText(cc.getString(cc.getColumnIndex("DefectAsset")));
                    txt_currently_underBDM.setText(cc.getString(cc.getColumnIndex("AssetCBD")));
                    txt_bdmmore_then_twice.setText(cc.getString(cc.getColumnIndex("AssetBDM2Times")));
                } while (cc.moveToNext());
            }
            // The cursor is closed before its adapter, since it reads from the adapter's database.
            cc.close();
            adapter.close();
        } catch (Exception e) {
            // Logged at info level with the tag "Exception"; the fragment still shows, just
            // without the database values.
            Log.i("Exception", e.toString());
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }
}
