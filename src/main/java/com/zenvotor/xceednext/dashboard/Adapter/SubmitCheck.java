/*
 * Shows AdapterSet items as checkbox rows with ContractID and ContractName, and keeps each tick in
 * the item's selected flag. Each inflated row gets one ViewHolder, stored as the view's tag, which
 * caches the three child views. The box has a single listener that finds its item through a
 * position tag updated on every bind. checkdata holds contract ids that are ticked when an item is
 * first shown, and the item's shown flag records that the first showing has happened.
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

public class SubmitCheck extends ArrayAdapter<AdapterSet> {

    boolean[] itemChecked;
    boolean checkAll_flag = false;
    boolean checkItem_flag = false;
    private  LayoutInflater inflater = null;
    /**
     * Must not be null, since getView calls size() on it for every row.
     */
    List<String> checkdata=null;
    List<String> locationgroup=null;
    private final Activity context;
    private final List<AdapterSet> list;
    static class ViewHolder {
        protected TextView id;
        protected TextView name;
        protected CheckBox checkbox;
    }

    public SubmitCheck(Activity context, List<AdapterSet> list, List<String> checkdata)
    {


        // The same list goes to ArrayAdapter, so its getCount and getItem are based on it.
        super(context, R.layout.activity_submit_multiple_select, list);
        this.context = context;
        this.list = list;
        this.checkdata=checkdata;

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder viewHolder = null;
        if (view == null)
        {

            // Passing parent with attachToRoot false lets the row take layout params from the
            // parent without being added to it.
            view = inflater.inflate(R.layout.activity_submit_multiple_select, parent, false);
            viewHolder = new ViewHolder();

            viewHolder.id = (TextView) view.findViewById(R.id.txt_item_id);
            viewHolder.name = (TextView) view.findViewById(R.id.txt_item_name);
            viewHolder.checkbox = (CheckBox) view.findViewById(R.id.multi_check);


            // Set once per inflated row; rebinding only changes the position tag.
            viewHolder.checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {

                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
                {
                    int getPosition = (Integer) buttonView.getTag();

                    list.get(getPosition).setSelected(buttonView.isChecked());
                }
            });
            // The else branch reads this plain tag back as the holder.
            view.setTag(viewHolder);
            view.setTag(R.id.txt_item_id, viewHolder.id);
            view.setTag(R.id.txt_item_name, viewHolder.name);
            view.setTag(R.id.multi_check, viewHolder.checkbox);
        }
        else
        {
            // view already defined, retrieve view holder
            viewHolder = (ViewHolder) view.getTag();
        }

        // Set before setChecked, so the listener fired by that call writes to this row's item and
        // not to the one the recycled view showed before.
        viewHolder.checkbox.setTag(position);
        viewHolder.id.setText(list.get(position).ContractID);
        viewHolder.name.setText(list.get(position).ContractName);
        viewHolder.checkbox.setChecked(list.get(position).isSelected());

        // The outer loop only repeats the inner scan checkdata.size() times; one pass gives the
        // same result. A match turns the box on the first time the row is shown, and through the
        // listener it sets selected to true; later binds keep the user's choice.
        for(int i=0; i<checkdata.size(); i++) {
            for (String val : checkdata) {
                // equals is called on ContractID, so each item's ContractID must not be null.
                if (!list.get(position).shown && list.get(position).ContractID.equals(val))
                {
                    viewHolder.checkbox.setChecked(true);
                }
            }
        }
        list.get(position).shown = true;



        return view;
    }



}
