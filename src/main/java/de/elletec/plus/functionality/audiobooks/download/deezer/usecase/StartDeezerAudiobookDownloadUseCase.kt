/*
 * Turns a request to download a Deezer audiobook into a stream of download states. The public
 * entry watches connectivity and restarts on each change; when online with enough storage it
 * fetches metadata, runs the download, maps progress to aggregate states, stops after Finished or
 * Error, and records that outcome in the offline access repository. Offline yields Waiting, while
 * low storage or unusable metadata yields Error.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadStateMapper
import de.elletec.plus.functionality.audiobooks.download.common.model.DownloadProgress
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.*
import javax.inject.Inject

class StartDeezerAudiobookDownloadUseCase @Inject constructor(
    private val connectivityStateUseCase: GetConnectivityStateUseCase,
    private val fetchMetadataUseCase: FetchDeezerAudiobookMetadataUseCase,
    private val downloadUseCase: DownloadDeezerAudiobookUseCase,
    private val downloadStateMapper: DownloadStateMapper,
    private val offlineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val storageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase,
) {
    operator fun invoke(rrn: Rrn): Flow<DownloadState> {
        // flatMapLatest cancels the previous inner flow on each connectivity emission, so losing
        // connection aborts a running download and shows Waiting, and regaining it starts a fresh
        // attempt.
        return connectivityStateUseCase.observeConnectivityState().flatMapLatest { connected ->
            if (connected) {
                // Storage is checked only when a connectivity value arrives, not again while a
                // download runs.
                if (storageSpaceSufficientUseCase.hasSufficientSpace()) {
                    // flatMapMerge lets every successful metadata event start its own download,
                    // running concurrently rather than replacing earlier ones.
                    fetchMetadataUseCase.fetchMetadata(rrn).flatMapMerge { loadEvent ->
                        val audiobook = (loadEvent as? LoadEvent.Success)?.data?.data

                        // Any event that is not Success with data, such as a loading or failed
                        // event, becomes a single Error.
                        audiobook?.let { downloadAudiobook(it) } ?: flowOf(DownloadState.Error)
                    }
                } else {
                    flowOf(DownloadState.Error)
                }
            } else {
                flowOf(DownloadState.Waiting)
            }
        }
    }

    private fun downloadAudiobook(deezerAudiobook: DeezerAudiobook): Flow<DownloadState> {
        // Truncation runs before the repository step, so the repository is marked only once, for
        // the first final state.
        return downloadUseCase(deezerAudiobook)
            .mapToDownloadState()
            .completeWhenFinalDownloadStateSeen()
            .updateAccessRepositoryWhenFinalStateSeen(Rrn(deezerAudiobook.id))
    }

    private fun Flow<DownloadProgress>.mapToDownloadState(): Flow<DownloadState> {
        return map { downloadStateMapper.getAggregateDownloadState(it) }
    }

    // Emits every state, including the final one, then completes.
    private fun Flow<DownloadState>.completeWhenFinalDownloadStateSeen(): Flow<DownloadState> {
        return transformWhile {
            emit(it)
            // Returning false after emitting a final state stops collecting the download flow.
            !isFinalDownloadState(it)
        }
    }

    private fun isFinalDownloadState(downloadState: DownloadState): Boolean {
        return downloadState in setOf(DownloadState.Finished, DownloadState.Error)
    }

    /**
     * onEach runs before passing the state on, so the repository is updated before the collector
     * sees Finished or Error.
     */
    private fun Flow<DownloadState>.updateAccessRepositoryWhenFinalStateSeen(rrn: Rrn): Flow<DownloadState> =
        this.onEach { downloadState ->
            when (downloadState) {
                DownloadState.Finished ->
                    offlineAccessStatusRepository.markAvailable(rrn)
                DownloadState.Error ->
                    offlineAccessStatusRepository.markPendingDeletion(rrn)
                else -> Unit
            }
        }
}
