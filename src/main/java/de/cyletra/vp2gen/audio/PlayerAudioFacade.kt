/*
 * Exposes the audio service's running state through PlayerAudioApi, both as a flow and as its
 * current value, from PlayerAudioService.isRunningFlow.
 */
package de.cyletra.vp2gen.audio

import de.cyletra.vp2gen.PlayerAudioApi

import kotlinx.coroutines.flow.StateFlow

internal class PlayerAudioFacade : PlayerAudioApi {

    override val isAudioServiceRunningFlow: StateFlow<Boolean>
        get() = PlayerAudioService.isRunningFlow

    override fun isAudioServiceRunning(): Boolean {
        return PlayerAudioService.isRunningFlow.value
    }
}
