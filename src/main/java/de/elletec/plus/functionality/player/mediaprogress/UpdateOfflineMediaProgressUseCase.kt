/*
 * Writes a progress entry to the offline repository along with the sync flag the caller chooses.
 */
package de.elletec.plus.functionality.player.mediaprogress

import de.elletec.plus.functionality.player.mediaprogress.abstractions.OfflineMediaProgressRepository
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaEventViewProgress
import javax.inject.Inject

class UpdateOfflineMediaProgressUseCase @Inject constructor(
    private val offlineMediaProgressRepository: OfflineMediaProgressRepository,
) {
    suspend fun updateProgress(
        progress: MediaEventViewProgress,
        isSynced: Boolean,
    ) {
        offlineMediaProgressRepository.storeMediaProgress(
            progress = progress,
            isSynced = isSynced,
        )
    }
}
