/*
 * Cancels an audiobook's download, removes its offline data for one profile, may delete its stored
 * media and unregisters the device, all in one background coroutine. The public call returns at
 * once, and the steps run in order on a scope built from the injected dispatcher. Media deletion
 * branches on the kind of stored audiobook. A Unit event goes out on events only when connectivity
 * reads as offline.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.deezer.DeezerChapterRepository
import de.elletec.plus.functionality.audiobooks.download.prh.PrhAudiobookMediaDownloadRepository
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.favorite.OfflineFavoriteRepository
import de.elletec.plus.functionality.audiobooks.offline.listenprogress.OfflineListenProgressRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflineDeezerAudiobook
import de.elletec.plus.functionality.audiobooks.offline.metadata.model.OfflinePrhAudiobook
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class CancelAndDeleteAudiobookDownloadUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val downloadQueueRepository: DownloadQueueRepository,
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val offlineAudiobookRepository: OfflineAudiobookRepository,
    private val offlineListenProgressRepository: OfflineListenProgressRepository,
    private val offlineFavoriteRepository: OfflineFavoriteRepository,
    private val deezerChapterRepository: DeezerChapterRepository,
    private val prhAudiobookMediaDownloadRepository: PrhAudiobookMediaDownloadRepository,
    private val deviceRestrictionRepository: DeviceRestrictionRepository,
    private val settingsRepository: SettingsRepository,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
) {
    /**
     * SupervisorJob keeps one failed run from cancelling the scope, so later calls to
     * cancelAndDelete can still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    private val connectivityState = getConnectivityStateUseCase.observeConnectivityState()

    /**
     * There is no replay buffer, so an emit with no active collector is lost; subscribers must
     * already be collecting when the offline case fires.
     */
    private val mutableEvents = MutableSharedFlow<Unit>()
    val events: SharedFlow<Unit> = mutableEvents

    /**
     * Steps run one after another inside the launched coroutine, so the access check below reads
     * state only after revokeAccess for this profile has finished.
     */
    fun cancelAndDelete(rrn: Rrn, profile: Profile) {
        scope.launch {
            // Cancel download
            downloadQueueRepository.cancel(rrn)

            // Revoke access
            audiobookOfflineAccessStatusRepository.revokeAccess(rrn, profile)

            // Delete profile data
            offlineListenProgressRepository.deleteListenProgress(rrn, profile)
            offlineFavoriteRepository.deleteFavorite(rrn, profile)

            // Only delete offline data if access is reported as false
            val access = audiobookOfflineAccessStatusRepository.observeAccess(rrn).firstOrNull()
            // Only an explicit false deletes media; a null result (for example, a flow that
            // completes empty) or true leaves the streams in place.
            if (access == false) {
                deleteStreams(rrn)
            }

            // This runs whether or not the streams were deleted.
            unregisterDevice(rrn)

            // Only emit immediately if device is offline.
            val connected = connectivityState.firstOrNull()
            // A null connectivity value is not treated as offline, so no event is emitted then.
            if (connected == false) {
                mutableEvents.emit(Unit)
            }
        }
    }

    /**
     * The rrn is marked pending deletion before any media is touched, and its status is cleared at
     * the end; if no stored audiobook is found, only these two status calls run.
     */
    private suspend fun deleteStreams(rrn: Rrn) {
        audiobookOfflineAccessStatusRepository.markPendingDeletion(rrn)

        val audiobook = offlineAudiobookRepository.observeAudiobook(rrn).firstOrNull()
        if (audiobook != null) {
            // The branch is chosen by the runtime type of the stored audiobook; the same object is
            // then passed to updateOfflineAudiobook.
            when (audiobook) {
                is OfflineDeezerAudiobook -> deleteDeezerChapters(audiobook)
                is OfflinePrhAudiobook -> deletePrhMedia(audiobook)
            }
            offlineAudiobookRepository.updateOfflineAudiobook(audiobook)
        }

        audiobookOfflineAccessStatusRepository.clearStatus(rrn)
    }

    private fun deleteDeezerChapters(deezerAudiobook: OfflineDeezerAudiobook) {
        // Makes one deleteDownload call per chapter id; an empty chapter list makes no calls.
        deezerAudiobook.deezerChapters.forEach { chapter ->
            deezerChapterRepository.deleteDownload(chapter.deezerId)
        }
    }

    private suspend fun deletePrhMedia(prhAudiobook: OfflinePrhAudiobook) {
        prhAudiobookMediaDownloadRepository.saveOfflineAudiobook(prhAudiobook)
    }

    private suspend fun unregisterDevice(rrn: Rrn) {
        // first() throws if the identifier flow completes empty, which ends the coroutine before
        // unregister and before any event is emitted.
        val currentDeviceId = settingsRepository.observeSafeDeviceIdentifier().first()
        deviceRestrictionRepository.unregister(currentDeviceId, rrn)
    }
}
