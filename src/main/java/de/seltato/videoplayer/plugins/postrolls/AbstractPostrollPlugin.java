/*
 * Calls the subclass's preparePostroll when a content video comes within three seconds of its end.
 * hasBeenTriggered is never reset, so one instance fires at most once, even across later videos.
 */
package de.seltato.videoplayer.plugins.postrolls;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.ContentVideo;

public abstract class AbstractPostrollPlugin extends AbstractPlugin {
    private boolean hasBeenTriggered = false;

    /**
     * Triggers the postroll preparation once, shortly before the content video ends.
     * @param videoState
     */
    @Override
    public void tick(VideoState videoState) {
        if (!hasBeenTriggered) {
            AbstractVideo currentVideo = videoState.getVideo();
            if (currentVideo instanceof ContentVideo) {
                // More than five seconds must have passed. A 6-second video has trigger second 3
                // but fires only at second 6.
                if (videoState.getElapsedSeconds()>5) {
                    int triggerSecond=currentVideo.getDuration()-3;
                    // Uses >= rather than ==, so a tick that jumps past the trigger second still
                    // fires; a 600-second video fires from second 597 on.
                    if(videoState.getElapsedSeconds() >= triggerSecond) {
                        hasBeenTriggered = true;
                        RTLiLog.d("VideoPlayerPlugin", "Preparing Postroll triggered");
                        preparePostroll();
                    }
                }
            }
        }
    }

    protected abstract void preparePostroll();
}
