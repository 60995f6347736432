/*
 * Turns player status and transition callbacks into PlaybackAttempt values sent to every added
 * listener. A status change yields reason PLAY only when playback starts, and a transition yields
 * its mapped reason, possibly null, only while the controller reports playing.
 */
package com.garlemex.sdk.internal.c.dispatch

import com.garlemex.sdk.internal.c.listener.ListenerRegistry
import com.garlemex.sdk.internal.c.playback.PlaybackAttempt
import com.garlemex.sdk.internal.c.playback.PlaybackReason
import com.garlemex.sdk.internal.c.reason.SkipReasonConverter
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.player.transition.TransitionType
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Notifies the registered listeners of a playback attempt when playback starts,
 * and on every transition that happens while playing.
 */
internal class PlaybackAttemptDispatcher(
    playbackController: PlaybackController,
    mapper: (TransitionType) -> PlaybackReason? = SkipReasonConverter(),
) : ListenerRegistry {
    private val listeners = mutableListOf<(Any) -> Unit>()
    /**
     * Last seen playing state, seeded from the controller so that a playing status arriving when
     * it was already playing at construction is not reported.
     */
    private val playing = AtomicBoolean(playbackController.isPlaying)

    init {
        // compareAndSet succeeds only when the stored flag differs from the new state: stored
        // false plus a playing status gives PLAY, a repeated playing status changes nothing, and a
        // stop resets the flag without emitting.
        playbackController.observers.addStatusListener { status ->
            val nowPlaying = status.isPlaying
            // Only a switch from not playing to playing counts as a new attempt
            val changed = playing.compareAndSet(!nowPlaying, nowPlaying)
            if (changed && nowPlaying) {
                // The flag was already updated above, so a start seen while no listener is added
                // is not replayed to listeners added later.
                if (listeners.isEmpty()) return@addStatusListener

                listeners.forEach { it(PlaybackAttempt(PlaybackReason.PLAY)) }
            }
        }

        playbackController.observers.addTransitionListener { request ->
            if (!playbackController.isPlaying || listeners.isEmpty()) return@addTransitionListener

            listeners.forEach { it(PlaybackAttempt(mapper(request.transition))) }
        }
    }

    /**
     * Appends with no duplicate check, so a listener added twice is called twice per attempt; the
     * same listener is returned.
     */
    override fun addListener(listener: (Any) -> Unit): (Any) -> Unit {
        listeners += listener
        return listener
    }
}
