/*
 * Builds the row view for one PPM discipline node in an AndroidTreeView tree. createNodeView
 * inflates the discipline header and decides from Type whether the heading shows. It keeps an
 * invisible placeholder where a leaf's arrow would be, and fills ten text views from the item's
 * strings. toggle later changes the glyph on the arrow captured by the most recent createNodeView
 * call, so the two calls must happen in that order.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyPPMDisciplineHolder extends TreeNode.BaseNodeViewHolder<MyPPMDisciplineHolder.IconTreePPMDisciplineItem> {
    /**
     * Set by createNodeView and read by toggle. A second createNodeView call replaces it with the
     * newer row's arrow.
     */
    private PrintView arrowView;
    TextView tvDisciplineValue, tvTotalWoValue, tvClosedWoValue, tvPendingWoValue,tvRescheduleWoValue, tvApprovedWoValue, tvDefectiveWoValue,tvWorkDoneWoValue,tvRejectedWoValue, tvAcheivedValue;
    /**
     * Only createNodeView reads this; toggle uses the base holder's context.
     */
    Context mContext;

    public MyPPMDisciplineHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreePPMDisciplineItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Comes back as an unattached root view, which the tree view places.
        final View view = inflater.inflate(R.layout.layout_ppmdisciplines_selectable_header, null, false);

        // Type must be non-null. Only "With No Header", in any casing, hides the heading, and an
        // empty string keeps it visible.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.ppmdisciplineitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.ppmdisciplineitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // INVISIBLE keeps the arrow's width, so leaf and branch rows share the same column
        // positions.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        tvDisciplineValue = (TextView) view.findViewById(R.id.node_value_ppmdiscipline);
        tvDisciplineValue.setText(nodeItem.DisciplineName);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplinetotalwo);
        tvTotalWoValue.setText(nodeItem.Total);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplineclosedwo);
        // Completed lands in the view whose id names closed work orders.
        tvClosedWoValue.setText(nodeItem.Completed);

        tvPendingWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplinependingwo);
        tvPendingWoValue.setText(nodeItem.Pending);

        tvWorkDoneWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplinewd_wo);
        // WD, AW, RJ, RSD and DEF fill the ids ending wd_wo, appr_wo, rj_wo, rsd_wo and def_wo, in
        // that order of statements.
        tvWorkDoneWoValue.setText(nodeItem.WD);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplineappr_wo);
        tvApprovedWoValue.setText(nodeItem.AW);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplinerj_wo);
        tvRejectedWoValue.setText(nodeItem.RJ);

        tvRescheduleWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplinersd_wo);
        tvRescheduleWoValue.setText(nodeItem.RSD);

        tvDefectiveWoValue = (TextView) view.findViewById(R.id.node_value_ppmdisciplinedef_wo);
        tvDefectiveWoValue.setText(nodeItem.DEF);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_ppmdiscipline_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // true shows the down-arrow glyph and false the right-arrow. This throws if createNodeView
        // has not run.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreePPMDisciplineItem {

        public String Type;
        public int icon;
        public String DisciplineName;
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
         * Positional order: Type, icon, discipline name, total, completed, pending, wd, aw, rj,
         * rsd, def, iach. All values are strings and are kept exactly as passed.
         */
        public IconTreePPMDisciplineItem(String Type,int iicon, String idisciplinename, String total, String completed, String pending,
                                    String wd, String aw, String rj, String rsd, String def, String iach) {
            this.Type = Type;
            icon = iicon;
            DisciplineName = idisciplinename;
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
