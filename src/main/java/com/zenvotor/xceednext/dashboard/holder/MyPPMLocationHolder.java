/*
 * Renders one location node of the tree view library as a row with a name plus nine value strings,
 * and turns its arrow as the node expands. createNodeView takes the IconTreePPMLocationItem,
 * inflates the location header layout and hides the heading strip when Type says so. It then
 * places the name, Total, Completed, Pending, WD, AW, RJ, RSD, DEF and Acheived in their text
 * views as given. Because some fields land in views whose ids use other words, the pairings below
 * matter when editing. toggle relies on the arrowView saved by createNodeView.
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
 * Tree node view holder for one location row, showing the location name and its work order counts
 * in the status columns the item supplies.
 */
public class MyPPMLocationHolder extends TreeNode.BaseNodeViewHolder<MyPPMLocationHolder.IconTreePPMLocationItem> {
    /**
     * Assigned in createNodeView and used by toggle, so it is null before the first view is built.
     */
    private PrintView arrowView;
    TextView tvLocationValue, tvTotalWoValue, tvClosedWoValue, tvPendingWoValue,tvRescheduleWoValue, tvApprovedWoValue, tvDefectiveWoValue,tvWorkDoneWoValue,tvRejectedWoValue, tvAcheivedValue;
    Context mContext;

    public MyPPMLocationHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreePPMLocationItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.layout_ppmlocations_selectable_header, null, false);

        // Case is ignored, so "WITH NO HEADER" also hides the heading; Type must be non-null.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.ppmlocationitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ppmlocationitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // Leaf rows get an INVISIBLE arrow, which keeps its space in the row.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        tvLocationValue = (TextView) view.findViewById(R.id.node_value_ppmlocation);
        tvLocationValue.setText(nodeItem.LocationName);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationtotalwo);
        tvTotalWoValue.setText(nodeItem.Total);

        // Completed fills the view whose id ends in closedwo; the item has no field named Closed.
        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationclosedwo);
        tvClosedWoValue.setText(nodeItem.Completed);

        tvPendingWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationpendingwo);
        tvPendingWoValue.setText(nodeItem.Pending);

        // WD, AW, RJ, RSD and DEF go, in that order, to the views whose ids contain wd_wo,
        // appr_wo, rj_wo, rsd_wo and def_wo.
        tvWorkDoneWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationwd_wo);
        tvWorkDoneWoValue.setText(nodeItem.WD);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationappr_wo);
        tvApprovedWoValue.setText(nodeItem.AW);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationrj_wo);
        tvRejectedWoValue.setText(nodeItem.RJ);

        tvRescheduleWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationrsd_wo);
        tvRescheduleWoValue.setText(nodeItem.RSD);

        tvDefectiveWoValue = (TextView) view.findViewById(R.id.node_value_ppmlocationdef_wo);
        tvDefectiveWoValue.setText(nodeItem.DEF);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_ppmlocation_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // The expanded state shows the down arrow glyph, the collapsed state the right one.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreePPMLocationItem {

        public String Type;
        public int icon;
        public String LocationName;
        public String Total;
        public String Completed;
        public String Pending;
        public String WD;
        public String AW;
        public String RJ;
        public String RSD;
        public String DEF;
        public String Acheived;

        /**
         * After the name come nine Strings taken by position: total, completed, pending, wd, aw,
         * rj, rsd, def, then the achieved text. A swap still compiles and moves a count to the
         * wrong column.
         */
        public IconTreePPMLocationItem(String Type,int iicon, String ilocationname, String total, String completed, String pending,
                                    String wd, String aw, String rj, String rsd, String def, String iach) {
            this.Type = Type;
            icon = iicon;
            LocationName = ilocationname;
            Total = total;
            Completed = completed;
            Pending = pending;
            WD = wd;
            AW = aw;
            RJ = rj;
            RSD = rsd;
            DEF = def;
            Acheived = iach;
        }
    }
}
