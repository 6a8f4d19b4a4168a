/*
 * Binds AdapterSet items into rows with an identifier, a name and a checkbox, and keeps each
 * item's selected flag in step with its checkbox. Rows are reused through a ViewHolder. The
 * checkbox listener finds its item through the position tag set on each bind, and items whose
 * LocalityID is in the constructor's list start out checked.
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

public class LocationAdapter extends ArrayAdapter<AdapterSet> {
    private final Activity context;
    private final List<AdapterSet> list;
    boolean checkAll_flag = false;
    boolean checkItem_flag = false;
    boolean[] itemChecked;
    private LayoutInflater inflater = null;
    List<String> checkdata = null;
    List<String> location = null;

    /**
     * locations must be non-null, because getView calls size() on it for every row; an empty list
     * means no row is preselected.
     */
    public LocationAdapter(Activity context, List<AdapterSet> list, List<String> locations) {
        super(context, R.layout.activity_submit_multiple_select, list);
        this.context = context;
        this.list = list;
        this.location = locations;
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

            // Attached once per inflated row, so the item is looked up through the checkbox tag
            // instead of being captured; on a recycled row the tag holds the current position.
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
        // Must precede the setChecked calls below, which fire the listener when the state changes.
        // Without it, a fresh row's null tag would fail on unboxing, and a recycled row's stale
        // tag would write the new state onto the previous item.
        holder.checkbox.setTag(position);

        holder.id.setText(list.get(position).LocalityID);
        holder.name.setText(list.get(position).LocalityName);
        // Restores the box from the model; if this changes the state, the listener writes back the
        // same value.
        holder.checkbox.setChecked(list.get(position).isSelected());

        // A row whose LocalityID appears in location is checked when first shown, and through the
        // listener its item is marked selected; later binds keep the user's choice. The outer loop
        // only repeats the same inner scan location.size() times.
        for (int i = 0; i < location.size(); i++) {
            for (String str : location) {
                // LocalityID must be non-null, since equals is called on it.
                if (!list.get(position).shown && list.get(position).LocalityID.equals(str)) {
                    holder.checkbox.setChecked(true);
                    Log.i("sizeofs", String.valueOf(str));


                }
            }
        }
        // Stored on the item rather than the row, so preselection happens once per item even as
        // rows are recycled.
        list.get(position).shown = true;
        return view;

    }


}
