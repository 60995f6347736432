package de.seltato.videoplayer.interfaces;

import de.seltato.videoplayer.plugins.reporting.VideoError;

/**
 * Told about a playback error.
 */
public interface OnVideoPlayerErrorListener {
    void onVideoPlayerError(VideoError error);
}
