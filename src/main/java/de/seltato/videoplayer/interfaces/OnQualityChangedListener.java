package de.seltato.videoplayer.interfaces;

import de.seltato.videoplayer.VideoState;

/**
 * Told when the surface switches the video quality.
 */
public interface OnQualityChangedListener {
    void onQualityChanged(VideoState videoState);
}
