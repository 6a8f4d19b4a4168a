/*
 * Shows a list of string maps as rows, each with an id and a name, and the Type string given at
 * construction decides which two map keys are read. getCount takes its size from the list. getView
 * inflates the row layout only when no recycled view is passed, then writes the two values from
 * the map at that position into the row's text views. Type is matched ignoring case, so it must
 * not be null, and a Type that matches no branch leaves the row's text as inflated or as its
 * previous row left it.
 */
package com.zenvotor.xceednext.dashboard.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenvotor.xceednext.dashboard.R;

import java.util.ArrayList;
import java.util.HashMap;

public class SubmitAdapter extends BaseAdapter {
    /**
     * Each adapter keeps the inflater of its own Activity.
     */
    private LayoutInflater inflater = null;
    private Activity activity;
    private ArrayList<HashMap<String, String>> data;

    /**
     * Selects the key pair getView reads; e.g. "customer" and "CUSTOMER" both pick the CustomerID
     * and CustomerName keys.
     */
    private String Type = null;


    public SubmitAdapter(Activity a, ArrayList<HashMap<String, String>> d, String Type) {
        activity = a;
        // Only the reference is kept, so later changes to d are seen by the next getCount and
        // getView calls.
        data = d;
        this.Type = Type;
        // Fetched once here so each getView call can inflate rows without looking up the service
        // again.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public int getCount() {

        // One row per map; an empty list gives no rows.
        return data.size();

    }

    public Object getItem(int position) {
        // Returns the position itself as an Integer, not the map, so code that needs a row's
        // values reads data directly.
        return position;
    }

    public long getItemId(int position) {
        // A row's id is its position, e.g. row 4 has id 4.
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        // A recycled row keeps its old text until the matching branch below overwrites it.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.activity_submit_adapter, null);
        }
        // Each branch fills the same two text views and differs only in the pair of keys it reads.
        if(Type.equalsIgnoreCase("Customer")) {
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            // For a map with CustomerID "12" and CustomerName "North", the id view shows 12 and
            // the name view shows North.
            id.setText(get.get("CustomerID"));
            name.setText(get.get("CustomerName"));

        }
        else if(Type.equalsIgnoreCase("Contract")) {
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("ContractID"));
            name.setText(get.get("ContractName"));

        }
        else if(Type.equalsIgnoreCase("LocationGroup")) {
            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            // Location groups take their id from the LocalityGroupIDPK key and their name from
            // GroupName.
            id.setText(get.get("LocalityGroupIDPK"));
            name.setText(get.get("GroupName"));

        }
        else if(Type.equalsIgnoreCase("Location")) {

            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("LocalityID"));
            name.setText(get.get("LocalityName"));

        }
        else if(Type.equalsIgnoreCase("Building")) {

            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("BuildingID"));
            name.setText(get.get("BuildingName"));

        }
        else if(Type.equalsIgnoreCase("Building")) {

            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("BuildingID"));
            name.setText(get.get("BuildingName"));

        }
        else if(Type.equalsIgnoreCase("Division")) {

            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("DivisionID"));
            name.setText(get.get("DivisionName"));

        }
        else if(Type.equalsIgnoreCase("Discipline")) {

            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            id.setText(get.get("DisciplineID"));
            name.setText(get.get("DisciplineName"));

        }
        else if(Type.equalsIgnoreCase("P")) {

            TextView name = (TextView) vi.findViewById(R.id.txt_item_name);
            TextView id = (TextView) vi.findViewById(R.id.txt_item_id);
            HashMap<String, String> get = new HashMap<String, String>();
            get = data.get(position);
            // Type "P" reads the lowercase keys id and name.
            id.setText(get.get("id"));
            name.setText(get.get("name"));

        }

        // The returned view may be the recycled convertView, now filled for this position.
        return vi;
    }
}
