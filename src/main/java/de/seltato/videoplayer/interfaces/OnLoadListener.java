package de.seltato.videoplayer.interfaces;

/**
 * Told when the surface starts and finishes loading a video.
 */
public interface OnLoadListener {
    void onLoadStarted();
    void onLoadFinished();
}
