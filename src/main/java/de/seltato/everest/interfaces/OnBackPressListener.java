package de.seltato.everest.interfaces;

/**
 * Lets a screen intercept the back button through onBackPress.
 */
public interface OnBackPressListener {

    /**
     * Possibility to intercept the back button.
     */
    boolean onBackPress();
}
