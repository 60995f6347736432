package de.seltato.everest.interfaces;

/**
 * Callback for clicks on the "all" button.
 */
public interface OnAllButtonClickListener {

    /**
     * Receives the position of the station whose "all" button was clicked.
     */
    void onAllButtonClick(int stationPosition);

}
