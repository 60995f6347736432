/*
 * Writes an offline favorite flag for an audiobook and profile, but only after reading the book's
 * current offline access status once. The write happens only when that status is Available or
 * PendingDownload; otherwise the call does nothing.
 */
package de.elletec.plus.functionality.audiobooks.offline.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository.OfflineStatus
import de.elletec.plus.functionality.audiobooks.offline.favorite.OfflineFavoriteRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import javax.inject.Singleton
import kotlinx.coroutines.flow.take
import javax.inject.Inject

@Singleton
class SaveOfflineFavoriteUseCase @Inject constructor(
    private val offlineFavoriteRepository: OfflineFavoriteRepository,
    private val offlineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
) {
    // Only audiobooks that are available offline or about to be downloaded keep an offline favorite state
    suspend operator fun invoke(profile: Profile, itemId: Rrn, favorite: Boolean) {
        // take(1) ends the collect after the first emitted status, so the call returns instead of
        // following later status changes; if the flow completes without emitting, nothing is
        // written.
        offlineAccessStatusRepository.observeStatusByProfile(itemId, profile).take(1).collect {
            if (it in listOf(
                OfflineStatus.Available,
                OfflineStatus.PendingDownload,
            )
            ) {
                offlineFavoriteRepository.upsertFavorite(profile, itemId, favorite)
            }
        }
    }

    companion object
}
