// Stand-in for the NPAW analytics SDK com.npaw (not served; the tree holds only its ExoPlayer adapter and a few internals):
// the base of a player adapter: it keeps the view's state flags (started, joined, paused, buffering,
// seeking) as the fire* calls move it along, and keeps the events it fired; nothing is sent anywhere.
package com.npaw.analytics.video.player

import com.npaw.analytics.video.VideoAdapter
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Each fire* call here only appends an event name to the local events list and ignores its params,
 * code text, metadata and exception, unlike the NPAW SDK, whose adapter turns these calls into
 * analytics requests sent to its service.
 */
abstract class PlayerAdapter<P>(player: P?, videoAdapter: VideoAdapter?) {
    class Flags {
        val isStarted = AtomicBoolean(false)
        val isJoined = AtomicBoolean(false)
        val isPaused = AtomicBoolean(false)
        val isBuffering = AtomicBoolean(false)
        val isSeeking = AtomicBoolean(false)
        val isAdBreakStarted = AtomicBoolean(false)

        fun reset() = listOf(isStarted, isJoined, isPaused, isBuffering, isSeeking, isAdBreakStarted).forEach { it.set(false) }
    }

    class FlagsState(private val flags: Flags) {
        val isStarted get() = flags.isStarted.get()
        val isJoined get() = flags.isJoined.get()
        val isPaused get() = flags.isPaused.get()
        val isBuffering get() = flags.isBuffering.get()
        val isSeeking get() = flags.isSeeking.get()
        val isAdBreakStarted get() = flags.isAdBreakStarted.get()
    }

    var player: P? = player
        protected set
    var videoAdapter: VideoAdapter? = videoAdapter
        internal set
    val adapterId: String = UUID.randomUUID().toString().take(8)
    val flags = Flags()
    val flagsState = FlagsState(flags)
    var isCustomAdManagementEnabled: Boolean = false
    private val firedEvents = mutableListOf<String>()

    /** The events this adapter fired, oldest first. */
    val events: List<String>
        get() = synchronized(firedEvents) { firedEvents.toList() }

    private fun record(event: String) = synchronized(firedEvents) { firedEvents += event }

    open fun registerListeners() {}

    open fun unregisterListeners() {}

    open fun dispose() {
        unregisterListeners()
        player = null
    }

    open fun isPlayingAd(): Boolean = false

    open fun allAdsCompleted(): Boolean = true

    open fun resetPlayhead() {}

    open fun fireStart(params: Map<String, String>? = null) {
        if (flags.isStarted.compareAndSet(false, true)) record("start")
    }

    open fun fireJoin(params: Map<String, String>? = null) {
        if (flags.isStarted.get() && flags.isJoined.compareAndSet(false, true)) record("join")
    }

    open fun firePause(params: Map<String, String>? = null) {
        if (flags.isJoined.get() && flags.isPaused.compareAndSet(false, true)) record("pause")
    }

    open fun fireResume(params: Map<String, String>? = null) {
        if (flags.isPaused.compareAndSet(true, false)) record("resume")
    }

    open fun fireBufferBegin(convertFromSeek: Boolean? = false, params: Map<String, String>? = null) {
        if (flags.isJoined.get() && flags.isBuffering.compareAndSet(false, true)) record("bufferBegin")
    }

    open fun fireBufferEnd(params: Map<String, String>? = null) {
        if (flags.isBuffering.compareAndSet(true, false)) record("bufferEnd")
    }

    open fun fireSeekBegin(params: Map<String, String>? = null) {
        if (flags.isJoined.get() && flags.isSeeking.compareAndSet(false, true)) record("seekBegin")
    }

    open fun fireSeekEnd(params: Map<String, String>? = null) {
        if (flags.isSeeking.compareAndSet(true, false)) record("seekEnd")
    }

    open fun fireStop(params: Map<String, String>? = null) {
        if (flags.isStarted.get()) {
            record("stop")
            flags.reset()
        }
    }

    open fun fireStopAfterAdBreakStop() {
        fireStop()
    }

    open fun fireEvent(name: String, params: Map<String, String>? = null) {
        record("event:$name")
    }

    open fun fireError(params: Map<String, String>? = null) {
        record("error")
    }

    open fun fireError(code: String?, msg: String?, errorMetadata: String?, exception: Exception? = null) {
        record("error:$code")
    }

    open fun fireFatalError(code: String?, msg: String?, errorMetadata: String?, exception: Exception? = null) {
        record("fatalError:$code")
        fireStop()
    }
}
