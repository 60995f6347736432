package de.seltato.videoplayer.interfaces;

/**
 * Told when the media controller switches the player into or out of full screen.
 */
public interface OnFullscreenToggleListener {
    void onFullscreenEnabled();
    void onFullscreenDisabled();
}
