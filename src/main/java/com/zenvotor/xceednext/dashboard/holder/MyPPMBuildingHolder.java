/*
 * Builds the row view for one PPM building node in an AndroidTreeView tree. createNodeView
 * inflates the PPM building header, shows the heading unless Type matches "With No Header" in any
 * case, and hides the arrow on leaves while keeping its space. It then writes the building name
 * and nine status strings into their text views. toggle switches the arrow glyph through the
 * arrowView field, so it needs an earlier createNodeView call.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyPPMBuildingHolder extends TreeNode.BaseNodeViewHolder<MyPPMBuildingHolder.IconTreePPMBuildingItem> {
    private PrintView arrowView;
    /**
     * Reassigned on each createNodeView call. They keep references to the last built row only.
     */
    TextView tvBuildingValue, tvTotalWoValue, tvClosedWoValue, tvPendingWoValue,tvRescheduleWoValue, tvApprovedWoValue, tvDefectiveWoValue,tvWorkDoneWoValue,tvRejectedWoValue, tvAcheivedValue;
    /**
     * Used only for inflation; toggle relies on the base class's context field.
     */
    Context mContext;

    public MyPPMBuildingHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreePPMBuildingItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Comes back without a parent, and the tree view attaches the returned view itself.
        final View view = inflater.inflate(R.layout.layout_ppmbuildings_selectable_header, null, false);

        // Type must not be null. "with no header" or "WITH NO HEADER" hides the heading, and any
        // other string leaves it visible.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.ppmbuildingitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ppmbuildingitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // INVISIBLE rather than GONE, so leaf rows keep the arrow's width and their columns line
        // up with branch rows.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        tvBuildingValue = (TextView) view.findViewById(R.id.node_value_ppmbuilding);
        tvBuildingValue.setText(nodeItem.BuildingName);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingtotalwo);
        tvTotalWoValue.setText(nodeItem.Total);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingclosedwo);
        // Completed fills the view whose id names closed work orders, so the two terms meet here.
        tvClosedWoValue.setText(nodeItem.Completed);

        tvPendingWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingpendingwo);
        tvPendingWoValue.setText(nodeItem.Pending);

        tvWorkDoneWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingwd_wo);
        // WD, AW, RJ, RSD and DEF each go into the view with the matching id suffix: wd_wo,
        // appr_wo, rj_wo, rsd_wo and def_wo.
        tvWorkDoneWoValue.setText(nodeItem.WD);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingappr_wo);
        tvApprovedWoValue.setText(nodeItem.AW);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingrj_wo);
        tvRejectedWoValue.setText(nodeItem.RJ);

        tvRescheduleWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingrsd_wo);
        tvRescheduleWoValue.setText(nodeItem.RSD);

        tvDefectiveWoValue = (TextView) view.findViewById(R.id.node_value_ppmbuildingdef_wo);
        tvDefectiveWoValue.setText(nodeItem.DEF);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_ppmbuilding_acheived);
        // Acheived is shown as given, with no check against Total or the other counts.
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // true shows the down-arrow string resource and false the right-arrow one. A null
        // arrowView before createNodeView makes this throw.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreePPMBuildingItem {

        public String Type;
        public int icon;
        public String BuildingName;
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
         * Twelve positional arguments: Type, icon, then ten strings in the order name, total,
         * completed, pending, wd, aw, rj, rsd, def, iach. For example, ("With No Header", 0, "B1",
         * "10", "4", ...) gives a row for B1 with its heading hidden.
         */
        public IconTreePPMBuildingItem(String Type,int iicon, String ibuildingname, String total, String completed, String pending,
                                    String wd, String aw, String rj, String rsd, String def, String iach) {
            this.Type = Type;
            icon = iicon;
            BuildingName = ibuildingname;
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
