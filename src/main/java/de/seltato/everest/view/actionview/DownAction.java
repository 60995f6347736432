/*
 * Chevron whose lines start at (0.8, 0.5) and (0.2, 0.5) and meet at (0.5, 0.2); segment (0, 8)
 * joins them, and the middle line has zero length.
 */
package de.seltato.everest.view.actionview;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class DownAction extends Action {

    public DownAction() {
        points = new float[]{
                0.8f, 0.5f, 0.5f, 0.2f, // arrow part 1
                0.21875f, 0.50f, 0.21875f, 0.50f, // line
                0.2f, 0.5f, 0.5f, 0.2f  // arrow part 2
        };

        segments.add(new LineSegment(0, 8));
    }
}
