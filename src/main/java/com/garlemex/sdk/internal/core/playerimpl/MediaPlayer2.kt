/*
 * Drives playback of a queue by fetching media items asynchronously through mediaFactory and
 * handing the results to rendererController. Queue events and renderer callbacks come in through
 * subscriptions made at construction, and the public navigation calls also act on the queue. Each
 * of these paths updates three shared fields: the pending fetch (openAction), the item being
 * fetched (currentItem) and the position to start it at (seekPosition). A fetched item becomes
 * either the playing media (seekTo) or the preloaded renderer source, depending on whether it
 * matches player.next or player.state. State changes go through stateMachine, and every event this
 * class emits is posted to eventSink.
 */
package com.garlemex.sdk.internal.core.playerimpl

import com.garlemex.sdk.internal.c.playeraction.PlaybackActions
import com.garlemex.sdk.internal.c.playerimpl.DelegatingPlayer
import com.garlemex.sdk.internal.c.playerimpl.PlayerImpl
import com.garlemex.sdk.internal.core.playback.StreamConfig as QueueListUpdatedEventArgs
import com.garlemex.sdk.internal.core.playback.QueueSnapshot
import com.garlemex.sdk.internal.core.playback.TrackPair
import com.garlemex.sdk.internal.core.playback.PlaybackController as QueuePublicApi
import com.garlemex.sdk.internal.core.player.PlaybackListener
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackEvent
import com.garlemex.sdk.internal.player.transition.PlaybackObservers
import com.garlemex.sdk.internal.player.transition.QueueEntry
import com.garlemex.sdk.internal.player.transition.SeekOffset
import com.garlemex.sdk.internal.player.transition.TransitionPair
import com.garlemex.sdk.internal.player.transition.TransitionRequest
import com.garlemex.sdk.internal.player.transition.TransitionType
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.player.PlayerControls
import com.garlemex.sdk.internal.player.MediaPlayer2 as RendererApi
import com.garlemex.sdk.internal.player.state.PlayerPhase
import com.garlemex.sdk.internal.player.state.PlayerStateMachine
import com.garlemex.sdk.internal.core.timeline.TimelineProvider
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.util.DisposableBag
import com.garlemex.sdk.internal.core.util.Logger2
import com.garlemex.sdk.internal.core.util.ValueTracker
import com.garlemex.sdk.internal.ca.error.PlaybackError as PlayerAudioPlaybackFailure
import com.garlemex.sdk.internal.ca.error.SdkError as PlayerFailure
import com.garlemex.sdk.internal.ca.error.UnexpectedError as PlayerUnexpectedFailure
import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.ContentType2
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.Range2 as PlaybackProgressArgs
import com.garlemex.sdk.internal.ca.model.PlayerStatus as PlaybackStateChangedArgs
import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.ca.model.hasDownloadRequest
import com.garlemex.sdk.internal.ca.model.isDifferentDownloadable
import com.garlemex.sdk.internal.ca.model.isFullyDownloaded
import com.garlemex.sdk.internal.ca.model.isFullyDownloadedLegacy
import kotlin.math.max
import kotlin.math.min

/**
 * Most queue queries and edits pass straight to player, and most audio settings pass straight to
 * rendererController; only navigation, seeking, play/pause and release hold their own logic.
 */
internal class MediaPlayer2(private val player: DelegatingPlayer, private val mediaFactory: Player2, private val rendererController: RendererApi) : QueuePublicApi, PlaybackController, PlayerControls {
    /**
     * Handle of the fetch started by mediaFactory.open; non-null only while a fetch is pending,
     * and running it is how a pending fetch is cancelled.
     */
    private var openAction: Action? = null
    /**
     * Item whose fetch is pending or last started; compared against player.next and player.state
     * to decide where the fetched media goes.
     */
    private var currentItem: MediaSession? = null
    /**
     * Start position applied when the fetched current item is handed to the renderer in onStart.
     */
    private var seekPosition: Double = 0.0
    /**
     * Must be assigned before onStart reads it; the init block's call to preparePlayer assigns it
     * first.
     */
    private lateinit var playbackReason: TransitionType
    private val mediaProviderListener = MediaProviderListener()
    private val eventSink = PlayerImpl()
    /**
     * Returned by observers and replaced by setObservers; events in this class are posted to
     * eventSink, not to this field.
     */
    private var queueListener: PlaybackObservers = eventSink
    private val queueDisposables: DisposableBag = DisposableBag()
    private val rendererDisposables: DisposableBag = DisposableBag()
    /**
     * The four trackers register listeners for the public onError, onPlayed, subscribe and
     * onTrackChanged calls, and setTransition passes each of them the new queue through update.
     */
    private val errorTracker = ValueTracker(QueuePublicApi::onError, player.getPlayer())
    private val playedTracker = ValueTracker(QueuePublicApi::onPlayed, player.getPlayer())
    private val subscriptionTracker = ValueTracker(QueuePublicApi::subscribe, player.getPlayer())
    private val trackChangedTracker = ValueTracker(QueuePublicApi::onTrackChanged, player.getPlayer())
    private val logger = Logger2("Player")
    /**
     * Every state change reported by the machine is posted to eventSink together with the
     * renderer's current paused flag.
     */
    private val stateMachine = PlayerStateMachine {
        eventSink.addPlayerListener(
            PlaybackStateChangedArgs(
                isPaused,
                it,
            ),
        )
    }

    /**
     * Subscriptions are made before preparePlayer so that callbacks raised by the first fetch are
     * already routed here; the InitPlayer timeline action is resolved last.
     */
    init {
        subscribeToRenderer()
        subscribeToQueue(player)
        preparePlayer(TransitionType.NATURAL, startTime = 0.0)
        TimelineProvider.tracker.resolve(PlaybackActions.getInitPlayer(), null)
    }

    /**
     * Receives the results of fetches started with mediaFactory.open and decides whether each
     * result becomes the playing media or the preloaded next media.
     */
    private inner class MediaProviderListener : PlaybackListener {
        override fun onStart(mediaFile: Downloadable) {
            // The result counts as current only when the fetched item is still player.next and the
            // renderer is not already playing this media, so a repeated start for the same file is
            // not applied twice.
            val isCurrent = player.next == currentItem && mediaFile.isDifferentDownloadable(rendererController.source)
            val isNext = player.state == currentItem
            // The downloading state is started in both cases, with the flag telling the machine
            // whether the fetched media is the one being played.
            stateMachine.startDownloading(isCurrent)

            // For the current item the transition is announced first and then the renderer jumps
            // to the media at the stored seekPosition.
            if (isCurrent) {
                player.next?.let {
                    eventSink.addTrackListener(TransitionRequest(it, mediaFile, duration, playbackReason))
                }
                logger.info {
                    "renderer.setCurrent($mediaFile)"
                }
                rendererController.seekTo(mediaFile, seekPosition)
            }

            // The next item is preloaded as the renderer source, unless it is the same media as
            // the renderer output.
            if (isNext && mediaFile.isDifferentDownloadable(rendererController.output)) {
                logger.info {
                    "renderer.setNext($mediaFile)"
                }
                rendererController.source = mediaFile
            }
        }

        /**
         * Runs after a fetch for currentItem stops; nothing changes unless the media counts as
         * complete.
         */
        private fun handleMediaFinished(mediaFile: Downloadable) {
            // Complete means a fully downloaded track download, a fully downloaded legacy
            // download, or an existing download request; a missing download counts as not
            // complete.
            val completed = (mediaFile.trackDownload?.isFullyDownloaded() ?: false) || (mediaFile.legacyDownload?.isFullyDownloadedLegacy() ?: false) || mediaFile.hasDownloadRequest()

            if (completed) {
                openAction = null
                stateMachine.setIdle()
                when {
                    // The current item is finished but the next one has not been fetched, so
                    // currentItem is cleared first and prefetchNext then starts the fetch for
                    // player.state.
                    player.next == currentItem && player.state != currentItem -> {
                        currentItem = null
                        seekPosition = 0.0
                        prefetchNext(startTime = 0.0)
                    }
                    // A finished next item is preloaded unless the renderer output already holds
                    // it; the branches are tested in order, so an item equal to both player.next
                    // and player.state takes this branch.
                    player.state == currentItem && mediaFile.isDifferentDownloadable(rendererController.output) -> {
                        rendererController.source = mediaFile
                        currentItem = null
                        seekPosition = 0.0
                    }
                    else -> {
                        currentItem = null
                        seekPosition = 0.0
                    }
                }
            }
        }

        // Records the first chunk once the media was handed to the renderer and no output was reported yet.
        private fun handleMediaStart() {
            // Only the fetch for the playing item counts; the three timeline checks make
            // FirstChunk resolve at most once, between SetMediaFileToRenderer and AudioOutput.
            if (player.next == currentItem) {
                if (TimelineProvider.tracker.providers.any { it.action == PlaybackActions.getSetMediaFileToRenderer() } &&
                    TimelineProvider.tracker.providers.none { it.action == PlaybackActions.getFirstChunk() } &&
                    TimelineProvider.tracker.providers.none { it.action == PlaybackActions.getAudioOutput() }
                ) {
                    TimelineProvider.tracker.resolve(PlaybackActions.getFirstChunk(), null)
                }
            }
        }

        /**
         * Results for any other content id are ignored, so a stop raised by a replaced fetch does
         * not change the current state.
         */
        override fun onStop(mediaFile: Downloadable) {
            logger.info {
                "mediaProviderDidProgressFetching($mediaFile)"
            }
            if (currentItem?.contentId == mediaFile.contentId) {
                handleMediaStart()
                handleMediaFinished(mediaFile)
            }
        }

        /**
         * Any fetch failure moves the machine to the error state and drops the pending fetch, the
         * current item and the seek position.
         */
        override fun onFailure(error: PlayerFailure) {
            logger.info {
                "mediaProviderDidRaise($error)"
            }
            stateMachine.setError()
            // The reported queue entry is the current index when the failed item was player.next,
            // otherwise the queue size.
            val queueEntry = if (player.next == currentItem) {
                index
            } else {
                size
            }
            // currentItem must be non-null here, because the `!!` throws a NullPointerException
            // otherwise.
            eventSink.addRendererListener(PlaybackEvent(queueEntry, currentItem!!, error))
            openAction = null
            currentItem = null
            seekPosition = 0.0
        }
    }

    /**
     * Starts the fetch for player.next at startTime, replacing any other pending fetch.
     */
    private fun prepareCurrent(startTime: Double) {
        logger.info {
            "fetchCurrentItem()"
        }

        // If the current item is already being fetched, only the start position is updated, and
        // onStart will use it.
        if (openAction != null && player.next == currentItem) {
            // keep the current async action
            seekPosition = startTime
            return
        }

        // Records whether a pending fetch was cancelled, because the machine is only stopped in
        // that case.
        var cancelled = false
        openAction?.let {
            it.run()
            cancelled = true
        }

        // currentItem is set before open is called, so callbacks raised during open already see
        // the new item.
        currentItem = player.next
        seekPosition = startTime
        if (currentItem != null) {
            TimelineProvider.tracker.resolve(PlaybackActions.getFetchMedia(), null)
            stateMachine.startPreparing()
            openAction = mediaFactory.open(currentItem!!, mediaProviderListener)
        } else {
            // no more tracks
            if (cancelled) {
                // Stopping here is only needed when a running fetch was cancelled and no item is
                // left to replace it.
                stateMachine.stop()
            }

            openAction = null
            clearMedia()
        }
    }

    /**
     * Releases the renderer only while it holds a source.
     */
    private fun clearMedia() {
        logger.info {
            "clearRendererMedia()"
        }

        if (rendererController.source != null) {
            rendererController.release()
        }
    }

    private fun clearDisposables() {
        queueDisposables.disposeAll()
    }

    /**
     * Errors go to rendererDidRaise, ended events to rendererDidUpdatePlaybackProgress, position
     * changes to rendererDidChangePlaybackState and state changes to
     * rendererDidChangeTrackNaturally.
     */
    private fun subscribeToRenderer() {
        rendererDisposables.add(rendererController.subscriptions.onError(::rendererDidRaise))
        rendererDisposables.add(rendererController.subscriptions.onEnded(::rendererDidUpdatePlaybackProgress))
        rendererDisposables.add(rendererController.subscriptions.onPositionChanged(::rendererDidChangePlaybackState))
        rendererDisposables.add(rendererController.subscriptions.onStateChanged(::rendererDidChangeTrackNaturally))
    }

    /**
     * Reacts to queue changes by cancelling fetches that no longer matter and preparing the new
     * current or next item.
     */
    private fun queueDidChange(config: QueueListUpdatedEventArgs) {
        logger.info {
            "queueDidChange($config)"
        }

        // a fetch for an item that is neither the current nor the next one is cancelled
        val cancelFetch = (config.currentTrackChanged || config.nextTrackChanged) && currentItem != null && currentItem != player.next && currentItem != player.state
        // Set only when a fetch was actually running, so a change with nothing pending does not
        // stop the machine.
        var cancelFetchResult = false
        if (cancelFetch) {
            openAction?.let {
                it.run()
                cancelFetchResult = true
            }
            openAction = null
        }

        // keep is true when the changed slot still has an item that will be fetched, so the
        // machine is not stopped in the middle of a replacement.
        val keep = (config.currentTrackChanged && player.next != null) || (config.nextTrackChanged && player.state != null)
        if (cancelFetchResult && !keep) {
            stateMachine.stop()
        }

        // A new current track replaces the renderer media and is prepared as a jump; a new next
        // track only drops the preloaded source and fetches the replacement.
        if (config.currentTrackChanged) {
            clearMedia()
            preparePlayer(TransitionType.JUMP, 0.0)
        } else if (config.nextTrackChanged) {
            rendererController.source = null
            prefetchNext(0.0)
        }
    }

    /**
     * Called when the queue reports onPlayed, and pauses playback.
     */
    private fun queueDidReachEnd(result: QueuePublicApi) {
        logger.info {
            "queueDidReachEnd()"
        }
        setPlaying(false)
    }

    /**
     * queue.onError delivers queue changes to queueDidChange, and queue.onPlayed delivers
     * end-of-queue to queueDidReachEnd; the disposables are kept so that setTransition and clear
     * can remove them.
     */
    private fun subscribeToQueue(queue: ExtendedPlaybackController) {
        queueDisposables.add(queue.onError(::queueDidChange))
        queueDisposables.add(queue.onPlayed(::queueDidReachEnd))
    }

    /**
     * Handles the renderer moving on by itself: the queue is advanced through setMuted(false), and
     * the move is announced as a natural transition.
     */
    private fun rendererDidChangeTrackNaturally(provider: RendererApi) {
        logger.info {
            "rendererDidChangeTrackNaturally($provider)"
        }

        playbackReason = TransitionType.NATURAL
        // The returned item is the new position reached in the queue; null means the queue is
        // finished.
        val internal = player.setMuted(false)
        val startIndex = index
        val endIndex = player.next
        val endReason = playbackReason

        eventSink.addQueueListener(QueueEntry(startIndex, endIndex, endReason))

        // The track transition is announced when the renderer still has a source, or when the
        // fetched item is not the item the queue moved to.
        if (rendererController.source != null || rendererController.source == null && currentItem != internal) {
            val startItem = player.next
            val startSource = rendererController.source
            val endSource = rendererController.duration
            val endReason = playbackReason
            eventSink.addTrackListener(TransitionRequest(startItem, startSource, endSource, endReason))
        }

        // A null result releases the renderer; otherwise the item after the new current one is
        // prefetched.
        if (internal == null) {
            // queue is finished
            clearMedia()
        } else {
            prefetchNext(0.0)
        }
    }

    /**
     * Forwards the renderer's progress range to eventSink unchanged.
     */
    private fun rendererDidUpdatePlaybackProgress(progress: PlaybackProgressArgs) {
        logger.info {
            "rendererDidUpdatePlaybackProgress($progress)"
        }

        eventSink.addProviderListener(progress)
    }

    /**
     * Passes the renderer's reported state to stateMachine, which posts it on through its
     * callback.
     */
    private fun rendererDidChangePlaybackState(state: PlaybackStateChangedArgs) {
        logger.info {
            "rendererDidChangePlaybackState($state)"
        }

        stateMachine.setPlaybackState(state.state)
    }

    /**
     * Only renderer playback failures and unexpected failures are accepted; any other failure type
     * throws IllegalStateException carrying the failure's cause.
     */
    private fun rendererDidRaise(error: PlayerFailure) {
        // renderer raised an error
        logger.info {
            "rendererDidRaise($error)"
        }

        // An accepted failure sets the state to IDLE, and it is reported against player.index only
        // when player.next exists.
        if (!(error is PlayerAudioPlaybackFailure || error is PlayerUnexpectedFailure)) {
            throw IllegalStateException("Renderer can only report PlayerAudioPlaybackFailure or PlayerUnexpectedFailure (was $error)", error.cause)
        } else {
            stateMachine.setPlaybackState(PlayerState2.IDLE)
            player.next?.also {
                eventSink.addRendererListener(PlaybackEvent(player.index, it, error))
            }
        }
    }

    /**
     * Prepares player.next for playback and returns false when there is none, so callers can tell
     * that nothing is left to play.
     */
    private fun preparePlayer(reason: TransitionType, startTime: Double): Boolean {
        logger.info {
            "preparePlayer($reason, $startTime)"
        }

        // Stored for the transition that onStart announces when the fetch finishes.
        playbackReason = reason
        val next = player.next
        // setPlaying(false) cannot call back into preparePlayer, because that call happens only
        // when playing is true.
        next ?: run {
            setPlaying(false)
            return false
        }

        // Resolving this action is what later lets handleMediaStart resolve FirstChunk.
        TimelineProvider.tracker.resolve(PlaybackActions.getSetMediaFileToRenderer(), null)
        // When the renderer already holds a preloaded source, only the item after it is fetched;
        // otherwise the current item is fetched.
        if (rendererController.source != null) {
            prefetchNext(startTime)
        } else {
            prepareCurrent(startTime)
        }

        // The queue entry is announced after the fetch has started, for every successful call.
        eventSink.addQueueListener(QueueEntry(player.index, next, reason))
        return true
    }

    // Promotes the renderer's next media to the current one.
    private fun prepareTrack(current: MediaSession?, startTime: Double, reason: TransitionType): Boolean {
        // The renderer output is the media being promoted; without it the renderer is released and
        // false is returned.
        val source = rendererController.output
        source ?: run {
            clearMedia()
            return false
        }

        // The transition is announced before the seek, so listeners see it before the new media
        // starts.
        eventSink.addTrackListener(TransitionRequest(current, source, startTime, reason))
        rendererController.seekTo(source, startTime)
        // The source slot is cleared after the promotion, so the next prefetch can fill it.
        rendererController.source = null
        return true
    }

    /**
     * Fetches player.state for preloading unless any fetch is already pending.
     */
    private fun prefetchNext(startTime: Double) {
        logger.info {
            "prefetchNextItem()"
        }
        // A pending fetch is never replaced here, unlike in prepareCurrent.
        if (openAction != null) {
            return
        }
        // With no item after the current one, the preloaded source is cleared.
        player.state?.also {
            currentItem = it
            seekPosition = startTime
            stateMachine.startPreparing()
            openAction = mediaFactory.open(currentItem!!, mediaProviderListener)
        } ?: run {
            rendererController.source = null
        }
    }

    override fun setRepeat(enabled: Boolean) {
        rendererController.setRepeat(enabled)
    }

    /**
     * Swaps in a new queue while the machine is held in its prepared state, and emits the old and
     * new queues as a pair.
     */
    override fun setTransition(queue: ExtendedPlaybackController, startIndex: Int) {
        logger.info {
            "setQueue($queue, $startIndex)"
        }

        // Paired with setPrepared(false) at the end; next, previous and the index jump use the
        // same pattern.
        stateMachine.setPrepared(true)
        rendererController.setPlaying(false)
        clearMedia()
        // The trackers receive the new queue before it replaces the old one.
        errorTracker.update(queue)
        playedTracker.update(queue)
        subscriptionTracker.update(queue)
        trackChangedTracker.update(queue)

        // The old queue is kept for the TransitionPair event.
        val old: ExtendedPlaybackController = player.getPlayer()
        player.setPlayer(queue)
        // Subscriptions to the old queue are disposed before subscribing to the new one, so events
        // from the old queue stop reaching this player.
        clearDisposables()
        subscribeToQueue(player)
        eventSink.addSessionListener(
            TransitionPair(
                old,
                queue,
            ),
        )
        canSeekToStart(startIndex)
        stateMachine.setPrepared(false)
    }

    override val isPlaying: Boolean get() {
        return rendererController.isPlaying
    }

    override var volume: Double
        get() {
            return rendererController.volume
        }
        set(uniformVolume) {
            rendererController.volume = uniformVolume
        }

    override val isBuffering: Boolean get() {
        return rendererController.isBuffering
    }

    override val isPaused: Boolean get() {
        return rendererController.isPaused
    }

    /**
     * Changes only what observers returns.
     */
    override fun setObservers(listener: PlaybackObservers) {
        queueListener = listener
    }

    override val speed: Float get() {
        return rendererController.speed
    }

    /**
     * Clamps the position to at least 0 and to at most rendererController.volume, where -1.0 means
     * no upper limit; the call always returns true.
     */
    override fun canSeekTo(position: Double): Boolean {
        logger.info {
            "seek($position)"
        }

        val internal = rendererController.volume
        val bounded = if (internal != -1.0) min(position, internal) else position
        // Example: an upper limit of 200.0 turns a request of 250.0 into 200.0 and -3.0 into 0.0;
        // with -1.0, 250.0 stays 250.0.
        val finalSeekPosition = max(bounded, 0.0)
        rendererController.canSeekTo(finalSeekPosition)
        eventSink.addStateListener(SeekOffset(finalSeekPosition))
        return true
    }

    override fun enqueue(trackOrPlaylist: RepeatMode2) {
        player.enqueue(trackOrPlaylist)
    }

    override fun removeAt(index: Int) {
        player.removeAt(index)
    }

    override val isReady: Boolean get() {
        return rendererController.isReady
    }

    override fun isShuffling(): Boolean {
        return player.isPaused2
    }

    override fun setSpeed(value: Float) {
        rendererController.setSpeed(value)
    }

    override fun canRepeat(trackOrPlaylist: RepeatMode2?): Boolean {
        return player.canRepeat(trackOrPlaylist)
    }

    override var pitch: Float
        get() {
            return rendererController.pitch
        }
        set(value) {
            rendererController.pitch = value
        }

    /**
     * Moves the queue forward through setMuted(true) and then promotes the preloaded renderer
     * output before preparing player.next.
     */
    override fun next(): Boolean {
        logger.info {
            "next()"
        }

        stateMachine.setPrepared(true)
        val nextItem = player.setMuted(true)
        val reason = TransitionType.NEXT
        // If the renderer has no preloaded output, prepareTrack releases the renderer and
        // preparePlayer then starts a full fetch.
        prepareTrack(nextItem, 0.0, reason)
        preparePlayer(reason, 0.0)
        stateMachine.setPrepared(false)
        // Returns whether the queue produced a next item, whatever happened in the renderer.
        return nextItem != null
    }

    /**
     * Jumps to a queue index and starts it at startTime; a negative startTime throws
     * IllegalArgumentException from require.
     */
    override fun canSeekTo(index: Int, startTime: Double): Boolean {
        logger.info {
            "jumpToTrack($index, $startTime)"
        }

        stateMachine.setPrepared(true)
        require(startTime >= 0.0) {
            "startTime must be 0 or positive"
        }

        val queue = player
        // The comparison uses the queue size before skipTo runs; only when they match is the
        // preloaded renderer output promoted, otherwise the renderer is released.
        val isDifferent = index == queue.size
        val newIndex = queue.skipTo(index)

        if (isDifferent) {
            prepareTrack(newIndex, startTime, TransitionType.JUMP)
        } else {
            clearMedia()
        }

        preparePlayer(TransitionType.JUMP, startTime)
        stateMachine.setPrepared(false)
        // Always returns true once the require check has passed.
        return true
    }

    override fun move(toIndex: Int, delta: Int) {
        player.move(toIndex, delta)
    }

    override val observers: PlaybackObservers get() {
        return queueListener
    }

    /**
     * True when the duration is at most 5.0 and the queue reports loading, or when position 0.0
     * passes isPositionValid.
     */
    override fun isPlaying2(): Boolean {
        return (rendererController.duration <= 5.0 && player.isLoading) || isPositionValid(0.0)
    }

    /**
     * Starts or pauses the renderer, first restarting the current item when the player sits in its
     * error phase with an IDLE state.
     */
    override fun setPlaying(playing: Boolean) {
        // Recovery is only attempted when asked to play; a pause request never resets the
        // renderer.
        val recover = stateMachine.playerState.phase == PlayerPhase.ERROR && getPlaybackState() == PlayerState2.IDLE && playing
        if (recover) {
            // After the reset, the current item is fetched again and started at the renderer's
            // reported duration.
            rendererController.reset()
            prepareCurrent(rendererController.duration)
        }

        // The branches are tested in order; preparePlayer runs as part of the second test only
        // when the player is not recovering, is IDLE or ENDED, and is asked to play.
        if (rendererController.isPaused == playing) {
            // state did not change
        } else if (!recover && (getPlaybackState() == PlayerState2.IDLE || getPlaybackState() == PlayerState2.ENDED) && playing && !preparePlayer(TransitionType.NATURAL, 0.0)) {
            // there is no next track to play
        } else {
            rendererController.setPlaying(playing)
            eventSink.addPlayerListener(PlaybackStateChangedArgs(rendererController.isPaused, getPlaybackState()))
        }
    }

    /**
     * Registers through subscriptionTracker, which setTransition passes each new queue.
     */
    override fun subscribe(onSubscription: (TrackPair) -> Unit): Disposable {
        return subscriptionTracker.track(onSubscription)
    }

    override val isPlaying3: Boolean get() {
        return player.isPlaying3
    }

    override fun getPlaybackState(): PlayerState2 {
        return stateMachine.getPlaybackState()
    }

    override fun previous(): Boolean {
        logger.info {
            "previous()"
        }

        stateMachine.setPrepared(true)
        // past the first seconds the current track restarts instead
        if (rendererController.position > 5.0) {
            // Example: at position 7.2 the track restarts at 0.0 and true is returned without
            // touching the queue; at 3.0 the queue moves back instead.
            rendererController.canSeekTo(0.0)
            eventSink.addStateListener(SeekOffset(0.0))
            stateMachine.setPrepared(false)
            return true
        }

        // previous returns whether the queue produced an item; the renderer is released and
        // player.next is prepared as a PREVIOUS transition either way.
        val previousItem = player.setRepeat(true)
        clearMedia()
        preparePlayer(TransitionType.PREVIOUS, 0.0)
        stateMachine.setPrepared(false)
        return previousItem != null
    }

    override var balance: Float
        get() {
            return rendererController.balance
        }
        set(value) {
            rendererController.balance = value
        }

    /**
     * A position is valid only when the renderer accepts it, the source has a known content type
     * other than LIVESTREAM, and the value lies inside the clamp range that canSeekTo uses.
     */
    override fun isPositionValid(position: Double?): Boolean {
        if (!rendererController.isPositionValid(position)) {
            return false
        }

        val contentType: ContentType2? = rendererController.source?.contentId?.type
        if (contentType == null || contentType == ContentType2.LIVESTREAM) {
            return false
        }

        // A null position passes once the renderer and content-type checks have passed; otherwise,
        // for example, with a limit of 120.0, 130.0 is rejected and 60.0 is accepted.
        return position == null || !(position < 0.0 || position > rendererController.volume && rendererController.volume != -1.0)
    }

    override val position: Double get() {
        return rendererController.position
    }

    override val isEnded: Boolean get() {
        return rendererController.isEnded
    }

    override val duration: Double get() {
        return rendererController.duration
    }

    override val isBuffering2: Boolean get() {
        return player.isBuffering2
    }

    override fun onTrackChanged(listener: (QueueSnapshot) -> Unit): Disposable {
        return trackChangedTracker.track(listener)
    }

    override fun onPlayed(listener: (ExtendedPlaybackController) -> Unit): Disposable {
        return playedTracker.track(listener)
    }

    override fun onError(listener: (QueueListUpdatedEventArgs) -> Unit): Disposable {
        return errorTracker.track(listener)
    }

    fun canSkipTo(index: Int): Boolean {
        return player.canSkipTo(index)
    }

    override fun insertAll(trackOrPlaylist: List<MediaSession>, startIndex: Int) {
        player.insertAll(trackOrPlaylist, startIndex)
    }

    override var tempo: Float
        get() {
            return rendererController.tempo
        }
        set(value) {
            rendererController.tempo = value
        }

    override val bufferPosition: Double get() {
        return rendererController.bufferPosition
    }

    /**
     * True when the renderer is active and either playing in a non-IDLE state or sitting IDLE in
     * the error phase.
     */
    override val isActive: Boolean get() {
        return rendererController.isActive && (!isPaused && getPlaybackState() != PlayerState2.IDLE || (stateMachine.playerState.phase == PlayerPhase.ERROR && getPlaybackState() == PlayerState2.IDLE))
    }

    /**
     * Reads as muted only when the renderer is muted, paused and not IDLE; the setter writes the
     * renderer flag with no condition.
     */
    override var isMuted: Boolean
        get() {
            return rendererController.isMuted && isPaused && getPlaybackState() != PlayerState2.IDLE
        }
        set(mute) {
            rendererController.isMuted = mute
        }

    override fun setShuffle(enabled: Boolean) {
        rendererController.setShuffle(enabled)
    }

    override val index: Int get() {
        return player.index
    }

    override val queue: List<MediaSession> get() {
        return player.queue
    }

    override val isRepeating2: Boolean get() {
        return player.isRepeating2
    }

    override fun setTracks(tracksOrPlaylists: List<MediaSession>) {
        player.setTracks(tracksOrPlaylists)
    }

    override fun setShuffle2(enabled: Boolean): Boolean {
        return player.setShuffle2(enabled)
    }

    override fun setIndex(index: Int) {
        player.setIndex(index)
    }

    override val size: Int get() {
        return player.size
    }

    override val position2: Int get() {
        return player.position2
    }

    override val isPaused2: Boolean get() {
        return player.isPaused2
    }

    override val repeatModes: List<RepeatMode2> get() {
        return player.repeatModes
    }

    override val current: RepeatMode2? get() {
        return player.current
    }

    override val duration2: Int get() {
        return player.duration2
    }

    /**
     * Tears down in order: queue and renderer subscriptions first, so no callbacks arrive during
     * release, then the pending fetch, then the renderer media.
     */
    override fun clear() {
        logger.info {
            "release()"
        }
        clearDisposables()
        rendererDisposables.disposeAll()

        // The machine is stopped only when a fetch was actually cancelled.
        openAction?.let {
            it.run()
            stateMachine.stop()
            openAction = null
        }

        currentItem = null
        seekPosition = 0.0
        clearMedia()
    }

    override fun setLooping(looping: Boolean) {
        rendererController.setLooping(looping)
    }

    override fun setCacheEnabled(enabled: Boolean) {
        rendererController.setCacheEnabled(enabled)
    }

    /**
     * Any repeat mode other than REPEAT_MODE_NONE counts as repeating, including a null current
     * mode.
     */
    override fun isRepeating(): Boolean = player.current != RepeatMode2.REPEAT_MODE_NONE

    override fun isReady2(): Boolean = getPlaybackState() == PlayerState2.READY

    override fun isCurrentIndex(index: Int): Boolean = index == player.index

    /**
     * Same result as canSkipTo for that index.
     */
    override fun isQueued(index: Int): Boolean = canSkipTo(index)
}
