package de.seltato.videoplayer.plugins.midrolls;

import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;

/**
 * Decides which midrolls play again after the user seeks from one position to another.
 */
public interface OnMidrollReschedule {
    void onMidrollReschedule(Playlist playlist, OnSeekbarChangedListener.Direction direction, int currentPosition, int stopPosition);
}
