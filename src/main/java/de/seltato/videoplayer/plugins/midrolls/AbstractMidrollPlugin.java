/*
 * Starts loading lazy midroll ads shortly before they are needed and forwards seek events to an
 * optional reschedule strategy. During content, tick scans the next few seconds of the playlist
 * for a LazyMidroll that is not finished, prepared or in preparation. During a non-inventory
 * midroll that has no next ad, it walks back to the first midroll and may prepare the next
 * rescheduled container near the end of the current video. Before an inventory midroll is left,
 * the same check runs at once and in blocking mode. Every preparation is posted to a Handler,
 * marked as in preparation, and then handed to the subclass.
 */
package de.seltato.videoplayer.plugins.midrolls;

import android.os.Handler;

import de.seltato.utils.RTLiLog;
import de.seltato.videoplayer.Playlist;
import de.seltato.videoplayer.VideoState;
import de.seltato.videoplayer.interfaces.OnSeekbarChangedListener;
import de.seltato.videoplayer.plugins.AbstractPlugin;
import de.seltato.videoplayer.videos.AbstractVideo;
import de.seltato.videoplayer.videos.AdVideo;
import de.seltato.videoplayer.videos.ContentVideo;
import de.seltato.videoplayer.videos.InventoryMidroll;
import de.seltato.videoplayer.videos.LazyMidroll;
import de.seltato.videoplayer.videos.Midroll;
import de.seltato.videoplayer.videos.RescheduledMidrollContainer;

public abstract class AbstractMidrollPlugin extends AbstractPlugin {

    /**
     * Queried second by second in the content scan and passed unchanged to the reschedule
     * strategy.
     */
    private final Playlist playlist;

    /**
     * Optional; while null, seek events reschedule nothing.
     */
    private OnMidrollReschedule midrollStrategy;

    /**
     * Look-ahead in seconds: at 100 elapsed seconds the content scan checks seconds 100 to 104,
     * and in a 30-second midroll the next container is checked from 25 seconds on.
     */
    private static final int CHECK_FOR_MIDROLLS_RANGE = 5;

    /**
     * Replaced by a new Handler on every prepareMidroll call.
     */
    private Handler mHandler;


    public AbstractMidrollPlugin(Playlist playlist) {
        this.playlist = playlist;
    }


    @Override
    public void tick(VideoState state) {
        AbstractVideo currentVideo = state.getVideo();

        // Inventory midrolls are left out here and handled in onBeforeVideoChange, and other video
        // types cause no check.
        if (currentVideo instanceof ContentVideo) {
            checkContentForUpcomingMidroll(state);
        } else if (currentVideo instanceof Midroll && !(currentVideo instanceof InventoryMidroll)) {
            checkMidrollForUpcomingMidroll(state);
        }
    }


    @Override
    public void onBeforeVideoChange(VideoState state) {
        AbstractVideo currentVideo = state.getVideo();

        // Acts only when the video being left is an InventoryMidroll.
        if (currentVideo instanceof InventoryMidroll) {
            checkForFurtherMidrolls(state);
        }
    }


    @Override
    public void onVideoChanged(VideoState state) {
    }


    public void setMidrollStrategy(OnMidrollReschedule midrollStrategy) {
        this.midrollStrategy = midrollStrategy;
    }


    @Override
    public void onSeekBarChanged(OnSeekbarChangedListener.Direction direction, int currentPosition, int stopPosition) {
        // Seek positions are passed on as given, without conversion.
        if (midrollStrategy != null) {
            midrollStrategy.onMidrollReschedule(playlist, direction, currentPosition, stopPosition);
        }
    }


    /**
     * Acts only on the last ad of a chain. tick calls it only for a Midroll, so the cast holds,
     * and the walk back reaches the first midroll, which decides whether a next container exists.
     */
    private void checkMidrollForUpcomingMidroll(VideoState state) {
        AdVideo currentVideo = (Midroll) state.getVideo();

        if (!currentVideo.hasNextAdVideo()) {
            // The walk stops at the first video whose predecessor is not a midroll.
            while (currentVideo.hasPreviousMidroll()) {
                currentVideo = currentVideo.getPreviousAdVideo();
            }

            if (currentVideo instanceof RescheduledMidrollContainer) {
                prepareNextMidrollContainer((RescheduledMidrollContainer) currentVideo, state, CHECK_FOR_MIDROLLS_RANGE, false);
            }
        }
    }


    /**
     * Same walk as the tick path, but with offset 0 and blocking set, run right before an
     * inventory midroll ends.
     */
    private void checkForFurtherMidrolls(VideoState state) {
        AdVideo currentVideo = (AdVideo) state.getVideo();

        if (!currentVideo.hasNextAdVideo()) {
            while (currentVideo.hasPreviousMidroll()) {
                currentVideo = currentVideo.getPreviousAdVideo();
            }

            if (currentVideo instanceof RescheduledMidrollContainer) {
                prepareNextMidrollContainer((RescheduledMidrollContainer) currentVideo, state, 0, true);
            }
        }
    }


    /**
     * The timing test uses the current video, not the container. With offset 5 and duration 30 it
     * passes from 25 elapsed seconds, and with offset 0 only from 30. An inventory midroll passes
     * regardless of time.
     */
    private void prepareNextMidrollContainer(RescheduledMidrollContainer midrollContainer, VideoState state, int offset, boolean blocking) {
        AbstractVideo currentVideo = state.getVideo();
        RTLiLog.d("VideoPlayerPlugin",
                "Checking: elapsed seconds: " + state.getElapsedSeconds() + " >= "
                        + (currentVideo.getDuration() - offset));

        if (state.getElapsedSeconds() >= currentVideo.getDuration() - offset || currentVideo instanceof InventoryMidroll) {
            RescheduledMidrollContainer nextContainer = midrollContainer.getNextRescheduledMidrollContainer();
            // Preparation starts only if a next container exists and is neither finished, prepared
            // nor in preparation.
            if (nextContainer != null && !nextContainer.isFinished() && !nextContainer.isPrepared() && !nextContainer.isInPreparation()) {
                prepareMidroll(nextContainer, state, blocking);
            }
        }
    }


    /**
     * The first eligible LazyMidroll in the window wins. Its second is stored in the payload
     * before preparation, and the scan returns, so at most one preparation is posted per tick.
     */
    private void checkContentForUpcomingMidroll(VideoState state) {
        int currentPosition = state.getElapsedSeconds();

        for (int i = currentPosition; i < currentPosition + CHECK_FOR_MIDROLLS_RANGE; i++) {
            AbstractVideo video = playlist.getVideo(i);

            if (video instanceof LazyMidroll) {
                LazyMidroll lazyMidroll = (LazyMidroll) video;
                RTLiLog.d("VideoPlayerPlugin", "Checking Content for Upcomming Midroll (" + lazyMidroll.isFinished() + " / " + lazyMidroll.isPrepared() + " / " + lazyMidroll.isInPreparation() + " | finished / prepared / inpreparation)");

                if (!lazyMidroll.isFinished() && !lazyMidroll.isPrepared() && !lazyMidroll.isInPreparation()) {
                    // PridenexMidrollPlugin reads this key as a hint for its ad request.
                    state.getPayload().put("CURRENT_MIDROLL_CHECK_POSITION", i);
                    prepareMidroll(lazyMidroll, state, false);
                    return;
                }
            }
        }
    }


    /**
     * new Handler() binds to the calling thread's Looper, so the work runs later on that thread
     * rather than inside this call.
     */
    private void prepareMidroll(final LazyMidroll lazyMidroll, final VideoState videoState, final boolean blocking) {
        final VideoState fState = videoState;

        mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                RTLiLog.d("VideoPlayerPlugin", "Start preparing LazyMidroll");
                // The flag is set before the subclass runs, so the eligibility checks skip this
                // midroll from then on.
                lazyMidroll.setInPreparation();
                prepareLazyMidroll(lazyMidroll, fState, blocking);
            }
        });
    }


    /**
     * Receives a LazyMidroll from prepareMidroll; blocking is true only on the path from an
     * inventory midroll.
     */
    protected abstract void prepareLazyMidroll(AbstractVideo video, VideoState state, boolean blocking);
}
