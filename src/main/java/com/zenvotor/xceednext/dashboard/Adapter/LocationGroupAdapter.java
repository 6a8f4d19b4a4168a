/*
 * Shows AdapterSet items as rows with a group identifier, a group name and a checkbox, and mirrors
 * each checkbox into its item's selected flag. Row views are recycled through a ViewHolder, and
 * the listener locates its item through the position tag. Items whose LocalityGroupIDPK appears in
 * the constructor's list start out ticked.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.R;

import java.util.List;

public class LocationGroupAdapter extends ArrayAdapter<AdapterSet> {
    private final Activity context;
    private final List<AdapterSet> list;
    boolean checkAll_flag = false;
    boolean checkItem_flag = false;
    boolean[] itemChecked;
    private LayoutInflater inflater = null;
    List<String> checkdata = null;
    List<String> locationgroup = null;

    /**
     * locationgroup must not be null, because every getView call reads its size; an empty list
     * leaves every row unticked until the model or the user selects it.
     */
    public LocationGroupAdapter(Activity context, List<AdapterSet> list, List<String> locationgroup) {
        super(context, R.layout.activity_submit_multiple_select, list);
        this.context = context;
        this.list = list;
        this.locationgroup = locationgroup;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    static class ViewHolder {
        protected TextView id;
        protected TextView name;
        protected CheckBox checkbox;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {

        final ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.activity_submit_multiple_select, parent, false);
            holder = new ViewHolder();
            holder.id = (TextView) view.findViewById(R.id.txt_item_id);
            holder.name = (TextView) view.findViewById(R.id.txt_item_name);

            holder.checkbox = (CheckBox) view.findViewById(R.id.multi_check);

            // Registered only when a row is inflated, so it reads the position from the checkbox
            // tag to reach whichever item the recycled row currently shows.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean arg1) {

                    int getPosition = (Integer) arg0.getTag();
                    list.get(getPosition).setSelected(arg0.isChecked());
                }
            });


            view.setTag(holder);
            view.setTag(R.id.txt_item_id, holder.id);
            view.setTag(R.id.txt_item_name, holder.name);

            view.setTag(R.id.multi_check, holder.checkbox);

        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Set before any setChecked below, because a state change fires the listener, which
        // unboxes this tag. A missing tag would throw, and an old one would update the wrong item.
        holder.checkbox.setTag(position);

        holder.id.setText(list.get(position).LocalityGroupIDPK);
        holder.name.setText(list.get(position).GroupName);
        // Brings the box back in line with the model; when the state flips, the listener stores
        // the identical value.
        holder.checkbox.setChecked(list.get(position).isSelected());

        // Rows whose LocalityGroupIDPK is in locationgroup are checked when first shown and their
        // items marked selected; later binds keep the user's choice. The outer loop repeats the
        // identical inner scan.
        for (int i = 0; i < locationgroup.size(); i++) {
            for (String str : locationgroup) {
                // LocalityGroupIDPK has to be non-null for this equals call.
                if (!list.get(position).shown && list.get(position).LocalityGroupIDPK.equals(str)) {
                    holder.checkbox.setChecked(true);
                    Log.i("sizeofs", String.valueOf(str));


                }
            }
        }
        // The flag belongs to the item, not the view, so a recycled row cannot trigger a second
        // preselection.
        list.get(position).shown = true;
        return view;

    }


}
