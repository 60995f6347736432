/*
 * Back arrow: two diagonal lines start at the left tip (0.21875, 0.5), and the middle line has
 * zero length. Segment (0, 8) joins the two diagonals into one path, and segment (4) keeps the
 * middle line separate.
 */
package de.seltato.everest.view.actionview;

import android.annotation.SuppressLint;

@SuppressLint("ParcelCreator")
public class BackAction extends Action {

    public BackAction() {
        points = new float[]{
                0.21875f, 0.50f, 0.52f, 0.20f, // arrow part 1
                0.21875f, 0.50f, 0.21875f, 0.50f, // line
                0.21875f, 0.50f, 0.52f, 0.80f  // arrow part 2
        };

        segments.add(new LineSegment(0, 8));
        segments.add(new LineSegment(4));
    }
}
