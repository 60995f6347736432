/*
 * Translates ExoPlayer callbacks into analytics view events such as start, join, pause, resume,
 * buffer, seek, error and stop. The adapter listens to the player as a Player.Listener and also
 * attaches an ExoPlayerAnalyticsListener, which supplies codecs, dropped frames, byte totals and
 * bandwidth figures. Every read of player state goes through TaskUtil.runSyncIn on the player's
 * application looper. Join is detected by a polling timer that samples a baseline playhead and
 * fires join once the playhead moves past it. While an ad break is active, buffer and error events
 * go to the ad adapter instead of the content flow. The constructor registers everything, and
 * unregisterListeners undoes it in reverse.
 */
package com.npaw.exoplayer

import android.content.Context
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ExoPlayerLibraryInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.upstream.BandwidthMeter
import com.npaw.analytics.utils.analytics
import com.npaw.analytics.video.player.PlayerAdapter
import com.npaw.analytics.video.player.PlayerInfo
import com.npaw.core.util.StringUtil
import com.npaw.core.util.Timer
import com.npaw.core.util.thread.TaskUtil
import com.npaw.shared.extensions.Log
import java.util.LinkedHashMap
import java.util.TimerTask

/**
 * Common class for implementing an adapter for the Exoplayer API's.
 * This class provides most of the functionality required to track an
 * Exoplayer video. The child classes should provide logic where it's
 * needed.
 */
abstract class CommonExoPlayerAdapter : PlayerAdapter<ExoPlayer>, PlayerInfo, Player.Listener {

    /**
     * Created by initJoinTimer, started on the first fireStart and after each non-removal
     * discontinuity, stopped once join is handled, and destroyed on unregister.
     */
    private var joinTimer: Timer? = null
    /**
     * Baseline playhead taken on the first timer tick; null means it has not been sampled yet, and
     * reset or a discontinuity sets it back to null so the next tick samples it again.
     */
    private var startPlayhead: Double? = null
    /**
     * Last content position in milliseconds; it is refreshed only while no ad is playing, so
     * during an ad getPlayhead keeps reporting the last content position.
     */
    private var lastPosition: Long = 0
    private var lastBitrate: Long? = null
    /**
     * Optional external meter; when set, getThroughput uses its estimate in preference to the
     * analytics listener's.
     */
    private var bandwidthMeter: BandwidthMeter? = null
    /**
     * One-shot flag that suppresses the stop on the next STATE_IDLE; stateChangedIdle clears it
     * every time it runs.
     */
    private var skipStateChangedIdle = false
    private val analyticsListener: ExoPlayerAnalyticsListener
    /**
     * One-shot flag set by legacySkipNextBufferInsideTimePeriod; it is consumed by the next
     * buffering state or cleared when the skip period ends.
     */
    private var skipNextBuffer = false
    private var skipNextBufferTimer: java.util.Timer? = null
    /**
     * Media item index recorded at fireStart; a discontinuity that lands on a different index
     * stops the view.
     */
    private var currentWindowIndex = 0
    private var autoPlayOnTransition = false
    /**
     * When true, removals of media items never stop the view.
     */
    private var ignoreMediaItemRemovals = false
    private var ignoreNextMediaItemRemoval = false

    /**
     * Name of the event that is fired in place of a skipped buffer; it is set only when
     * enableLegacyBufferBehaviour was called with fireRelatedEvent true.
     */
    private var lastRelevantEvent: String? = null
    private var legacyBufferBehaviour = false
    private var fireRelatedEventBufferBehaviour = false

    constructor(
        context: Context?,
        player: ExoPlayer?,
        analyticsListener: ExoPlayerAnalyticsListener = ExoPlayerAnalyticsListener()
    ) : super(player, null) {
        // This must be assigned before registerListeners, because registration hands this listener
        // to the player and binds it to the adapter.
        this.analyticsListener = analyticsListener
        // Registration runs inside this constructor, so a subclass override of
        // addListenersToPlayer executes before that subclass's own properties are initialized.
        registerListeners()
    }

    /**
     * Creates the timer used to determine the join time and join playhead.
     */
    private fun initJoinTimer() {
        // Destroying any earlier timer prevents two timers from polling at once if this method is
        // called again.
        joinTimer?.destroy()

        joinTimer = Timer(object : Timer.TimerEventListener {
            override fun onTimerEvent(delta: Long) {
                // Each tick runs synchronously on the player's looper, so the playhead and state
                // reads inside it happen on the player's thread.
                TaskUtil.runSyncIn(player?.applicationLooper) {
                    // Don't detect join if an ad is being played.
                    if (videoAdapter?.flagsState?.isAdBreakStarted == true) return@runSyncIn

                    // Check if we still don't have our start playhead
                    if (startPlayhead == null) {
                        // Detect the start playhead
                        startPlayhead = getPlayhead()
                        // Return here to pick up next timer detection
                        return@runSyncIn
                    }

                    // If we do, check if playhead > start playhead
                    startPlayhead?.let {
                        // Example: the baseline is 12.0 and a later tick reads 12.02, so join
                        // fires. For live content getPlayhead always returns -1.0, the playhead
                        // never exceeds the baseline, and the branch below is the only way to
                        // reach join.
                        getPlayhead()?.takeIf { playhead ->
                            playhead > it
                        }?.let {
                            joinAndStopTimer()
                        }

                        if (isLive()) {
                            // For live content, join fires as soon as the player reports
                            // STATE_READY.
                            player?.takeIf { player -> player.playbackState == Player.STATE_READY
                            }?.run {
                                joinAndStopTimer()
                            }
                        }

                    }
                }
            }
        }, 20)
    }

    private fun joinAndStopTimer() {
        // Join fires only once per view, after start. The timer is stopped in both branches, so
        // polling ends even if the view was already joined.
        if (flags.isStarted.get() && !flags.isJoined.get()) {
            fireJoin()

            Log.analytics.debug("Detected join time at playhead: ${getPlayhead()}")
            joinTimer?.stop()
        } else {
            joinTimer?.stop()
        }
    }

    private fun onDiscontinuityStop() {
        // Under custom ad management the stop is left to the ad flow.
        if (!isCustomAdManagementEnabled) {
            fireStop()
        }
    }

    private fun reset() {
        // Clearing the baseline makes the next view sample a new starting playhead; the analytics
        // listener is reset along with it.
        startPlayhead = null
        lastBitrate = null
        analyticsListener.reset()
    }

    /**
     * Prevents the next buffer event to be fired by the
     * legacy real time check.
     */
    private fun skipBufferDueToDiscontinuity() {
        // This does nothing unless the legacy buffer behaviour was enabled.
        if (legacyBufferBehaviour) {
            legacySkipNextBufferInsideTimePeriod()
            if (fireRelatedEventBufferBehaviour) {
                lastRelevantEvent = "skipBufferDueToDiscontinuity"
            }
        }
    }

    private fun stateChangedReady() {
        // Reaching STATE_READY closes whichever of join, seek or buffer is pending; all three
        // calls are made unconditionally here.
        fireJoin()
        fireSeekEnd()
        fireBufferEnd()
    }

    protected open fun addListenersToPlayer() {
        // Attaches both listeners on the player's looper. Subclasses may override this to attach
        // more, and it is undone by removeListenersFromPlayer.
        TaskUtil.runSyncIn(player?.applicationLooper) {
            // Add player listener
            player?.addListener(this)

            // Add analyticsListener to player
            player?.addAnalyticsListener(analyticsListener)
        }
    }

    /**
     * Activates the legacy buffer behaviour system. Use this method only if you are issuing
     * duplicated buffers. This system executes a real time check to know if it's required to
     * fire a buffer event or not.
     * @param fireRelatedEvent If true, registers and fires the last relevant event at the time
     * it tries to fire a buffer.
     */
    fun enableLegacyBufferBehaviour(fireRelatedEvent: Boolean = false) {
        // These flags are read by the skip helpers and by stateChangedBuffering; enabling them
        // does not start any timer.
        legacyBufferBehaviour = true
        fireRelatedEventBufferBehaviour = fireRelatedEvent
    }

    override fun fireBufferBegin(convertFromSeek: Boolean?, params: Map<String, String>?) {
        Log.analytics.verbose("[$adapterId - exoplayer] fireBufferBegin: isAdBreakStarted - ${videoAdapter?.flagsState?.isAdBreakStarted}, convertFromSeek - $convertFromSeek")
        // During an ad break the buffer belongs to the ad, so it is forwarded to the ad adapter
        // and the content buffer is left untouched.
        if (videoAdapter?.flagsState?.isAdBreakStarted == true) {
            videoAdapter?.adAdapter?.fireBufferBegin(convertFromSeek, params)
            return
        }

        super.fireBufferBegin(convertFromSeek, params)
    }

    override fun fireBufferEnd(params: Map<String, String>?) {
        Log.analytics.verbose("[$adapterId - exoplayer] fireBufferEnd: isAdBreakStarted - ${videoAdapter?.flagsState?.isAdBreakStarted}")
        // During an ad break the buffer end goes to the ad adapter, unless the content is buffering
        if (videoAdapter?.flagsState?.isAdBreakStarted == true && !flagsState.isBuffering) {
            videoAdapter?.adAdapter?.fireBufferEnd(params)
            return
        }

        super.fireBufferEnd(params)
    }

    override fun fireError(params: Map<String, String>?) {
        Log.analytics.verbose("[$adapterId - exoplayer] fireError: isAdBreakStarted - ${videoAdapter?.flagsState?.isAdBreakStarted}")
        // Errors raised during an ad break are reported against the ad adapter.
        if (videoAdapter?.flagsState?.isAdBreakStarted == true) {
            videoAdapter?.adAdapter?.fireError(params)
            return
        }

        super.fireError(params)
    }

    override fun fireStart(params: Map<String, String>?) {
        Log.analytics.verbose("[$adapterId - exoplayer] fireStart")
        // The index is recorded here so that onPositionDiscontinuity can tell whether playback
        // moved to another media item.
        getCurrentWindowIndex()?.let {
            currentWindowIndex = it
        }

        // Fire start timer if it's the first start
        if (!flagsState.isStarted) {
            // Join polling starts only for the first start of a view.
            joinTimer?.start()
        }
        super.fireStart(params)
    }

    override fun fireStop(params: Map<String, String>?) {
        Log.analytics.verbose("[$adapterId - exoplayer] fireStop")
        (params?.toMutableMap() ?: LinkedHashMap<String, String>()).also {
            if (it["totalBytes"] == null) {
                getTotalBytes()?.toLong()?.toString()?.also { total ->
                    it["totalBytes"] = total
                }
            }

            if (it["playhead"] == null) {
                getPlayhead()?.toString()?.also { head ->
                    it["playhead"] = head
                }
            }

            if (it["bitrate"] == null) {
                it["bitrate"] = getBitrate().toString()
            }
        }.also {
            super.fireStop(it)
            // Reset runs after the stop has been sent, so the next view begins without a baseline
            // playhead.
            reset()
        }
    }

    override fun fireStopAfterAdBreakStop() {
        super.fireStopAfterAdBreakStop()
    }

    override fun getAdResource(): String? {
        // Ads report the same URI as the content.
        return getResource()
    }

    override fun getAdapterVersion(): String {
        return "7.2.41"
    }

    override fun getAudioCodec(): String? {
        // The codec seen by the analytics listener takes priority over the base class value.
        return analyticsListener.audioCodec ?: super.getAudioCodec()
    }

    fun getAutoPlayOnTransition(): Boolean {
        return autoPlayOnTransition
    }

    fun getBandwidthMeter(): BandwidthMeter? {
        return bandwidthMeter
    }

    override fun getBitrate(): Long {
        // Reads the current video format's bitrate on the looper. A missing format or a value
        // below 1 yields -1, and lastBitrate then becomes null; for example, a bitrate of 2500000
        // is returned unchanged.
        return (TaskUtil.runSyncIn(player?.applicationLooper) {
            player?.videoFormat
        }?.bitrate?.toLong()?.takeIf { it > 0 } // If < 1 => null
            .also { bitrate ->
                lastBitrate = bitrate
            } ?: -1).toLong()
    }

    fun getBitrateEstimate(): Long {
        return analyticsListener.bitrateEstimate
    }

    open fun getCurrentWindowIndex(): Int? {
        return TaskUtil.runSyncIn(player?.applicationLooper) {
            // Returns null when there is no player.
            player?.currentMediaItemIndex
        }
    }

    override fun getDroppedFrames(): Int? {
        return analyticsListener.droppedFrames
    }

    override fun getDuration(): Double? {
        return (player?.let { player ->
            TaskUtil.runSyncIn(player.applicationLooper) {
                // contentDuration is in milliseconds; C.TIME_UNSET falls back to the base class
                // value, and otherwise 90500 becomes 90.5 seconds.
                player.contentDuration
            }
        }?.takeIf { it != C.TIME_UNSET }
            ?.let { it / 1000.0 } ?: super.getDuration())
    }

    override fun getFramesPerSecond(): Double? {
        player?.let { player ->
            return TaskUtil.runSyncIn(player.applicationLooper) {
                // Returns null without a player or video format; otherwise it returns the format's
                // frame rate as it stands.
                player.videoFormat?.frameRate?.toDouble()
            }
        }

        return null
    }

    fun getIgnoreMediaItemRemovals(): Boolean {
        return ignoreMediaItemRemovals
    }

    fun getLastPosition(): Long {
        return lastPosition
    }

    override fun getLatency(): Double? {
        // Latency is reported only when the video adapter marks the view as live; the value is the
        // player's live offset in milliseconds as a Double.
        return player
            ?.takeIf { videoAdapter?.isLive == true }
            ?.let { player ->
                TaskUtil.runSyncIn(player.applicationLooper) {
                    player.currentLiveOffset.toDouble()
                }
            }
    }

    override fun getPlayRate(): Double? {
        // A paused view reports a rate of 0.0; otherwise the player's speed is reported, which is
        // 1.0 for normal playback.
        return if (flags.isPaused.get()) {
            0.0
        } else {
            TaskUtil.runSyncIn(player?.applicationLooper) {
                if (player != null && player?.playbackParameters != null) {
                    player?.playbackParameters?.speed?.toDouble()
                } else {
                    1.0
                }
            }
        }
    }

    override fun getPlayerName(): String {
        return "ExoPlayer"
    }

    override fun getPlayerVersion(): String? {
        var version = "2.17.0"
        try {
            ExoPlayerLibraryInfo.VERSION
            // Reading the field by reflection yields the value from the library present at run
            // time, whereas a direct reference to a constant String field is inlined at compile
            // time. Any failure keeps the default above.
            version = ExoPlayerLibraryInfo::class.java.getField("VERSION").get(null) as String
        } catch (t: Throwable) {
            // Send default constant if we cannot find version as field
        }
        return "ExoPlayer-$version"
    }

    override fun getPlayhead(): Double? {
        // Live content always reports -1.0 and never touches lastPosition.
        if (videoAdapter != null && videoAdapter?.isLive == true) {
            return -1.0
        }

        TaskUtil.runSyncIn(player?.applicationLooper) {
            // The cached position is not refreshed during an ad, so ad positions never leak into
            // the content playhead.
            if (!isExoPlayerPlayingAd()) {
                player?.apply {
                    lastPosition = this.currentPosition
                }
            }
        }

        // Milliseconds to seconds: 12345 becomes 12.345. Without a player the last cached value is
        // returned.
        return lastPosition / 1000.0
    }

    override fun getRendition(): String? {
        return TaskUtil.runSyncIn(player?.applicationLooper) {
            player?.videoFormat?.let {
                // Builds the rendition text from the current video format's width, height and
                // bitrate; the result is null when there is no format.
                StringUtil.rendition(
                    it.width,
                    it.height,
                    it.bitrate
                )
            }
        }
    }

    override fun getResource(): String {
        return TaskUtil.runSyncIn(player?.applicationLooper) {
            // toString is called on the nullable result, so a missing player, item or
            // configuration produces the text "null".
            player?.currentMediaItem?.localConfiguration?.uri
        }.toString()
    }

    protected fun getSkipStateChangedIdle(): Boolean {
        return skipStateChangedIdle
    }

    override fun getThroughput(): Long {
        // The external meter's estimate comes first; failing that, the listener's estimate is used
        // if it is positive, and -1 otherwise.
        return bandwidthMeter?.bitrateEstimate
            ?: getBitrateEstimate().takeIf { it > 0 } ?: -1
    }

    override fun getTitle(): String? {
        // Any missing link in the player, item, metadata or title chain yields null.
        return TaskUtil.runSyncIn(player?.applicationLooper) {
            player?.run {
                this.currentMediaItem?.run {
                    this.mediaMetadata?.run {
                        this.title?.run {
                            this.toString()
                        }
                    }
                }
            }
        }
    }

    fun getTotalBytesAccumulated(): Long {
        return analyticsListener.totalBytesAccumulated
    }

    override fun getVideoCodec(): String? {
        return analyticsListener.videoCodec ?: super.getVideoCodec()
    }

    open fun isExoPlayerPlayingAd(): Boolean {
        // True if the base class reports an ad or ExoPlayer itself is playing one; a null result
        // from the looper call counts as false.
        return isPlayingAd() || TaskUtil.runSyncIn(player?.applicationLooper) {
            player?.isPlayingAd
        } ?: false
    }

    override fun isLive(): Boolean {
        return player?.let { player ->
            TaskUtil.runSyncIn(player.applicationLooper) {
                player.isCurrentMediaItemLive
            }
        } ?: false
    }

    fun isOnlyAudio(): Boolean {
        val isOnlyAudio = TaskUtil.runSyncIn(player?.applicationLooper) {
            var hasAudio = false
            var hasVideo = false

            // Scans every format of every track group by its sample MIME type. It returns true
            // only when some audio is present and no video is, so empty track groups give false.
            player?.currentTrackGroups?.let {
                // Loop groups
                for (g in 0 until it.length) {
                    it.get(g).let {
                        // Loop Tracks
                        for (t in 0 until it.length) {
                            it.getFormat(t).let {
                                // Check the mime type of each format
                                if (it.sampleMimeType?.startsWith("video") == true) {
                                    hasVideo = true
                                } else if (it.sampleMimeType?.startsWith("audio") == true) {
                                    hasAudio = true
                                }
                            }
                        }
                    }
                }
            }
            (hasAudio && !hasVideo) || false
        }
        return isOnlyAudio ?: false
    }

    /**
     * Prevents the next buffer event to be fired by the
     * legacy real time check.
     * @param period Period of time subsequent to this method in which the buffer skip behaviour
     * will be disabled, in ms. Default is 1000 ms.
     */
    fun legacySkipNextBufferInsideTimePeriod(period: Long = 1000) {
        // Without legacy behaviour, skipping is never armed.
        if (!legacyBufferBehaviour) {
            return
        }

        // Cancelling the earlier window makes the period count from the latest call. Example:
        // calls at 0 ms and 600 ms with 1000 ms keep the skip active until 1600 ms.
        skipNextBufferTimer?.cancel()
        skipNextBufferTimer = null

        skipNextBuffer = true
        Log.analytics.debug("Skip Next Buffer inside TimePeriod: $period")
        // Each call creates a new non-daemon Timer. Its task runs on that timer's thread rather
        // than the player's looper, clears both flags and then cancels its own timer.
        skipNextBufferTimer = java.util.Timer(  "skipNextBufferPeriodTask",false)
        skipNextBufferTimer?.schedule(object : TimerTask() {
            override fun run() {
                skipNextBuffer = false
                lastRelevantEvent = null
                skipNextBufferTimer?.cancel()
            }
        }, period)
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Outside an ad break, playWhenReady true fires start followed by resume, and false fires
        // pause. The reason is only logged.
        if (videoAdapter?.flagsState?.isAdBreakStarted != true) {
            if (playWhenReady) {
                fireStart()
                fireResume()
            } else {
                firePause()
            }
        }

        val reasonStr = when (reason) {
            Player.PLAY_WHEN_READY_CHANGE_REASON_USER_REQUEST -> "USER_REQUEST"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_FOCUS_LOSS -> "AUDIO_FOCUS_LOSS"
            Player.PLAY_WHEN_READY_CHANGE_REASON_AUDIO_BECOMING_NOISY -> "AUDIO_BECOMING_NOISY"
            Player.PLAY_WHEN_READY_CHANGE_REASON_REMOTE -> "REMOTE"
            Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM -> "END_OF_MEDIA_ITEM"
            else -> "UNKNOWN_REASON"
        }

        Log.analytics.debug("onPlayWhenReadyChanged: playWhenReady - $playWhenReady, reason - $reason ($reasonStr)")
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        val playbackStateStr = when (playbackState) {
            Player.STATE_IDLE -> {
                stateChangedIdle()
                "STATE_IDLE"
            }
            Player.STATE_BUFFERING -> {
                stateChangedBuffering()
                "STATE_BUFFERING"
            }
            Player.STATE_READY -> {
                stateChangedReady()
                "STATE_READY"
            }
            Player.STATE_ENDED -> {
                // STATE_ENDED during an ad is ignored. When content ends under custom ad
                // management with ads still pending, the stop is routed through
                // fireStopAfterAdBreakStop.
                if (!isPlayingAd()) {
                    // content has ended
                    if (isCustomAdManagementEnabled && !allAdsCompleted()) {
                        Log.analytics.verbose("ad not playing... firing stop after ad break stop")
                        fireStopAfterAdBreakStop()
                    } else {
                        fireStop()
                    }
                } else {
                    Log.analytics.verbose("playing ad... ignoring fire stop...")
                }
                "STATE_ENDED"
            }
            else -> "UNKNOWN $playbackState"
        }
        Log.analytics.debug("onPlaybackStateChanged() $playbackStateStr")
    }

    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // With auto play enabled, every media item transition fires a start.
        if (autoPlayOnTransition) {
            fireStart()
        }
    }

    override fun onPositionDiscontinuity(oldPosition: Player.PositionInfo, newPosition: Player.PositionInfo, reason: Int) {
        // Stop when the current window has changed
        val windowIndex = getCurrentWindowIndex()
        // A null index, meaning there is no player, is treated as a change of media item.
        if (windowIndex == null || windowIndex != currentWindowIndex) {
            onDiscontinuityStop()
        }

        // A removal stops the view unless all removals are ignored or the one-shot ignore flag is
        // set, in which case the flag is consumed.
        if (reason == Player.DISCONTINUITY_REASON_REMOVE && !ignoreMediaItemRemovals) {
            if (!ignoreNextMediaItemRemoval) {
                onDiscontinuityStop()
            } else {
                ignoreNextMediaItemRemoval = false
            }
        }

        if (reason == Player.DISCONTINUITY_REASON_SEEK) {
            // The matching seek end is fired by stateChangedReady once the player is ready again.
            fireSeekBegin()
        }

        if (reason == Player.DISCONTINUITY_REASON_AUTO_TRANSITION && videoAdapter?.flagsState?.isAdBreakStarted == true) {
            // Prevents the legacy check from issuing the next buffer.
            skipBufferDueToDiscontinuity()
        }

        // Unless the item was removed or an ad is playing, fire start and restart join detection.
        if (reason != Player.DISCONTINUITY_REASON_REMOVE && !isExoPlayerPlayingAd()) {
            fireStart()
            // Clearing the baseline makes the restarted timer sample a new starting playhead on
            // its next tick.
            startPlayhead = null

            // Reset timer
            joinTimer?.start()
        }

        val reasonStr = when (reason) {
            Player.DISCONTINUITY_REASON_AUTO_TRANSITION -> "AUTO_TRANSITION"
            Player.DISCONTINUITY_REASON_SEEK -> "SEEK"
            Player.DISCONTINUITY_REASON_SEEK_ADJUSTMENT -> "SEEK_ADJUSTMENT"
            Player.DISCONTINUITY_REASON_SKIP -> "SKIP"
            Player.DISCONTINUITY_REASON_REMOVE -> "REMOVE"
            Player.DISCONTINUITY_REASON_INTERNAL -> "INTERNAL"
            else -> "UNKNOWN_REASON"
        }

        Log.analytics.debug(
            "onPositionDiscontinuity: reason - $reason ($reasonStr), " +
                    "oldPosition: ${oldPosition.positionMs}, newPosition: ${newPosition.positionMs}"
        )
    }

    override fun fireError(code: String?, msg: String?, errorMetadata: String?, exception: Exception?) {
        Log.analytics.verbose("[$adapterId - exoplayer] fireError: isAdBreakStarted - ${videoAdapter?.flagsState?.isAdBreakStarted}, code: $code, msg: $msg")
        // This overload routes errors the same way: the ad adapter handles them during an ad
        // break.
        if (videoAdapter?.flagsState?.isAdBreakStarted == true) {
            videoAdapter?.adAdapter?.fireError(code, msg, errorMetadata, exception)
            return
        }
        super.fireError(code, msg, errorMetadata, exception)
    }

    /**
     * Registers listeners of the player on the analytics library.
     */
    final override fun registerListeners() {
        // The order is base registration, binding the analytics listener to this adapter,
        // attaching the player listeners and then creating the join timer. Because the method is
        // final, subclasses customise it through addListenersToPlayer.
        super.registerListeners()

        analyticsListener.registerCommonExoplayerAdapter(this)

        // Add listeners
        addListenersToPlayer()

        // Init timer to detect join times
        initJoinTimer()
    }

    /**
     * Removes all listeners the adapter added in the player.
     */
    protected open fun removeListenersFromPlayer() {
        // Mirrors addListenersToPlayer on the player's looper; subclasses that attach more
        // listeners override both.
        TaskUtil.runSyncIn(player?.applicationLooper) {
            // Remove player listener
            player?.removeListener(this)
            // Remove analyticsListener
            player?.removeAnalyticsListener(analyticsListener)
        }
    }

    override fun resetPlayhead() {
        // The next getPlayhead call outside an ad reads a fresh position.
        lastPosition = 0
    }

    fun setAutoPlayOnTransition(autoPlayOnTransition: Boolean) {
        this.autoPlayOnTransition = autoPlayOnTransition
    }

    fun setBandwidthMeter(bandwidthMeter: BandwidthMeter?) {
        this.bandwidthMeter = bandwidthMeter
    }

    fun setIgnoreMediaItemRemovals(value: Boolean) {
        // Turning the setting off also clears the one-shot ignore flag, while turning it on leaves
        // that flag unchanged.
        ignoreMediaItemRemovals = value
        if (!value) {
            ignoreNextMediaItemRemoval = value
        }
    }

    fun setLastPosition(lastPosition: Long) {
        this.lastPosition = lastPosition
    }

    protected fun setSkipStateChangedIdle(skipStateChangedIdle: Boolean) {
        this.skipStateChangedIdle = skipStateChangedIdle
    }

    /**
     * Prevents the next buffer event to be fired by the
     * legacy real time check.
     */
    fun skipBufferDueToAudio() {
        // This shares the skip window of legacySkipNextBufferInsideTimePeriod, so a call made
        // inside an active window restarts it.
        if (legacyBufferBehaviour) {
            legacySkipNextBufferInsideTimePeriod()
            if (fireRelatedEventBufferBehaviour) {
                lastRelevantEvent = "skipBufferDueToAudio"
            }
        }
    }

    protected open fun stateChangedBuffering() {
        TaskUtil.runSyncIn(player?.applicationLooper) {
            // The first buffering with playWhenReady set fires start rather than a buffer. Later
            // buffering, or any buffering during an ad, fires a buffer begin unless a skip is
            // armed, in which case the stored related event is fired once instead.
            if (player?.getPlayWhenReady() == true && !isExoPlayerPlayingAd() && !flagsState.isStarted) {
                fireStart()
            } else if (isExoPlayerPlayingAd() || (!isExoPlayerPlayingAd() && flagsState.isStarted)) {
                if (!skipNextBuffer) {
                    fireBufferBegin()
                } else {
                    lastRelevantEvent?.let {
                        fireEvent(it)
                        lastRelevantEvent = null
                    }
                }
            }
            // The skip is consumed by every buffering callback, whichever branch ran.
            skipNextBuffer = false
        }
    }

    protected open fun stateChangedIdle() {
        // Idle ends the view unless a one-shot skip was set or custom ad management owns the stop.
        if (!skipStateChangedIdle && !isCustomAdManagementEnabled) {
            fireStop()
        }
        skipStateChangedIdle = false
    }

    /**
     * Removes the listeners added to the player and destroys the join timer.
     */
    override fun unregisterListeners() {
        // Teardown runs in reverse: detach from the player, unbind the analytics listener, destroy
        // the join timer, then run the base cleanup.
        removeListenersFromPlayer()

        // Remove listener
        analyticsListener.unregisterCommonExoplayerAdapter()
        joinTimer?.destroy()
        joinTimer = null
        super.unregisterListeners()
    }
}
