package com.lanlevio.auchandrive.shelves;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * {@link RecyclerView.ViewHolder} used to display shelves separator between categories and shops
 */
public class ShelvesSeparatorViewHolder extends RecyclerView.ViewHolder {

  /**
   * Holds no views of its own, and ShelvesAdapter never binds data to it.
   */
  public ShelvesSeparatorViewHolder(View itemView) {
    super(itemView);
  }
}
