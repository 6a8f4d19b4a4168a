/*
 * Builds the row view for one PPM division node in an AndroidTreeView tree. createNodeView
 * inflates the division header, hides its heading when Type equals "With No Header" in any case,
 * and makes a leaf's arrow invisible without removing its space. It then copies the division name
 * and nine status strings into text views. toggle updates that arrow's glyph for the expanded or
 * collapsed state, and it relies on arrowView having been set by createNodeView.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyPPMDivisionHolder extends TreeNode.BaseNodeViewHolder<MyPPMDivisionHolder.IconTreePPMDivisionItem> {
    /**
     * Replaced on each createNodeView call, so toggle always targets the latest row built.
     */
    private PrintView arrowView;
    TextView tvDivisionValue, tvTotalWoValue, tvClosedWoValue, tvPendingWoValue,tvRescheduleWoValue, tvApprovedWoValue, tvDefectiveWoValue,tvWorkDoneWoValue,tvRejectedWoValue, tvAcheivedValue;
    /**
     * Used to inflate the layout; toggle reads the inherited context field instead.
     */
    Context mContext;

    public MyPPMDivisionHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreePPMDivisionItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Inflated with no parent, and the returned root is attached by the tree view.
        final View view = inflater.inflate(R.layout.layout_ppmdivisions_selectable_header, null, false);

        // A null Type throws a NullPointerException. For example, "WITH NO HEADER" hides the
        // heading and "Divisions" shows it.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.ppmdivisionitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ppmdivisionitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // INVISIBLE leaves a gap the size of the arrow, so a leaf's text lines up with its
        // siblings that have children.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        tvDivisionValue = (TextView) view.findViewById(R.id.node_value_ppmdivision);
        tvDivisionValue.setText(nodeItem.DivisionName);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisiontotalwo);
        tvTotalWoValue.setText(nodeItem.Total);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisionclosedwo);
        // Completed is written to the closed-work-order view, and Pending follows in the next
        // view.
        tvClosedWoValue.setText(nodeItem.Completed);

        tvPendingWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisionpendingwo);
        tvPendingWoValue.setText(nodeItem.Pending);

        tvWorkDoneWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisionwd_wo);
        // WD, AW, RJ, RSD and DEF go to the ids ending wd_wo, appr_wo, rj_wo, rsd_wo and def_wo.
        tvWorkDoneWoValue.setText(nodeItem.WD);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisionappr_wo);
        tvApprovedWoValue.setText(nodeItem.AW);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisionrj_wo);
        tvRejectedWoValue.setText(nodeItem.RJ);

        tvRescheduleWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisionrsd_wo);
        tvRescheduleWoValue.setText(nodeItem.RSD);

        tvDefectiveWoValue = (TextView) view.findViewById(R.id.node_value_ppmdivisiondef_wo);
        tvDefectiveWoValue.setText(nodeItem.DEF);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_ppmdivision_acheived);
        // Shown as passed; nothing checks that it agrees with Total and Completed.
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // true selects ic_keyboard_arrow_down and false ic_keyboard_arrow_right. It fails with a
        // NullPointerException before createNodeView sets arrowView.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreePPMDivisionItem {

        public String Type;
        public int icon;
        public String DivisionName;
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
         * Takes twelve positional arguments: Type, icon, division name, total, completed, pending,
         * wd, aw, rj, rsd, def, iach. Mixing up two strings compiles but shows them in the wrong
         * columns.
         */
        public IconTreePPMDivisionItem(String Type,int iicon, String idivisionname, String total, String completed, String pending,
                                    String wd, String aw, String rj, String rsd, String def, String iach) {
            this.Type = Type;
            icon = iicon;
            DivisionName = idivisionname;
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
