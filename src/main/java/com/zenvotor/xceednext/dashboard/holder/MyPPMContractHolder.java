/*
 * Builds the row view for one PPM contract node in an AndroidTreeView tree. createNodeView
 * inflates the PPM contract header and shows its heading unless Type equals "With No Header",
 * ignoring case. It removes the arrow entirely on leaves and writes the contract name and nine
 * status strings into text views. toggle swaps the arrow's glyph between the down and right string
 * resources, so createNodeView must have run first to set arrowView.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyPPMContractHolder extends TreeNode.BaseNodeViewHolder<MyPPMContractHolder.IconTreeContractItem> {
    /**
     * Only the latest createNodeView result is kept. toggle therefore affects that row alone.
     */
    private PrintView arrowView;
    TextView tvContractValue, tvTotalWoValue, tvClosedWoValue, tvPendingWoValue,tvRescheduleWoValue, tvApprovedWoValue, tvDefectiveWoValue,tvWorkDoneWoValue,tvRejectedWoValue, tvAcheivedValue;
    /**
     * Holds the constructor context for inflation. toggle uses the inherited context field.
     */
    Context mContext;

    public MyPPMContractHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeContractItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated without a parent; the tree view adds the returned root to its hierarchy.
        final View view = inflater.inflate(R.layout.layout_ppmcontracts_selectable_header, null, false);

        // Throws on a null Type. The check ignores case, so both "With No Header" and "with no
        // header" hide the heading.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.ppmcontractitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ppmcontractitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // GONE frees the arrow's space, so leaf rows sit further left than branch rows, unlike the
        // INVISIBLE used by the PPM building, discipline and division holders.
        if (node.isLeaf())
            arrowView.setVisibility(View.GONE);

        tvContractValue = (TextView) view.findViewById(R.id.node_value_ppmcontract);
        tvContractValue.setText(nodeItem.ContractName);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_ppmtotalwo);
        tvTotalWoValue.setText(nodeItem.Total);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_ppmclosedwo);
        // Completed goes into the ppmclosedwo view, and Pending into ppmpendingwo below.
        tvClosedWoValue.setText(nodeItem.Completed);

        tvPendingWoValue = (TextView) view.findViewById(R.id.node_value_ppmpendingwo);
        tvPendingWoValue.setText(nodeItem.Pending);

        tvWorkDoneWoValue = (TextView) view.findViewById(R.id.node_value_ppmwd_wo);
        // WD, AW, RJ, RSD and DEF map to the ids ending wd_wo, appr_wo, rj_wo, rsd_wo and def_wo.
        tvWorkDoneWoValue.setText(nodeItem.WD);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_ppmappr_wo);
        tvApprovedWoValue.setText(nodeItem.AW);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_ppmrj_wo);
        tvRejectedWoValue.setText(nodeItem.RJ);

        tvRescheduleWoValue = (TextView) view.findViewById(R.id.node_value_ppmrsd_wo);
        tvRescheduleWoValue.setText(nodeItem.RSD);

        tvDefectiveWoValue = (TextView) view.findViewById(R.id.node_value_ppmdef_wo);
        tvDefectiveWoValue.setText(nodeItem.DEF);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_ppm_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // With active true the down-arrow glyph is shown, otherwise the right-arrow. arrowView is
        // null before createNodeView.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreeContractItem {

        public String Type;
        public int icon;
        public String ContractName;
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
         * Same argument order as the other PPM items: Type, icon, name, total, completed, pending,
         * wd, aw, rj, rsd, def, iach. Swapped strings still compile but land in the wrong columns.
         */
        public IconTreeContractItem(String Type,int iicon, String icontractname, String total, String completed, String pending,
                                    String wd, String aw, String rj, String rsd, String def, String iach) {
            this.Type = Type;
            icon = iicon;
            ContractName = icontractname;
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
