package de.elletec.plus.functionality.core.auth

import de.elletec.plus.functionality.core.auth.abstractions.AuthenticationRepository
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerActivityInPipFinisher
import javax.inject.Inject

class LogOutUseCase @Inject constructor(
    private val repository: AuthenticationRepository,
    private val finisher: CbcVideoPlayerActivityInPipFinisher,
) {
    /**
     * Closes a video still playing in picture-in-picture, then ends the session at the provider
     * and drops the local session and profiles.
     */
    suspend fun logOut() {
        finisher.isFinishable()
        repository.logOut()
    }
}
