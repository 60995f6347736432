package com.garlemex.sdk.internal.c.dispatch

import com.garlemex.sdk.internal.c.listener.ListenerRegistry
import com.garlemex.sdk.internal.player.transition.PlaybackController

/**
 * Creates a playback attempt dispatcher with the default transition mapping.
 */
internal class PlaybackAttemptDispatcherFactory {
    /**
     * Uses the default SkipReasonConverter mapping and exposes the dispatcher only as a registry.
     */
    fun create(playbackController: PlaybackController): ListenerRegistry =
        PlaybackAttemptDispatcher(playbackController = playbackController)
}
