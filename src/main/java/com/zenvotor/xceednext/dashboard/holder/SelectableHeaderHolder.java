package com.zenvotor.xceednext.dashboard.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.unnamed.b.atv.model.TreeNode;

/**
 * Tree node view holder for a sample folder row: shows the item's text.
 */
public class SelectableHeaderHolder extends TreeNode.BaseNodeViewHolder<IconTreeItemHolder.IconTreeItem> {

    public SelectableHeaderHolder(Context context) {
        super(context);
    }

    @Override
    public View createNodeView(TreeNode node, IconTreeItemHolder.IconTreeItem value) {
        // The row is a bare TextView built in code, with no layout resource and no arrow, so it
        // has the default text style.
        TextView tvValue = new TextView(context);
        tvValue.setText(value.text);
        return tvValue;
    }
}
