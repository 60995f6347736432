package de.seltato.everest.interfaces;

/**
 * Callback for clicks on the "expand" button.
 */
public interface OnExpandButtonClickListener {

    /**
     * Receives the position of the item whose expand button was clicked.
     */
    void onExpandButtonClick(int position);

}
