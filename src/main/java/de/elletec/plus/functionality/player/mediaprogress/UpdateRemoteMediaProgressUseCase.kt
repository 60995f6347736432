/*
 * Forwards a view-progress event unchanged to the remote repository and returns whatever
 * storeMediaProgress returns, adding no logic of its own.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress

class UpdateRemoteMediaProgressUseCase(
    private val remoteProgressRepository: RemoteMediaProgressRepository
) {
    fun updateProgress(mediaProgress: MediaEventViewProgress) = remoteProgressRepository.storeMediaProgress(mediaProgress)
}
