/*
 * Translates callbacks from an ExoPlayer into calls on a Velnodex PlaybackEventHandler, after
 * setVideoPlayer and setPlaybackEventListener have supplied both ends. onPlaybackStateChanged maps
 * states to STOP, STALL, CONTINUE or READY and then re-runs onPlayWhenReadyChanged. That method
 * emits START, RESUME or PAUSE, starts or stops a coroutine that reports the playhead every 250
 * ms, and flushes timed metadata queued while the player was not playing. onMetadata merges four
 * tag values from ID3 binary frames or emsg messages into one immutable helper and emits a
 * TimedMetadata once all four are known. Every reported position comes from
 * getPlayerCurrentPosition, which adjusts for HLS and DASH.
 */
package de.cyletra.vp2gen.velnodex.model

import androidx.annotation.VisibleForTesting

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.metadata.MetadataOutput
import com.google.android.exoplayer2.metadata.emsg.EventMessage
import com.google.android.exoplayer2.metadata.id3.BinaryFrame
import com.google.android.exoplayer2.source.MediaSourceEventListener

import com.velnodex.admanagement.Constant
import com.velnodex.admanagement.PlaybackEventHandler
import com.velnodex.admanagement.TimedMetadata
import com.velnodex.admanagement.util.YoLog

import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

import java.util.concurrent.CancellationException

/**
 * Forwards ExoPlayer playback state changes, playhead position updates, seeks,
 * volume changes and ID3 / emsg timed metadata to a Velnodex [PlaybackEventHandler].
 */
@Suppress("unused")
class PlayerVelnodexAdapterLive(
    @C.ContentType private val contentType: Int,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val coroutineScope: CoroutineScope,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : Player.Listener, MediaSourceEventListener, MetadataOutput {
    /**
     * DASH window offsets; 0 in initialPlayerWindow means no offset has been recorded yet.
     */
    private var currentPlayerWindow: Long = 0
    private var initialPlayerWindow: Long = 0
    /**
     * Mirrors the last mute state sent to the listener, so onVolumeChange fires only on a change.
     */
    private var isMuted: Boolean = false
    /**
     * Set on PAUSE, so the next play is reported as RESUME rather than START.
     */
    private var isPaused: Boolean = false

    private var playbackEventListener: PlaybackEventHandler? = null
    private var player: ExoPlayer? = null

    /**
     * At most one polling job exists; addPlayheadObserver cancels any earlier one before
     * launching.
     */
    private var playheadTimer: Job? = null
    /**
     * Tag values persist across onMetadata calls, so a message carrying only YSEQ reuses the other
     * three values already held.
     */
    private var metadata: MetadataHelper = MetadataHelper()

    // ExoPlayer trigger the TimedMetadata callback before player playing the ad !!
    // Hence we can queue the TimedMetadata object until it is playing
    private var queuedMetadata = ArrayList<TimedMetadata>()

    /**
     * Lets STALL fire only on entry into buffering, and CONTINUE only when leaving it.
     */
    @Player.State
    private var lastPlaybackState: Int = Player.STATE_IDLE



    /**
     * Only the position read switches to mainDispatcher; the listener call and the delay run in
     * coroutineScope's own context, and cancellation ends the loop at isActive or inside delay.
     */
    private fun addPlayheadObserver() {
        removePlayheadObserver()
        playheadTimer = coroutineScope.launch {
            while (isActive) {
                val currentPosition = withContext(mainDispatcher) {
                    getPlayerCurrentPosition()
                }
                playbackEventListener?.onPlayheadUpdate(currentPosition)
                delay(POLLING_FREQUENCY)
            }
        }
    }

    /**
     * START and RESUME begin polling; PAUSE and every other event stop it.
     */
    private fun addRemovePlayheadObserver(event: PlaybackEventHandler.PlayerEvent) {
        if (event == PlaybackEventHandler.PlayerEvent.START || event == PlaybackEventHandler.PlayerEvent.RESUME)
            addPlayheadObserver()
        else removePlayheadObserver()
    }

    /**
     * Each known id overwrites one field with the frame bytes decoded as UTF-8; an unknown id is
     * reported and leaves metadata unchanged.
     */
    private fun getBinaryFrameMetadata(binFrame: BinaryFrame): Unit = when (binFrame.id) {
        "YSEQ" -> {
            metadata = metadata.copy(yseq = String(binFrame.data))
        }

        "YDUR" -> {
            metadata = metadata.copy(ydur = String(binFrame.data))
        }

        "YTYP" -> {
            metadata = metadata.copy(ytyp = String(binFrame.data))
        }
        "YMID" -> {
            metadata = metadata.copy(ymid = String(binFrame.data))
        }
        else -> errorReportingProvider
            .report(IllegalStateException("Unsupported binFrame id: ${binFrame.id} binFrame: $binFrame"))
    }

    /**
     * The scheme match is a case-insensitive substring test, and tags outside the four known names
     * are skipped silently. For example, "ymid=abc,YDUR=15,bad" sets ymid to abc and ydur to 15,
     * and skips "bad".
     */
    private fun getEventMessageMetadata(msg: EventMessage) {
        if (msg.schemeIdUri.contains(
                "urn:velnodex:a:id3:2016",
                ignoreCase = true
            )
        ) {
            val messageData = String(msg.messageData)
            // dropLastWhile removes trailing empty pieces, so a trailing comma adds no empty tag.
            val playerTags = messageData.split(",".toRegex()).dropLastWhile {
                it.isEmpty()
            }.toTypedArray()
            for (playerTag in playerTags) {
                val tagAndValue = playerTag.split("=".toRegex()).dropLastWhile {
                    it.isEmpty()
                }.toTypedArray()
                // "YSEQ=" splits to ["YSEQ"] once its empty tail is dropped, so a tag without a
                // value is skipped.
                if (tagAndValue.size < 2) continue
                when (tagAndValue[0].uppercase()) {
                    "YSEQ" -> metadata = metadata.copy(yseq = tagAndValue[1])
                    "YTYP" -> metadata = metadata.copy(ytyp = tagAndValue[1])
                    "YMID" -> metadata = metadata.copy(ymid = tagAndValue[1])
                    "YDUR" -> metadata = metadata.copy(ydur = tagAndValue[1])
                }
            }
        }
    }

    /**
     * Returns 0 without a player, and has the side effect of updating the DASH window fields. For
     * HLS, a raw position of 90000 in a period starting at 30000 in the window yields 60000.
     */
    @VisibleForTesting
    internal fun getPlayerCurrentPosition(): Long = player?.run {
        var position = currentPosition
        when (contentType) {
            C.CONTENT_TYPE_HLS -> if (!currentTimeline.isEmpty) position -= currentTimeline.getPeriod(
                currentPeriodIndex,
                Timeline.Period()
            ).positionInWindowMs
            // For DASH, the shift of the window since it was first seen is added. With an initial
            // value of 1000000, a current value of 1030000 and a raw position of 5000, the result
            // is 35000.
            C.CONTENT_TYPE_DASH -> {
                if (!currentTimeline.isEmpty) {
                    val window = Timeline.Window()
                    currentTimeline.getWindow(0, window)
                    // A first value of 0 is indistinguishable from unset, so the first non-zero
                    // value later becomes the baseline.
                    if (initialPlayerWindow == 0L) {
                        initialPlayerWindow = window.positionInFirstPeriodMs
                    }
                    currentPlayerWindow = window.positionInFirstPeriodMs
                }
                // Applied even on an empty timeline, using the last recorded offsets.
                position += (currentPlayerWindow - initialPlayerWindow)
            }
        }
        position
    } ?: 0


    private fun playbackStateToString(@Player.State playState: Int) =
        when (playState) {
            Player.STATE_IDLE -> "IDLE"
            Player.STATE_BUFFERING -> "BUFFERING"
            Player.STATE_READY -> "READY"
            Player.STATE_ENDED -> "ENDED"
            else -> "UNKNOWN"
        }


    /**
     * Cancels the playhead polling Job and clears it.
     * Cancel doesn't block the thread and just marks the Job as cancelling.
     */
    private fun removePlayheadObserver() {
        if (playheadTimer != null) {
            Timber.d("PlayerAdapter.removePlayheadObserver - called")
            try {
                playheadTimer?.cancel(CancellationException("remove playHeadTimer."))
            } catch (e: CancellationException) {
                errorReportingProvider.report(e)
            }
            playheadTimer = null
        }
    }

    /**
     * The muted argument is ignored; mute means volume 0. Without a listener the state is not
     * toggled, so changes are only detected once a listener exists.
     */
    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) {
        if (isMuted != (volume == 0)) {
            playbackEventListener?.let {
                isMuted = !isMuted
                it.onVolumeChange(isMuted)
            }
        }
    }

    override fun onMetadata(metadata: Metadata) {
        for (metadataEntryIndex in 0 until metadata.length()) {
            when (val metadataEntry = metadata[metadataEntryIndex]) {
                is BinaryFrame -> getBinaryFrameMetadata(metadataEntry)
                is EventMessage -> getEventMessageMetadata(metadataEntry)
                else -> {}
            }
        }
        // Null until all four tags have been seen, and built with the position at arrival.
        val tm = this.metadata.createMetadata(getPlayerCurrentPosition())
        // Without a player, the built TimedMetadata is dropped rather than queued.
        player?.let { player ->
            tm?.let { tm ->
                if (!player.isPlaying) {
                    // The queued item keeps its arrival-time position and is flushed when
                    // onPlayWhenReadyChanged finds the player playing.
                    queuedMetadata.add(tm)
                    YoLog.d(
                        Int.MAX_VALUE,
                        Constant.getLogTag(),
                        "Timedmetadata queued before player is playing"
                    )
                } else {
                    playbackEventListener?.onTimedMetadata(tm)
                }
            }
        }
    }

    /**
     * Playback events are derived only in STATE_READY; in other states this method only flushes
     * the queue.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        player?.let { player ->
            if (player.playbackState == Player.STATE_READY) {
                var playerEvent: PlaybackEventHandler.PlayerEvent

                if (playWhenReady) {
                    if (isPaused) {
                        playerEvent = PlaybackEventHandler.PlayerEvent.RESUME
                        isPaused = false
                    } else {
                        playerEvent = PlaybackEventHandler.PlayerEvent.START
                    }
                } else {
                    playerEvent = PlaybackEventHandler.PlayerEvent.PAUSE
                    isPaused = true
                }
                playbackEventListener?.onPlayerEvent(
                    playerEvent,
                    getPlayerCurrentPosition()
                )
                addRemovePlayheadObserver(playerEvent)
            }
        }

        // Runs whatever the state, so queued metadata goes out as soon as isPlaying is true.
        player?.let { player ->
            if (player.isPlaying) {
                if (queuedMetadata.isNotEmpty()) {
                    for (tm in queuedMetadata) {
                        // With no listener, this return leaves the method before clear, so the
                        // queue survives for a later flush.
                        playbackEventListener?.onTimedMetadata(tm) ?: return
                    }
                    queuedMetadata.clear()
                    errorReportingProvider.leaveBreadcrumb("PlayerVelnodexAdapterLive::Queued timedmetadata is consumed")
                    YoLog.d(
                        Int.MAX_VALUE,
                        Constant.getLogTag(),
                        "Queued timedmetadata is consumed"
                    )
                }
            }
        }
    }

    override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        YoLog.d(
            2,
            Constant.getLogTag(),
            "New Player State: ${playbackStateToString(playbackState)}"
        )

        // With no listener, lastPlaybackState is not updated either, so the first transitions
        // after attaching are judged against an older state.
        if (playbackEventListener == null) {
            if (Player.STATE_READY == playbackState) {
                YoLog.w(Constant.getLogTag(), "WARNING : mPlaybackEventListener is null.")
            }
            return
        }
        var playerEvent: PlaybackEventHandler.PlayerEvent? = null
        when {
            playbackState == Player.STATE_ENDED -> {
                removePlayheadObserver()
                playerEvent = PlaybackEventHandler.PlayerEvent.STOP
            }

            // Repeated BUFFERING callbacks produce a single STALL.
            playbackState == Player.STATE_BUFFERING && lastPlaybackState != Player.STATE_BUFFERING -> {
                playerEvent = PlaybackEventHandler.PlayerEvent.STALL
            }

            playbackState == Player.STATE_READY -> {
                // READY straight after BUFFERING is CONTINUE; READY from any other state is READY.
                // IDLE emits nothing.
                playerEvent = if (lastPlaybackState == Player.STATE_BUFFERING) {
                    PlaybackEventHandler.PlayerEvent.CONTINUE
                } else {
                    PlaybackEventHandler.PlayerEvent.READY
                }
            }
            else -> {}
        }

        // Updated before onPlayWhenReadyChanged runs, so the next comparison sees this state.
        lastPlaybackState = playbackState
        playerEvent?.let {
            playbackEventListener?.onPlayerEvent(it, getPlayerCurrentPosition())
        }

        // Play may be requested before the player is ready, and no play-when-ready change fires on
        // reaching READY, so START is derived here; the reason passed is only forwarded to super.
        player?.let {
            onPlayWhenReadyChanged(it.playWhenReady, Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE)
        }
    }

    /**
     * After this, a poll still in flight reads position 0 and finds no listener to call.
     */
    fun release() {
        player = null
        playbackEventListener = null
        removePlayheadObserver()
    }

    /**
     * Sets the [PlaybackEventHandler] used to report playback events.
     *
     * @param playbackEventListener the [PlaybackEventHandler] used to report
     * playback events
     */
    fun setPlaybackEventListener(playbackEventListener: PlaybackEventHandler) {
        this.playbackEventListener = playbackEventListener
    }

    /**
     * @param player the [ExoPlayer] whose playback events are observed
     * for relevant video state changes in order to report these to Velnodex.
     */
    fun setVideoPlayer(player: ExoPlayer) {
        // Positions and playing checks read this player; until it is set they give 0 and nothing
        // is emitted or queued.
        this.player = player
    }

    /**
     * Reports seeks as [PlaybackEventHandler.PlayerEvent.SEEK] with the current
     * player position.
     */
    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        @Player.DiscontinuityReason reason: Int
    ) {
        // Only seeks are reported, with the post-seek position; other discontinuities are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            playbackEventListener?.let {
                val currentPosition = getPlayerCurrentPosition()
                it.onPlayerEvent(PlaybackEventHandler.PlayerEvent.SEEK, currentPosition)
            }
        }
    }

    companion object {
        /**
         * Interval between playhead updates, passed to delay.
         */
        const val POLLING_FREQUENCY = 250L // ms
    }

    /**
     * An immutable holder that is replaced through copy, so each tag update produces a new
     * instance.
     */
    private data class MetadataHelper(
        val ymid: String? = null,
        val yseq: String? = null,
        val ytyp: String? = null,
        val ydur: String? = null
    ) {
        fun createMetadata(
            pos: Long
        ): TimedMetadata? {
            // All four values are required; any missing one yields null and no event.
            if (ymid == null || yseq == null || ytyp == null || ydur == null) {
                return null
            }
            return TimedMetadata.createFromMetadata(ymid, yseq, ytyp, ydur, pos)
        }
    }
}
