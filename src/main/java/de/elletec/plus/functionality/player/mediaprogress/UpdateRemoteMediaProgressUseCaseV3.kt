/*
 * Forwards a progress entry to the remote repository and returns that call's value unchanged. The
 * sync use case turns it into a load event through result().
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.mediaprogress.abstractions.RemoteMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import javax.inject.Inject

class UpdateRemoteMediaProgressUseCaseV3 @Inject constructor(
    private val remoteProgressRepository: RemoteMediaProgressRepository,
) {
    fun sendProgress(
        mediaProgress: MediaEventViewProgress,
    ) = remoteProgressRepository.storeMediaProgress(progress = mediaProgress)
}
