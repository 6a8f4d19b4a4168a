/*
 * Builds the row view for one location node in an AndroidTreeView tree. createNodeView inflates
 * the location header layout, uses the item's Type to decide whether the heading shows, and fills
 * seven text views from the item's strings. On leaves it hides the arrow but keeps its space.
 * toggle redraws the arrow glyph for the expanded or collapsed state through the arrowView field,
 * which only createNodeView sets. IconTreeLocationItem carries the values for one node.
 */
package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.github.johnkil.print.PrintView;
import com.zenvotor.xceednext.dashboard.R;
import com.unnamed.b.atv.model.TreeNode;

public class MyLocationHolder extends TreeNode.BaseNodeViewHolder<MyLocationHolder.IconTreeLocationItem> {
    /**
     * Overwritten on every createNodeView call, so toggle changes only the last inflated row's
     * arrow.
     */
    private PrintView arrowView;
    TextView tvLocationValue, tvTotalWoValue, tvOpenWoValue, tvClosedWoValue,tvApprovedWoValue, tvRejectedWoValue, tvAcheivedValue;
    /**
     * Kept for LayoutInflater.from; the inherited context field serves toggle.
     */
    Context mContext;

    public MyLocationHolder(Context context) {
        super(context);
        mContext=context;
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeLocationItem nodeItem) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);
        // Returns the unattached root of the layout. Its view ids carry a loc infix that sets them
        // apart from the contract layout's ids.
        final View view = inflater.inflate(R.layout.layout_locations_selectable_header, null, false);

        // A null Type throws here. Any casing of "With No Header" hides the heading, and every
        // other value, including empty, shows it.
        if(nodeItem.Type.equalsIgnoreCase("With No Header")) {
            view.findViewById(R.id.locationitem_heading).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.locationitem_heading).setVisibility(View.VISIBLE);
        }
        arrowView = (PrintView) view.findViewById(R.id.arrow_icon);
        // INVISIBLE keeps the arrow's space in the row, unlike the GONE used for contract rows, so
        // leaf text starts where branch text does.
        if (node.isLeaf())
            arrowView.setVisibility(View.INVISIBLE);

        tvLocationValue = (TextView) view.findViewById(R.id.node_value_location);
        // Location goes into the first column and the work-order counts follow. Each value is set
        // as given.
        tvLocationValue.setText(nodeItem.Location);

        tvTotalWoValue = (TextView) view.findViewById(R.id.node_value_loc_totalwo);
        tvTotalWoValue.setText(nodeItem.TotalWo);

        tvOpenWoValue = (TextView) view.findViewById(R.id.node_value_loc_openwo);
        tvOpenWoValue.setText(nodeItem.OpenWo);

        tvClosedWoValue = (TextView) view.findViewById(R.id.node_value_loc_closedwo);
        tvClosedWoValue.setText(nodeItem.ClosedWo);

        tvApprovedWoValue = (TextView) view.findViewById(R.id.node_value_loc_approvedwo);
        tvApprovedWoValue.setText(nodeItem.ApprovedWo);

        tvRejectedWoValue = (TextView) view.findViewById(R.id.node_value_loc_rejectedwo);
        tvRejectedWoValue.setText(nodeItem.RejectedWo);

        tvAcheivedValue = (TextView) view.findViewById(R.id.node_value_loc_acheived);
        tvAcheivedValue.setText(nodeItem.Acheived);

        return view;
    }

    @Override
    public void toggle(boolean active) {
        // For example, toggle(true) shows the ic_keyboard_arrow_down glyph and toggle(false) shows
        // ic_keyboard_arrow_right. Calling it before createNodeView throws on the null arrowView.
        arrowView.setIconText(context.getResources().getString(active ? R.string.ic_keyboard_arrow_down : R.string.ic_keyboard_arrow_right));
    }

    public static class IconTreeLocationItem {

        public String Type;
        public int icon;
        public String Location;
        public String TotalWo;
        public String OpenWo;
        public String ClosedWo;
        public String ApprovedWo;
        public String RejectedWo;
        public String Acheived;

        /**
         * Arguments are positional strings, so swapping two counts compiles but shows them in the
         * wrong columns.
         */
        public IconTreeLocationItem(String Type,int iicon, String ilocation, String itotalwo, String iopenwo, String iclosedwo,
                                    String iapprovedwo, String irejectedwo, String iach) {
            this.Type = Type;
            icon = iicon;
            Location = ilocation;
            TotalWo = itotalwo;
            OpenWo = iopenwo;
            ClosedWo = iclosedwo;
            ApprovedWo = iapprovedwo;
            RejectedWo = irejectedwo;
            Acheived = iach;
        }
    }
}
