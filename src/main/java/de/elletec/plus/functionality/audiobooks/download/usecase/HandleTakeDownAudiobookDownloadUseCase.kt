package de.elletec.plus.functionality.audiobooks.download.usecase

import com.pelvizo.audiobooks.OriginType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.deezer.usecase.FetchDeezerAudiobookMetadataUseCase
import de.elletec.plus.functionality.audiobooks.download.prh.usecase.FetchPrhAudiobookMetadataUseCase
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import javax.inject.Inject

/**
 * Use case responsible for handling taken down audiobook during a download.
 *
 * @property offlineAccessStatusRepository Repository for accessing offline audiobook access status.
 * @property fetchDeezerMetadataUseCase Use case for fetching audiobook metadata from Deezer.
 * @property fetchPrhMetadataUseCase Use case for fetching audiobook metadata from PRH.
 * @property cancelAndDeleteUseCase Use case for canceling and deleting audiobook downloads.
 */
@Singleton
class HandleTakeDownAudiobookDownloadUseCase @Inject constructor(
    private val offlineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val fetchDeezerMetadataUseCase: FetchDeezerAudiobookMetadataUseCase,
    private val fetchPrhMetadataUseCase: FetchPrhAudiobookMetadataUseCase,
    private val cancelAndDeleteUseCase: CancelAndDeleteAudiobookDownloadUseCase,
) {
    /**
     * Handles taken down audiobooks for a specific profile.
     *
     * - Combines the selected profile and network connectivity flows.
     * - Observes the offline audiobook access status for the profile.
     * - Identifies any audiobooks that have been taken down.
     * - Cancels and deletes those audiobooks from the profile's downloads.
     *
     * @param selectedProfile Flow of the currently selected profile.
     * @param isConnected Flow indicating network connectivity status.
     */
    suspend operator fun invoke(
        selectedProfile: Flow<Profile?>,
        isConnected: Flow<Boolean>,
    ) {
        // Suspends until the selected profile flow completes; switching profile cancels any
        // pending wait or check for the previous one.
        selectedProfile
            .distinctUntilChanged()
            .filterNotNull()
            .flatMapLatest {
                // Waits for the first connected value per selected profile; later connectivity
                // changes do not trigger another check.
                isConnected
                    .distinctUntilChanged()
                    .filter { isConnected -> isConnected }
                    .take(1)
                    .map { _ -> it }
            }.flatMapLatest { profile ->
                offlineAccessStatusRepository
                    .observeAccessByProfile(profile)
                    .take(1)
                    .flatMapLatest { rrns -> getTakenDownAudiobooks(rrns) }
                    .onEach { rrn -> cancelAndDeleteUseCase.cancelAndDelete(rrn, profile) }
            }.collect()
    }

    /**
     * Emits an Rrn only when its metadata load succeeds with NotFound, so loading states, errors
     * and found books never lead to deletion.
     */
    private fun getTakenDownAudiobooks(rrns: List<Rrn>): Flow<Rrn> {
        // Each audiobook is checked against the source named by its origin type.
        val flows = rrns.map { rrn ->
            when (com.pelvizo.audiobooks.Rrn(rrn.value).originType) {
                OriginType.DEEZER -> fetchDeezerMetadataUseCase.fetchMetadata(rrn)
                // DAV audiobooks are resolved through the PRH metadata use case.
                OriginType.PRH, OriginType.DAV -> fetchPrhMetadataUseCase(rrn)
            }.filter { event ->
                (event as? LoadEvent.Success)?.data?.let { metadataResponse ->
                    metadataResponse is AudiobookResponse.NotFound
                } == true
            }.map { rrn }
        }
        // Runs all metadata fetches concurrently, emitting Rrns in completion order; an empty list
        // yields a flow that completes without emitting.
        return flows.merge()
    }
}
