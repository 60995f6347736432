package de.seltato.everest.interfaces;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Interface to receive clicks on Recyclerview items. Use this to find out where the user clicked.
 */
public interface OnRecyclerViewClickListener {

    /**
     * Passes the clicked holder so callers can read its position.
     */
    void onRecyclerViewClick(RecyclerView.ViewHolder viewHolder);
}
