package de.seltato.videoplayer.interfaces;

import de.seltato.videoplayer.VideoState;

/**
 * The surface's playback callbacks: progress, end of a video, loading given up.
 */
public interface OnProgressChangedListener {
    void onProgressChanged(VideoState videoState);
    void onVideoFinished(VideoState videoState);
    void onAbortLoading();
}
