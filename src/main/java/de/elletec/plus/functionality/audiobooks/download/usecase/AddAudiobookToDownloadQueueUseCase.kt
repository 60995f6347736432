/*
 * Takes an audiobook id, fetches its metadata from the source matching its origin type, and checks
 * it before queueing a download. Failed metadata checks, fetch errors, device-registration
 * refusals and server errors throw the nested exceptions. Each throw happens before anything is
 * stored offline. Only after those steps pass are the audiobook, its favorite flag and profile
 * access written. A download is queued only when the stored offline status is not already
 * Available.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import com.pelvizo.audiobooks.OriginType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.audiobooks.download.deezer.usecase.FetchDeezerAudiobookMetadataUseCase
import de.elletec.plus.functionality.audiobooks.download.prh.usecase.FetchPrhAudiobookMetadataUseCase
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.audiobooks.offline.favorite.OfflineFavoriteRepository
import de.elletec.plus.functionality.audiobooks.offline.metadata.OfflineAudiobookRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.core.settings.abstractions.SettingsRepository
import de.elletec.plus.functionality.shared.devicerestricton.DeviceRestrictionRepository
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.mapNotNull
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AddAudiobookToDownloadQueueUseCase @Inject constructor(
    private val downloadQueueRepository: DownloadQueueRepository,
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val fetchDeezerAudiobookMetadataUseCase: FetchDeezerAudiobookMetadataUseCase,
    private val fetchPrhAudiobookMetadataUseCase: FetchPrhAudiobookMetadataUseCase,
    private val offlineAudiobookRepository: OfflineAudiobookRepository,
    private val offlineFavoriteRepository: OfflineFavoriteRepository,
    private val deviceRestrictionRepository: DeviceRestrictionRepository,
    private val settingsRepository: SettingsRepository,
    private val logger: Logger
) {

    /**
     * Raised when a PRH audiobook lacks the license, stream URL or chapter clippings needed to
     * play offline.
     */
    public class AudiobookIntegrityException(public val rrn: Rrn) :
        Exception("Integrity failed for audiobook: $rrn")

    public class AudiobookFetchFailedException(public val rrn: Rrn) :
        Exception("Fetch failed for audiobook: $rrn")

    public class DeviceRestrictionServerException(deviceId: String) :
        Exception("Cannot register device with id: $deviceId because of server error")

    /**
     * Raised when the server answers the registration but refuses it, which is a successful result
     * with data false.
     */
    public class TooManyRegisteredDevicesException(deviceId: String) :
        Exception("Cannot register device with id: $deviceId because of too many devices")

    /**
     * Only PrhAudiobook is checked; any other subtype passes. An empty chapter list passes too,
     * because all() on no elements is true.
     */
    private fun checkAudiobookIntegrity(audiobook: Audiobook) {
        if (audiobook is PrhAudiobook) {
            val audiobookIntegrityCheck =
                audiobook.widevineDownloadLicense != null &&
                        audiobook.dashDownloadUrl != null &&
                        audiobook.prhChapters.all { it.clipping != null }

            if (!audiobookIntegrityCheck) {
                throw AudiobookIntegrityException(Rrn(audiobook.id))
            }
        }
    }

    private suspend fun ensureDeviceRegistration(rrn: Rrn) {
        // Takes just the first emitted identifier, so this waits until the settings flow emits
        // once.
        val deviceId = settingsRepository.observeSafeDeviceIdentifier().first()
        val response = deviceRestrictionRepository.register(deviceId, rrn).result()
        logger.d(TAG, "Device $deviceId registration with $response")
        when (response) {
            is LoadEvent.Success -> if (!response.data) throw TooManyRegisteredDevicesException(deviceId)
            is LoadEvent.Error -> throw DeviceRestrictionServerException(deviceId)
        }
    }

    private suspend fun fetchAudiobook(rrn: Rrn): Audiobook? {
        // Converts to the library's Rrn only to read its origin type; DAV and PRH ids share the
        // PRH fetcher.
        return when (com.pelvizo.audiobooks.Rrn(rrn.value).originType) {
            OriginType.DAV, OriginType.PRH -> fetchPrhAudiobookMetadataUseCase(rrn)
            OriginType.DEEZER -> fetchDeezerAudiobookMetadataUseCase.fetchMetadata(rrn)
        }
            .mapNotNull {
                // An Error event throws at once. Other events, and successes with null data, are
                // dropped by mapNotNull. firstOrNull then returns the first real audiobook, or
                // null if the flow ends without one.
                when (it) {
                    is LoadEvent.Success -> it.data.data
                    is LoadEvent.Error -> throw AudiobookFetchFailedException(rrn)
                    else -> null
                }
            }
            .firstOrNull()
    }

    private suspend fun handleFetchedAudiobook(audiobook: Audiobook, rrn: Rrn, profile: Profile) {

        // Both checks run before any write, so a throw here leaves offline storage, favorites and
        // access unchanged.
        checkAudiobookIntegrity(audiobook)

        ensureDeviceRegistration(rrn)

        offlineAudiobookRepository.updateAudiobook(audiobook)
        offlineFavoriteRepository.upsertFavorite(profile, rrn, audiobook.favorite.value)

        // Access is granted even when the status check below returns early. A profile can then use
        // a copy that another profile already downloaded.
        audiobookOfflineAccessStatusRepository.grantAccess(rrn, profile)

        // Reads one status snapshot; null if the status flow ends without emitting, which falls
        // through to queueing.
        val currentStatus = audiobookOfflineAccessStatusRepository.observeStatus(rrn).firstOrNull()

        // If already available stopping here.
        if (currentStatus == AudiobookOfflineAccessStatusRepository.OfflineStatus.Available) {
            return
        }

        // The status is marked pending before enqueueing, so the item already shows as pending
        // when the queue picks it up.
        audiobookOfflineAccessStatusRepository.markPendingDownload(rrn)
        downloadQueueRepository.enqueue(rrn)
    }

    suspend operator fun invoke(rrn: Rrn, profile: Profile) {
        // A null fetch result ends the call silently with no exception.
        fetchAudiobook(rrn)?.let { handleFetchedAudiobook(it, rrn, profile) }
    }
}
