/*
 * Cross made of two diagonals across the unit square; the third line repeats the first so the
 * array holds three lines to blend.
 */
package de.seltato.everest.view.actionview;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class CloseAction extends Action {

    public CloseAction() {
        points = new float[]{
                0.239375f, 0.239375f, 0.760625f, 0.760625f,
                0.239375f, 0.760625f, 0.760625f, 0.239375f,
                0.239375f, 0.239375f, 0.760625f, 0.760625f
        };
    }
}
