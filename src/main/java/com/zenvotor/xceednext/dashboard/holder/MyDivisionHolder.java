/*
 * Produces the row for one division node of the tree view library and updates its arrow on expand
 * and collapse. When the library asks for the node's view, createNodeView inflates the division
 * header layout and uses the item's Type to hide or show the heading strip. It then writes the
 * division name and six count strings into text views without changing them. toggle works on the
 * arrowView saved there, which ties it to a prior createNodeView call.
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
 * Tree node view holder for one division row, showing the division name and its work order counts
 * as text.
 */
public class MyDivisionHolder extends TreeNode.BaseNodeViewHolder<MyDivisionHolder.IconTreeDivisionItem> {
    /**
     * Null until createNodeView has run; toggle depends on it.
     */
    private PrintView arrowView;
    TextView tvDivisionValue, tvTotalWoValue, tvOpenWoValue, tvClosedWoValue,tvApprovedWoValue, tvRejectedWoValue, tvAcheivedValue;
    Context mContext;

    public MyDivisionHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeDivisionItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        final View view = inflater.inflate(R.layout.layout_divisions_selectable_header, null, false);

        // Only a Type equal to "With No Header", in any letter case, removes the heading; a null
        // Type throws NullPointerException before anything is shown.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.divisionitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.divisionitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // There is nothing to expand below a leaf, so its arrow turns INVISIBLE and keeps its slot
        // in the layout.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        // Each item field lands in the view whose id carries the matching name, for example OpenWo
        // in node_value_div_openwo, so ids and fields must stay paired.
        tvDivisionValue = (TextView) view.findViewById(R.id.node_value_division);
        tvDivisionValue.setText(nodeItem.Division);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_div_totalwo);
        tvTotalWoValue.setText(nodeItem.TotalWo);

        tvOpenWoValue = (TextView) view.findViewById(R.id.node_value_div_openwo);
        tvOpenWoValue.setText(nodeItem.OpenWo);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_div_closedwo);
        tvClosedWoValue.setText(nodeItem.ClosedWo);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_div_approvedwo);
        tvApprovedWoValue.setText(nodeItem.ApprovedWo);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_div_rejectedwo);
        tvRejectedWoValue.setText(nodeItem.RejectedWo);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_div_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Down glyph for an expanded node, right glyph for a collapsed one, both read from string
        // resources.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreeDivisionItem {

        public String Type;
        public int icon;
        public String Division;
        public String TotalWo;
        public String OpenWo;
        public String ClosedWo;
        public String ApprovedWo;
        public String RejectedWo;
        public String Acheived;

        /**
         * The arguments are positional Strings: mixing up two counts compiles but shows them in
         * the wrong columns.
         */
        public IconTreeDivisionItem(String Type,int iicon, String idivision, String itotalwo, String iopenwo, String iclosedwo,
                                    String iapprovedwo, String irejectedwo, String iach) {
            this.Type = Type;
            icon = iicon;
            Division = idivision;
            TotalWo = itotalwo;
            OpenWo = iopenwo;
            ClosedWo = iclosedwo;
            ApprovedWo = iapprovedwo;
            RejectedWo = irejectedwo;
            Acheived = iach;
        }
    }
}
