/*
 * Passes midroll and primetime events from playback to an OnPlaylistFinishedListener. On each tick
 * it looks up the playlist entry for the next second and asks the listener to interrupt playback
 * for a midroll there. A plain midroll must be unfinished; a lazy one must also be prepared and
 * not still in preparation. Before a video change it reports the playlist finished when playback
 * moves into or out of PrimetimeContent.
 */
package de.seltato.videoplayer.plugins.primetime;

import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnPlaylistFinishedListener;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.LazyMidroll;
import de.seltato.videoplayer.videos.Midroll;

public class CompatPlugin extends AbstractPlugin {
    private OnPlaylistFinishedListener playlistListener;
    private final Playlist playlist;

    public CompatPlugin(OnPlaylistFinishedListener listener, Playlist playlist) {
        playlistListener = listener;
        this.playlist = playlist;
    }


    /**
     * Interrupts the videoplayer if the midroll is ready to play.
     */
    @Override
    public void tick(VideoState videoState) {
        //We should check for primetime mid-rolls
        int upcomingSecond = videoState.getElapsedSeconds() + 1;
        // The cast needs getVideo to return a Midroll or null for that second; any other video
        // type throws ClassCastException.
        Midroll upcomingMidroll = (Midroll) playlist.getVideo(upcomingSecond);

        if (upcomingMidroll instanceof LazyMidroll) {
            LazyMidroll primetimeMidroll = (LazyMidroll) upcomingMidroll;

            // A lazy midroll that is not yet prepared or still being prepared is skipped here and
            // checked again on the next tick.
            if (!primetimeMidroll.isFinished() && primetimeMidroll.isPrepared()
                    && !primetimeMidroll.isInPreparation()) {
                playlistListener.interruptVideoForMidrolls(primetimeMidroll, upcomingSecond);
            }

        } else if (upcomingMidroll instanceof Midroll
                && !(upcomingMidroll instanceof LazyMidroll)
                && !upcomingMidroll.isFinished()) {
            playlistListener.interruptVideoForMidrolls(upcomingMidroll, upcomingSecond);
        }
    }

    @Override
    public void onBeforeVideoChange(VideoState videoState) {
        AbstractVideo newVideo = videoState.getVideo();
        // Compares the video in the passed state with the one the surface currently reports.
        AbstractVideo oldVideo = surfaceView.getVideoState().getVideo();

        // True when exactly one of the two videos is PrimetimeContent: ContentVideo to
        // PrimetimeContent gives true, PrimetimeContent to PrimetimeContent gives false.
        boolean exitPrimetimeMode = newVideo instanceof PrimetimeContent && !(oldVideo instanceof PrimetimeContent)
                || oldVideo instanceof PrimetimeContent && !(newVideo instanceof PrimetimeContent);

        if (exitPrimetimeMode) {
            playlistListener.onPlaylistFinished();
        }
    }
}
