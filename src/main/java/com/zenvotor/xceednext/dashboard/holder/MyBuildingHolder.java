/*
 * Builds the row for one building node of the tree view library and keeps its arrow in step with
 * expansion. The library calls createNodeView with the node and its IconTreeBuildingItem. That
 * inflates the building header layout, hides or shows the heading strip according to the item's
 * Type, and copies the name and six count strings into their text views unchanged. toggle later
 * swaps the arrow glyph, so it relies on createNodeView having run first.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree node view holder for one building row, showing the building name and its work order counts
 * as text.
 */
public class MyBuildingHolder extends TreeNode.BaseNodeViewHolder<MyBuildingHolder.IconTreeBuildingItem> {
    /**
     * Set in createNodeView and read in toggle; it stays null until a view has been built.
     */
    private PrintView arrowView;
    TextView tvBuildingValue, tvTotalWoValue, tvOpenWoValue, tvClosedWoValue,tvApprovedWoValue, tvRejectedWoValue, tvAcheivedValue;
    Context mContext;

    public MyBuildingHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeBuildingItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.layout_buildings_selectable_header, null, false);

        // The comparison ignores case, so "with no header" also hides the heading; any other Type
        // shows it, and a null Type throws NullPointerException.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.buildingitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.buildingitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // A leaf cannot expand, so its arrow is made INVISIBLE; unlike GONE, this keeps the
        // arrow's space in the row.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        tvBuildingValue = (TextView) view.findViewById(R.id.node_value_building);
        tvBuildingValue.setText(nodeItem.Building);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_bld_totalwo);
        tvTotalWoValue.setText(nodeItem.TotalWo);

        tvOpenWoValue = (TextView) view.findViewById(R.id.node_value_bld_openwo);
        tvOpenWoValue.setText(nodeItem.OpenWo);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_bld_closedwo);
        tvClosedWoValue.setText(nodeItem.ClosedWo);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_bld_approvedwo);
        tvApprovedWoValue.setText(nodeItem.ApprovedWo);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_bld_rejectedwo);
        tvRejectedWoValue.setText(nodeItem.RejectedWo);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_bld_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Shows the down glyph when active is true and the right glyph otherwise, using the
        // context field inherited from the base holder.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreeBuildingItem {

        public String Type;
        public int icon;
        public String Building;
        public String TotalWo;
        public String OpenWo;
        public String ClosedWo;
        public String ApprovedWo;
        public String RejectedWo;
        public String Acheived;

        /**
         * Every text argument is a String taken by position, so swapping two counts still compiles
         * and shows them under the wrong labels.
         */
        public IconTreeBuildingItem(String Type,int iicon, String ibuilding, String itotalwo, String iopenwo, String iclosedwo,
                                    String iapprovedwo, String irejectedwo, String iach) {
            this.Type = Type;
            icon = iicon;
            Building = ibuilding;
            TotalWo = itotalwo;
            OpenWo = iopenwo;
            ClosedWo = iclosedwo;
            ApprovedWo = iapprovedwo;
            RejectedWo = irejectedwo;
            Acheived = iach;
        }
    }
}
