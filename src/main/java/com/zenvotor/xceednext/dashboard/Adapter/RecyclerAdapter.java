/*
 * Lists approvers in a RecyclerView, one row per ModelClass_Approval with the user name, user ID
 * and hierarchy identifiers plus a checkbox. onBindViewHolder fills a row from the item at its
 * position and wires the checkbox so a click flips that item's selected flag; callers read the
 * result back through getApproverList. The list is held in a static field, so it is shared by all
 * instances and replaced by whichever constructor ran last.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.CommonClass.ModelClass_Approval;
import com.zenvotor.xceednext.dashboard.Fragment.HomeFragment;
import com.zenvotor.xceednext.dashboard.GetSetAdapter.CustomItemClickListener;
import com.zenvotor.xceednext.dashboard.R;
import com.zenvotor.xceednext.dashboard.SubFragment.HomeFragmentPPM;
import com.zenvotor.xceednext.dashboard.expandview.data.Item;

import java.util.ArrayList;
import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.MyViewHolder> {

    CustomItemClickListener clickListener;
    Activity activity;
    /**
     * Static, so each constructor overwrites it. An older adapter still attached to a RecyclerView
     * then takes its item count and rows from the newer list.
     */
    public static List<ModelClass_Approval> approverList;
    private LayoutInflater inflater;
    public HomeFragment.dialog homeFragment;
    private Context context;
    public HomeFragmentPPM.dialog homeFragmentppm;

    /**
     * Sets only homeFragmentppm, so homeFragment stays null for adapters built this way; the other
     * constructor is the reverse.
     */
    public RecyclerAdapter(ArrayList<ModelClass_Approval> approvers, Activity activity, HomeFragmentPPM.dialog homeFragmentppm) {
        this.approverList = approvers;
        this.context = activity;
        inflater = LayoutInflater.from(context);
        this.homeFragmentppm = homeFragmentppm;
    }

    public RecyclerAdapter(List<ModelClass_Approval> approvers, Context context, HomeFragment.dialog homeFragment) {
        this.approverList = approvers;
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.homeFragment = homeFragment;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.approvallevel_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ModelClass_Approval parent = approverList.get(position);
        holder.iteamName.setText(parent.getUserName());
        holder.userid.setText(parent.getUserID());
        holder.HierarchyID.setText(parent.getHierarchyID());
        holder.HierarchyDetailsID.setText(parent.getHierarchyDetailsID());
        holder.hierarchySubDetailsIDPK.setText(parent.getHierarchySubDetailsIDPK());

        // Bound from the model on every call, so a recycled row does not keep the previous item's
        // tick.
        holder.checkbox.setChecked(approverList.get(position).getSelected());
        holder.iteamName.setText(approverList.get(position).getUserName());
        holder.checkbox.setTag(position);
        holder.checkbox.setChecked(parent.getSelected());
        // A click listener rather than a checked-change listener, so the setChecked calls above
        // never write into the model; only a user click does.
        holder.checkbox.setOnClickListener(new View.OnClickListener() {
            public static final String TAG = "TAG";

            @Override
            public void onClick(View v) {
                Log.w(TAG, "You clicked on " + position);
                // Toggles from the model's flag, not from the box's state. For example, an item
                // bound with selected true becomes false, which matches the box the click just
                // unticked, provided the box was bound from that same flag.
                Integer pos = (Integer) holder.checkbox.getTag();
                if (approverList.get(pos).getSelected()) {
                    approverList.get(pos).setSelected(false);
                } else {
                    approverList.get(pos).setSelected(true);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return approverList.size();
    }

    public void setClickListener(CustomItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }


    /**
     * Returns the shared static list itself, so selections toggled by clicks are visible to the
     * caller, and the caller's changes appear on the next bind.
     */
    public List<ModelClass_Approval> getApproverList() {
        return approverList;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView iteamName, userid, HierarchyID, HierarchyDetailsID, hierarchySubDetailsIDPK;
        CheckBox checkbox;

        public MyViewHolder(View iteamView) {
            super(iteamView);
            iteamName = (TextView) iteamView.findViewById(R.id.username_a);
            checkbox = (CheckBox) iteamView.findViewById(R.id.checkBox1);
            userid = (TextView) iteamView.findViewById(R.id.userid);
            HierarchyID = (TextView) iteamView.findViewById(R.id.hierarchyID);
            HierarchyDetailsID = (TextView) iteamView.findViewById(R.id.hierarchyDetailsID);
            hierarchySubDetailsIDPK = (TextView) iteamView.findViewById(R.id.hierarchySubDetailsIDPK);

        }

    }

    /**
     * Callback contract with one method for checking and one for unchecking an Item.
     */
    interface OnItemCheckListener {
        void onItemCheck(Item item);

        void onItemUncheck(Item item);
    }


}
