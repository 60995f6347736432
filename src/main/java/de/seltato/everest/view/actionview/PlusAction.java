/*
 * Supplies a plus shape as twelve fractional point values, ending with a repeat of the first four.
 */
package de.seltato.everest.view.actionview;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class PlusAction extends Action {

    public PlusAction() {
        this.points = new float[] {
                0.5f,  0.20833331f, 0.5f,  0.7916667f,
                0.20833333f,0.5f,   0.7916667f,0.5f,
                0.5f,  0.20833331f, 0.5f,  0.7916667f
        };
    }
}
