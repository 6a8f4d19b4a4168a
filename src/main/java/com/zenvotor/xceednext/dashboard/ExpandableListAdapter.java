/*
 * Supplies an ExpandableListView with one text row per header and one per child string. Children
 * are looked up in the map by the header object itself. ExpandedMenuModel overrides neither equals
 * nor hashCode, so the map must be keyed by the very instances in the header list. Every header
 * also needs an entry, even an empty list, or getChildrenCount and getChild fail.
 */
package com.zenvotor.xceednext.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * Drawer menu of RegisterComplaintAct_backup: the headers, each with the child names the map
 * holds for it.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<ExpandedMenuModel> mListDataHeader;
    private HashMap<ExpandedMenuModel, List<String>> mListDataChild;

    public ExpandableListAdapter(Context context, List<ExpandedMenuModel> listDataHeader,
                                 HashMap<ExpandedMenuModel, List<String>> listChildData, ExpandableListView mView) {
        this.mContext = context;
        this.mListDataHeader = listDataHeader;
        this.mListDataChild = listChildData;
    }

    @Override
    public int getGroupCount() {
        return mListDataHeader.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mListDataChild.get(mListDataHeader.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mListDataHeader.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mListDataChild.get(mListDataHeader.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds reports false: the ids change if the
        // lists are reordered.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated only when there is no recycled view; the cast below needs the root of
            // listheader to be a TextView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.listheader, parent, false);
        }
        ((TextView) convertView).setText(((ExpandedMenuModel) getGroup(groupPosition)).getIconName());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled the same way as the header; the root of list_submenu must also be a
            // TextView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_submenu, parent, false);
        }
        ((TextView) convertView).setText((String) getChild(groupPosition, childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets taps on child rows reach the list's child-click listener.
        return true;
    }
}
