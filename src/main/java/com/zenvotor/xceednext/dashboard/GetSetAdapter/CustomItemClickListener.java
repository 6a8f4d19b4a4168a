/*
 * Callback that receives the clicked view and its position.
 */
package com.zenvotor.xceednext.dashboard.GetSetAdapter;

import android.view.View;

public interface CustomItemClickListener {

    public void onItemClick(View v, int position);
}
