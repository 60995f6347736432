/*
 * Callback that receives a new scroll offset as one int value.
 */
package de.seltato.everest.interfaces;

/**
 * OnScrolledListener interface
 */
public interface OnScrolledListener {

    void onScrollChanged(int offset);

}
