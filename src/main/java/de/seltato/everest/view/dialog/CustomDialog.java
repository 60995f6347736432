/*
 * Lets callers close a dialog without triggering its own dismiss callback.
 */
package de.seltato.everest.view.dialog;

public interface CustomDialog {
    void dismissIgnoringListener();
}
