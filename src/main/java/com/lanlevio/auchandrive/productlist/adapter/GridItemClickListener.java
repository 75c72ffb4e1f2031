/*
 * Callback that receives the clicked view, its position and its id for a grid item.
 */
package com.lanlevio.auchandrive.productlist.adapter;

import android.view.View;

public interface GridItemClickListener {
    void onGridItemClicked(View view, int position, long id);
}
