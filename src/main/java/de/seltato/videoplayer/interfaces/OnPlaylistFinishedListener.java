package de.seltato.videoplayer.interfaces;

/**
 * Told when every video of the playlist has played, or when the playlist was given up.
 */
public interface OnPlaylistFinishedListener {
    void onPlaylistFinished();
    void onPlaylistAborted();
}
