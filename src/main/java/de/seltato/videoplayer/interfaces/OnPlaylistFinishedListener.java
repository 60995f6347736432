package de.seltato.videoplayer.interfaces;

import de.seltato.videoplayer.videos.Midroll;

/**
 * Told when every video of the playlist has played, when the playlist was given up, or when a midroll is due.
 */
public interface OnPlaylistFinishedListener {
    void onPlaylistFinished();
    void onPlaylistAborted();
    void interruptVideoForMidrolls(Midroll midroll, int overlayTime);
}
