/*
 * Hides the system icons at the start of each ad, livestream or content video, checking once per
 * tick.
 */
package de.seltato.videoplayer.plugins;

import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.utils.Utils;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.Livestream;

/**
 * Hide Ui Plugin
 * Hides the status bar in the correct player states.
 *
 */
public class HideUIPlugin extends AbstractPlugin {

    @Override
    public void tick(VideoState state) {
        // Ticks after the first second are ignored, so the icons are hidden only while elapsed
        // seconds are zero or less.
        if (state.getElapsedSeconds() > 0) return;

        AbstractVideo video = state.getVideo();
        // The three branches do the same; any other video type leaves the system UI as it is.
        if (video instanceof AdVideo) {
            Utils.hideSystemIcons(context);
        } else if (video instanceof Livestream) {
            Utils.hideSystemIcons(context);
        } else if (video instanceof ContentVideo) {
            Utils.hideSystemIcons(context);
        }
    }
}
