/*
 * Runs long-lived cleanup of downloaded audiobooks for the selected profile. invoke turns the
 * profile and connectivity flows into a trigger per profile and reconnection, then merges two
 * deletion flows for that profile and suspends while collecting them. One flow retries downloads
 * left pending deletion; the other removes Deezer-origin downloads while the profile lacks
 * permission. Both pass each affected Rrn, with the profile, to
 * CancelAndDeleteAudiobookDownloadUseCase.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import com.pelvizo.audiobooks.OriginType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import javax.inject.Inject

/**
 * Background Use Case that finishes previous unfinished deletions and deletes Deezer audiobooks the profile has no permission for
 */
@Singleton
class CleanUpAudiobookDownloadDataUseCase @Inject constructor(
    private val offlineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val cancelAndDeleteDownloadUseCase: CancelAndDeleteAudiobookDownloadUseCase,
    private val getProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
) {

    /**
     * Suspends while collecting, so call it from a coroutine scope that lives as long as the
     * cleanup should run.
     */
    suspend operator fun invoke(selectedProfile: Flow<Profile?>, isConnected: Flow<Boolean>) {
        // Connectivity is de-duplicated before filtering, so cleanup starts only on the first true
        // and on each false-to-true change: false, true, true, false, true starts it twice. A new
        // profile cancels the previous profile's flows via flatMapLatest, while a null profile is
        // skipped and the old work keeps running.
        selectedProfile
            .distinctUntilChanged()
            .mapNotNull { it }
            .flatMapLatest { profile ->
                isConnected.distinctUntilChanged().filter { it }
                    .buffer(1)
                    .map { profile }
            }
            .flatMapLatest { profile ->
                merge(
                    deleteNotFinishedDeletions(profile),
                    deleteDeezerAudiobooksWithoutPermission(profile),
                )
            }.collect()
    }

    /**
     * Deletes Deezer audiobooks while this profile's permission denies them; a grant stops the deletion.
     */
    private fun deleteDeezerAudiobooksWithoutPermission(profile: Profile): Flow<List<Rrn>> {
        // Only permission updates for this profile count, and only a change of the granted flag
        // switches the inner flow, so a grant cancels observation of the profile's offline access.
        return getProfilePermissionsUseCase.observePermissions()
            .filterNotNull()
            .filter { profile.id == it.profileId }
            .map { it.accessDeezerAudiobooks.isGranted }
            .distinctUntilChanged()
            .flatMapLatest { isGranted ->
                if (isGranted) emptyFlow<List<Rrn>>() else offlineAccessStatusRepository.observeAccessByProfile(profile)
            }
            .buffer(capacity = 1)
            .onEach {
                // Each emitted list is scanned in full, and the Rrn is re-parsed from its value to
                // read its origin. Items of any other origin are left in place.
                it.forEach { rrn ->
                    when (com.pelvizo.audiobooks.Rrn(rrn.value).originType) {
                        OriginType.DEEZER -> cancelAndDeleteDownloadUseCase.cancelAndDelete(rrn, profile)
                        else -> Unit
                    }
                }
            }
    }

    private fun deleteNotFinishedDeletions(profile: Profile): Flow<List<Rrn>> {
        // buffer(1) lets the repository hold one newer list while a batch of deletions is still
        // running.
        return offlineAccessStatusRepository.observePendingDeletions()
            .buffer(1)
            .onEach { rrnList ->
                rrnList.forEach { rrn -> cancelAndDeleteDownloadUseCase.cancelAndDelete(rrn, profile) }
            }
    }
}
