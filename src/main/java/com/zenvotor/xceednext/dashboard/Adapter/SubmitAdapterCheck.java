/*
 * Shows string maps as checkbox rows of a ListView and keeps each tick in the ListView's own
 * checked-item state, not in the data. getView reuses or inflates the row, makes its box match
 * that state and wires the box to write changes back. The Type string then picks which id and name
 * keys fill the two text views. The parent passed to getView must be a ListView because it is cast
 * to one, and Type must not be null because it is compared with equalsIgnoreCase. A Type that
 * matches no branch leaves the text views as they were.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SubmitAdapterCheck extends BaseAdapter {
    /**
     * Each adapter keeps the inflater of its own Activity.
     */
    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;

    /**
     * Compared ignoring case, so "Contract" and "contract" select the same keys.
     */
    private String Type = null;

    public SubmitAdapterCheck(Activity activity, ArrayList<HashMap<String, String>> data, String Type) {
        this.activity = activity;
        // The caller's list itself is held, so its later changes show up on the next getCount and
        // getView calls.
        this.data = data;
        this.Type = Type;
        inflater = (LayoutInflater) this.activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // One row per map; an empty list gives no rows.
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the map at the position, the same one getView reads.
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Found with indexOf, which compares maps by equals, so a row equal to an earlier row
        // takes that row's index; e.g. if the maps at 0 and 3 hold the same entries, position 3
        // gets id 0.
        return data.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View vi;
        vi = convertView;
        // A recycled row arrives here with its previous tag and listener, which the lines below
        // replace.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.activity_submit_multiple_select, null);
        }

        // The box shows, and keeps in the list (the callers set CHOICE_MODE_MULTIPLE), the check
        // state of this row's position, so a recycled view does not carry another row's tick.
        final ListView list = (ListView) parent;
        CheckBox box = (CheckBox) vi.findViewById(R.id.multi_check);
        // The tag is set before setChecked, so any listener that reads it sees this row's position
        // and not the one the recycled view last showed.
        box.setTag(position);
        // Detaching the listener first keeps setChecked below from calling setItemChecked while
        // the box is only being made to match the list.
        box.setOnCheckedChangeListener(null);
        box.setChecked(list.isItemChecked(position));
        box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The tag is read at click time, so the listener follows whatever position the
                // view is bound to then.
                list.setItemChecked((Integer) buttonView.getTag(), isChecked);
            }
        });

        // Each branch fills the same two text views from a different pair of map keys.
        if (Type.equalsIgnoreCase("Customer")) {
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            // For a map with CustomerID "12" and CustomerName "North", the id view shows 12 and
            // the name view shows North.
            id.setText(get.get("CustomerID"));
            name.setText(get.get("CustomerName"));
        } else if (Type.equalsIgnoreCase("Contract")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            // A new listener replaces the old one on every bind. The tag set above holds this
            // row's position.
            cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    int getPosition = (Integer) buttonView.getTag();
                    list.setItemChecked(getPosition, isChecked);
                }
            });
            id.setText(get.get("ContractID"));
            name.setText(get.get("ContractName"));
        } else if (Type.equalsIgnoreCase("LocationGroup")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            // Location groups take their id from the LocalityGroupIDPK key and their name from
            // GroupName.
            id.setText(get.get("LocalityGroupIDPK"));
            name.setText(get.get("GroupName"));
        } else if (Type.equalsIgnoreCase("Location")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("LocalityID"));
            name.setText(get.get("LocalityName"));
        } else if (Type.equalsIgnoreCase("Building")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("BuildingID"));
            name.setText(get.get("BuildingName"));
        } else if (Type.equalsIgnoreCase("Building")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("BuildingID"));
            name.setText(get.get("BuildingName"));
        } else if (Type.equalsIgnoreCase("Division")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("DivisionID"));
            name.setText(get.get("DivisionName"));
        } else if (Type.equalsIgnoreCase("Discipline")) {
            final CheckBox cb = (CheckBox) vi.findViewById(R.id.multi_check);
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("DisciplineID"));
            name.setText(get.get("DisciplineName"));
        }

        // Returned with its box already matching list.isItemChecked(position).
        return vi;
    }


}
