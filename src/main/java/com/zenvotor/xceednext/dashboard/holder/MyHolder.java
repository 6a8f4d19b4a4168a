/*
 * Builds the row view for one contract node in an AndroidTreeView tree. createNodeView inflates a
 * header layout and shows or hides its heading based on the item's Type. It hides the expand arrow
 * on leaf nodes and copies the item's count strings into their text views. toggle then swaps the
 * arrow glyph between down and right, using the PrintView saved by the latest createNodeView call.
 * IconTreeContractItem is the plain value object each node carries.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyHolder extends TreeNode.BaseNodeViewHolder<MyHolder.IconTreeContractItem> {
    /**
     * Holds only the arrow from the most recent createNodeView call, so toggle acts on that view
     * alone.
     */
    private PrintView arrowView;
    TextView tvContractValue, tvTotalWoValue, tvOpenWoValue, tvClosedWoValue,tvApprovedWoValue, tvRejectedWoValue, tvAcheivedValue;
    /**
     * Used for inflation; toggle reads the context field inherited from the base holder instead.
     */
    Context mContext;

    public MyHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeContractItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // With a null root and attachToRoot false, the layout's root comes back unattached, and
        // the caller adds it to the tree.
        final View view = inflater.inflate(R.layout.layout_contracts_selectable_header, null, false);

        // Type must be non-null or this throws a NullPointerException. The match ignores case, so
        // "with no header" also hides the heading.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.contractitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.contractitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // GONE removes the arrow's space on leaves. Non-leaf rows keep the visibility the layout
        // declares.
        if (node.isLeaf())
            arrowView.setVisibility(View.GONE);

        tvContractValue = (TextView) view.findViewById(R.id.node_value_contract);
        // Each value is shown exactly as the item holds it, with no parsing or number formatting.
        tvContractValue.setText(nodeItem.Contract);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_totalwo);
        tvTotalWoValue.setText(nodeItem.TotalWo);

        tvOpenWoValue = (TextView) view.findViewById(R.id.node_value_openwo);
        tvOpenWoValue.setText(nodeItem.OpenWo);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_closedwo);
        tvClosedWoValue.setText(nodeItem.ClosedWo);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_approvedwo);
        tvApprovedWoValue.setText(nodeItem.ApprovedWo);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_rejectedwo);
        tvRejectedWoValue.setText(nodeItem.RejectedWo);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // Passing true picks the down-arrow string and false the right-arrow string. arrowView is
        // null until createNodeView has run, so calling toggle first throws.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    /**
     * Counts are kept as strings and never checked against each other, so TotalWo need not equal
     * OpenWo plus ClosedWo.
     */
    public static class IconTreeContractItem {

        public String Type;
        public int icon;
        public String Contract;
        public String TotalWo;
        public String OpenWo;
        public String ClosedWo;
        public String ApprovedWo;
        public String RejectedWo;
        public String Acheived;

        public IconTreeContractItem(String Type, int iicon, String icontract, String itotalwo, String iopenwo, String iclosedwo,
                                    String iapprovedwo, String irejectedwo, String iach) {
            this.Type = Type;
            icon = iicon;
            Contract = icontract;
            TotalWo = itotalwo;
            OpenWo = iopenwo;
            ClosedWo = iclosedwo;
            ApprovedWo = iapprovedwo;
            RejectedWo = irejectedwo;
            Acheived = iach;
        }
    }
}
