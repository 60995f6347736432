package de.cyletra.vp2gen

import kotlinx.coroutines.flow.StateFlow

/**
 * Public API for audio service functionality. This API provides properties
 * and methods to check and observe the audio service state, allowing clients to
 * respond to changes in the audio service's running status.
 */
interface PlayerAudioApi {
    /**
     * Returns whether the audio service is currently running.
     *
     * This can be used as a direct check for immediate evaluation, though it does not
     * provide a way to observe changes over time.
     */
    fun isAudioServiceRunning(): Boolean

    /**
     * Exposes a `StateFlow<Boolean>` that emits the current state of the audio service
     * whenever it changes. This allows clients to observe the running status dynamically
     * and respond to updates in a coroutine-friendly way.
     *
     * Clients can collect this flow to be notified of state changes, which is particularly
     * useful when external factors may affect the audio service state.
     */
    val isAudioServiceRunningFlow: StateFlow<Boolean>
}
