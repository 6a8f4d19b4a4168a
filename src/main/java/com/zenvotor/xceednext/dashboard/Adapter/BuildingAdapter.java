/*
 * Binds AdapterSet rows into checkbox list items, showing whatever id(...) and name(...) return;
 * subclasses override these two to switch the field pair. The same list object goes to the
 * ArrayAdapter superclass and is kept here, so ticks are written straight into the caller's
 * AdapterSet objects. Each recycled view keeps a ViewHolder, and its checkbox listener finds its
 * current row through the position stored in the checkbox tag.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.R;

import java.util.List;

/**
 * Same pattern as LocationAdapter, but keyed on BuildingID and BuildingName; DivisionAdapter and
 * DisciplineAdapter key the same rows on their own id and name.
 */
public class BuildingAdapter extends ArrayAdapter<AdapterSet> {
    private final List<AdapterSet> list;
    private LayoutInflater inflater = null;
    /**
     * Ids ticked earlier; each is compared with id(item) using equals, so the text must match
     * exactly.
     */
    List<String> selected = null;

    public BuildingAdapter(Activity context, List<AdapterSet> list, List<String> selected) {
        super(context, R.layout.activity_submit_multiple_select, list);
        this.list = list;
        this.selected = selected;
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
            // Attached once per inflated view, not once per bind; it relies on the tag set below
            // to know which row the view now serves.
            holder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton arg0, boolean arg1) {
                    int getPosition = (Integer) arg0.getTag();
                    list.get(getPosition).setSelected(arg0.isChecked());
                }
            });
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // Must come before setChecked, which fires the listener; otherwise a view reused from row
        // 0 for row 7 would write row 7's tick onto row 0.
        holder.checkbox.setTag(position);
        holder.id.setText(id(list.get(position)));
        holder.name.setText(name(list.get(position)));
        holder.checkbox.setChecked(list.get(position).isSelected());
        // Rows whose id is in the saved list are checked when first shown; later binds keep the
        // user's choice.
        for (String str : selected) {
            if (!list.get(position).shown && id(list.get(position)).equals(str)) {
                // This also fires the listener, which stores the tick through setSelected, so the
                // saved choice is kept on later binds.
                holder.checkbox.setChecked(true);
            }
        }
        list.get(position).shown = true;
        return view;
    }

    String id(AdapterSet item) {
        return item.BuildingID;
    }

    String name(AdapterSet item) {
        return item.BuildingName;
    }
}
