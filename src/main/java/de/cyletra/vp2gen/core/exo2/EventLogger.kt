/*
 * Receives ExoPlayer player, analytics and media-source callbacks on one listener object. It turns
 * most of them into events passed synchronously to StatePropagator. Errors go through
 * propagateErrorState, and everything else goes through propagateEventState. Track changes are
 * only logged. The track selector is read only to count renderers.
 */
package de.cyletra.vp2gen.core.exo2

import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.google.android.exoplayer2.trackselection.MappingTrackSelector
import com.google.android.exoplayer2.video.VideoSize
import de.cyletra.vp2gen.model.meta.PlayerError
import de.cyletra.vp2gen.model.meta.event.DownstreamFormatChangedEvent
import de.cyletra.vp2gen.model.meta.event.FramesDroppedEvent
import de.cyletra.vp2gen.model.meta.event.LoadingCompletedEvent
import de.cyletra.vp2gen.model.meta.event.LoadingStartedEvent
import de.cyletra.vp2gen.model.meta.event.PlayerStateChangedEvent
import de.cyletra.vp2gen.model.meta.event.VideoInputFormatChanged
import de.cyletra.vp2gen.model.meta.event.VideoSizeChangedEvent
import timber.log.Timber

/**
 * Listens to the older layer's ExoPlayer (player, analytics and media source callbacks) and hands each
 * observation to the StatePropagator as a PlayerEvent or PlayerError.
 */
class EventLogger(
    private val trackSelector: MappingTrackSelector,
    private val propagator: StatePropagator,
) : Player.Listener, AnalyticsListener, MediaSourceEventListener {

    /**
     * The new playback state is not put into the event; receivers get only a bare
     * PlayerStateChangedEvent.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        propagator.propagateEventState(PlayerStateChangedEvent())
    }

    /**
     * Sends the same bare event as a playback-state change, so the two causes cannot be told apart
     * downstream.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        propagator.propagateEventState(PlayerStateChangedEvent())
    }

    /**
     * Logs the failure first, then passes on both the wrapped PlayerError and the original
     * exception.
     */
    override fun onPlayerError(error: PlaybackException) {
        Timber.e(error, "player error")
        propagator.propagateErrorState(PlayerError(error), error)
    }

    /**
     * Copies width, height, unapplied rotation and pixel aspect ratio in constructor order; the
     * event's parameter order must match.
     */
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        propagator.propagateEventState(
            VideoSizeChangedEvent(
                videoSize.width,
                videoSize.height,
                videoSize.unappliedRotationDegrees,
                videoSize.pixelWidthHeightRatio,
            ),
        )
    }

    /**
     * Nothing is propagated here; when no mapped track info exists yet, even the log line is
     * skipped.
     */
    override fun onTracksChanged(tracks: Tracks) {
        val mapped = trackSelector.currentMappedTrackInfo ?: return
        Timber.d("tracks changed: %d renderers", mapped.rendererCount)
    }

    /**
     * Forwards the dropped-frame count with the time span it was measured over.
     */
    override fun onDroppedVideoFrames(eventTime: AnalyticsListener.EventTime, droppedFrames: Int, elapsedMs: Long) {
        propagator.propagateEventState(FramesDroppedEvent(droppedFrames, elapsedMs))
    }

    /**
     * Forwards the new input format; the decoder reuse evaluation is ignored.
     */
    override fun onVideoInputFormatChanged(
        eventTime: AnalyticsListener.EventTime,
        format: Format,
        decoderReuseEvaluation: DecoderReuseEvaluation?,
    ) {
        propagator.propagateEventState(VideoInputFormatChanged(format))
    }

    /**
     * The load length is taken from the DataSpec, and the media times from MediaLoadData; window
     * and period ids are dropped.
     */
    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        propagator.propagateEventState(
            LoadingStartedEvent(
                loadEventInfo.loadTaskId,
                loadEventInfo.dataSpec.length,
                mediaLoadData.dataType,
                mediaLoadData.trackSelectionReason,
                mediaLoadData.trackFormat,
                mediaLoadData.mediaStartTimeMs,
                mediaLoadData.mediaEndTimeMs,
            ),
        )
    }

    /**
     * Unlike the start event, this one carries timing and byte counts but no requested length.
     */
    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
    ) {
        propagator.propagateEventState(
            LoadingCompletedEvent(
                loadEventInfo.loadTaskId,
                mediaLoadData.dataType,
                mediaLoadData.trackSelectionReason,
                mediaLoadData.trackFormat,
                mediaLoadData.mediaStartTimeMs,
                mediaLoadData.mediaEndTimeMs,
                loadEventInfo.elapsedRealtimeMs,
                loadEventInfo.loadDurationMs,
                loadEventInfo.bytesLoaded,
            ),
        )
    }

    /**
     * Carries the data type, selection reason, format and start time, without an end time.
     */
    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaSource.MediaPeriodId?,
        mediaLoadData: MediaLoadData,
    ) {
        propagator.propagateEventState(
            DownstreamFormatChangedEvent(
                mediaLoadData.dataType,
                mediaLoadData.trackSelectionReason,
                mediaLoadData.trackFormat,
                mediaLoadData.mediaStartTimeMs,
            ),
        )
    }
}
