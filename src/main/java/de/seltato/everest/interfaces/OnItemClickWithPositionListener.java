package de.seltato.everest.interfaces;

/**
 * Item Click Listener for Recyclerview Clicks which will provide the direct position indicator.
 */
public interface OnItemClickWithPositionListener {

    /**
     * Passes only the adapter position; no item or view is supplied.
     */
    void onItemClickWithPosition(int position);
}
