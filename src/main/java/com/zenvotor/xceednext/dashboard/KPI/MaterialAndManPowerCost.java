/*
 * Fills a grid of cost text views from the local database once the fragment's layout exists.
 * onCreateView only inflates the layout; onViewCreated then looks up the views, opens a DBAdapter,
 * walks the rows of KPI_Material_And_ManPower_Cost_PPM and writes the four PPM and four BDM
 * columns into their matching views. A figure that reads as zero in one of three exact spellings
 * is shown as blank text instead. The adapter and cursor are local to onViewCreated, so no
 * database state is kept between callbacks.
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

public class MaterialAndManPowerCost extends Fragment {

    /**
     * Twelve views in three groups of four, assigned in onViewCreated and null before it; in this
     * class only the PPM and BDM groups receive text.
     */
    MyTextView ppm_generalcost,ppm_materialcost,ppm_lobourcost,ppm_vendorcost,bdm_generalcost,bdm_materialcost,bdn_labourcost,bdm_vendorcost,
            inspection_generalcost,inspection_materialcost,inspection_labourcost,inspection_vendorcost;

    String PPMGenCost,PPMMatCost,PPMLabCost,PPMVenCost;
    String BDMGenCost,BDMMatCost,BDMLabCost,BDMVenCost;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself; attaching it here as well would give the view a second parent.
        View rootView = inflater.inflate(R.layout.activity_material_and_man_power_cost, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Any exception from a lookup, the query or a null column value is logged under the tag
        // "Exception" and the remaining steps are skipped, so views filled before the failure keep
        // their new text.
        try {

            ppm_generalcost = (MyTextView)view.findViewById(R.id.ppm_generalcost);
            ppm_materialcost = (MyTextView)view.findViewById(R.id.ppm_materialcost);
            ppm_lobourcost = (MyTextView)view.findViewById(R.id.ppm_lobourcost);
            ppm_vendorcost = (MyTextView)view.findViewById(R.id.ppm_vendorcost);

            bdm_generalcost = (MyTextView)view.findViewById(R.id.bdm_generalcost);
            bdm_materialcost = (MyTextView)view.findViewById(R.id.bdm_materialcost);
            bdn_labourcost = (MyTextView)view.findViewById(R.id.bdn_labourcost);
            bdm_vendorcost = (MyTextView)view.findViewById(R.id.bdm_vendorcost);

            inspection_generalcost = (MyTextView)view.findViewById(R.id.inspection_generalcost);
            inspection_materialcost = (MyTextView)view.findViewById(R.id.inspection_materialcost);
            inspection_labourcost = (MyTextView)view.findViewById(R.id.inspection_labourcost);
            inspection_vendorcost = (MyTextView)view.findViewById(R.id.inspection_vendorcost);

            // getActivity() is non-null here because onViewCreated runs while the fragment is
            // attached; the adapter is local, so each view creation opens its own connection.
            DBAdapter dbAdapter = new DBAdapter(getActivity());
            dbAdapter.open();

            //-------------- PPM Details --------------

            Cursor cursor_prev = dbAdapter.KPI_Material_And_ManPower_Cost_PPM();
            // moveToFirst is false for an empty result, which leaves every view with its layout
            // text. Each row rewrites the same eight views, so with several rows only the last
            // row's figures stay on screen.
            if(cursor_prev.moveToFirst()) {
                do {

                    // getString returns null for a NULL column, and the equals test below then
                    // throws into the catch block.
                    String PPMGenCost = cursor_prev.getString(cursor_prev.getColumnIndex("PPMGenCost"));
                    ppm_generalcost.setText(PPMGenCost);

                    // The raw text is set first and cleared only on an exact match: "0", ".0" and
                    // ".00" become blank, while "0.00" is shown unchanged.
                    if(PPMGenCost.equals(".00") || PPMGenCost.equals(".0") || PPMGenCost.equals("0")){

                        ppm_generalcost.setText("");

                    }


                    String PPMMatCost = cursor_prev.getString(cursor_prev.getColumnIndex("PPMMatCost"));
                    ppm_materialcost.setText(PPMMatCost);

                    if(PPMMatCost.equals(".00") || PPMMatCost.equals(".0") || PPMMatCost.equals("0")){

                        ppm_materialcost.setText("");

                    }


                    String PPMLabCost = cursor_prev.getString(cursor_prev.getColumnIndex("PPMLabCost"));
                    ppm_lobourcost.setText(PPMLabCost);

                    if(PPMLabCost.equals(".00") || PPMLabCost.equals(".0") || PPMLabCost.equals("0")){

                        ppm_lobourcost.setText("");

                    }



                    String PPMVenCost = cursor_prev.getString(cursor_prev.getColumnIndex("PPMVenCost"));
                    ppm_vendorcost.setText(PPMVenCost);

                    if(PPMVenCost.equals(".00") || PPMVenCost.equals(".0") || PPMVenCost.equals("0")){

                        ppm_vendorcost.setText("");

                    }


                    //-------------- BDM Details --------------

                    String BDMGenCost = cursor_prev.getString(cursor_prev.getColumnIndex("BDMGenCost"));
                    // The BDM figures come from the same cursor row as the PPM ones and follow the
                    // same set-then-blank rule.
                    bdm_generalcost.setText(BDMGenCost);

                    if(BDMGenCost.equals(".00") || BDMGenCost.equals(".0") || BDMGenCost.equals("0")){

                        bdm_generalcost.setText("");

                    }


                    String BDMMatCost = cursor_prev.getString(cursor_prev.getColumnIndex("BDMMatCost"));
                    bdm_materialcost.setText(BDMMatCost);

                    if(BDMMatCost.equals(".00") || BDMMatCost.equals(".0") || BDMMatCost.equals("0")){

                        bdm_materialcost.setText("");

                    }


                    String BDMLabCost = cursor_prev.getString(cursor_prev.getColumnIndex("BDMLabCost"));
                    bdn_labourcost.setText(BDMLabCost);

                    if(BDMLabCost.equals(".00") || BDMLabCost.equals(".0") || BDMLabCost.equals("0")){

                        bdn_labourcost.setText("");

                    }



                    String BDMVenCost = cursor_prev.getString(cursor_prev.getColumnIndex("BDMVenCost"));
                    bdm_vendorcost.setText(BDMVenCost);

                    if(BDMVenCost.equals(".00") || BDMVenCost.equals(".0") || BDMVenCost.equals("0")){

                        bdm_vendorcost.setText("");

                    }


                } while (cursor_prev.moveToNext());
            }


            // The cursor is closed before the adapter, while the database it reads from is still
            // open.
            cursor_prev.close();
            dbAdapter.close();

        } catch (Exception e) {
            Log.i("Exception", e.toString());
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }
}
