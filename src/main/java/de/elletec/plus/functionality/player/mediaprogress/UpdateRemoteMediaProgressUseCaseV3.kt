package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress

class UpdateRemoteMediaProgressUseCaseV3(
    private val remoteProgressRepository: RemoteMediaProgressRepository,
) {
    /**
     * Not suspending. The sync use case turns the result into a LoadEvent with result().
     */
    fun sendProgress(
        mediaProgress: MediaEventViewProgress,
    ) = remoteProgressRepository.storeMediaProgress(mediaProgress = mediaProgress)
}
