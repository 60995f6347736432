package de.seltato.videoplayer.interfaces;

/**
 * Told when the user moves the seek bar (or skips) from one position to another.
 */
public interface OnSeekbarChangedListener {

    enum Direction {
        FORWARD,
        BACKWARDS
    }

    void onSeekbarChangedManually(Direction direction, int from, int to);
}
