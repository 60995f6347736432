/*
 * Turns a request for one audiobook into a stream of download states that is gated on connectivity
 * and storage space. Each connectivity value restarts the work through transformLatest, which
 * cancels any fetch or download still running. While offline the stream emits Waiting. When online
 * with enough space, it fetches metadata, and a purchased audiobook is downloaded. Its progress is
 * mapped to aggregate states, cut off at the first Finished or Error, and recorded in the offline
 * access repository.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.download.common.mapper.DownloadStateMapper
import de.elletec.plus.functionality.audiobooks.download.common.model.DownloadProgress
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.transformWhile
import javax.inject.Inject

/**
 * Start downloading PRH audiobooks.
 */
class StartPrhAudiobookDownloadUseCase @Inject constructor(
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val fetchPrhAudiobookMetadataUseCase: FetchPrhAudiobookMetadataUseCase,
    private val downloadPrhAudiobookUseCase: DownloadPrhAudiobookUseCase,
    private val downloadStateMapper: DownloadStateMapper,
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val isStorageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase,
) {
    operator fun invoke(rrn: Rrn): Flow<DownloadState> = getConnectivityStateUseCase
        .observeConnectivityState()
        .transformLatest { hasNetworkAccess ->
            if (hasNetworkAccess) {
                // Space is checked once per connectivity value before fetching and is not checked
                // again while the download runs.
                if (isStorageSpaceSufficientUseCase.hasSufficientSpace()) {
                    // With flatMapMerge, every Success event from the metadata flow starts its own
                    // download flow, and those flows are collected concurrently.
                    emitAll(
                        fetchPrhAudiobookMetadataUseCase(rrn)
                            .flatMapMerge { audiobookResponse ->
                                when (audiobookResponse) {
                                    is LoadEvent.Success -> {
                                        val response = audiobookResponse.data
                                        // Both the response and its payload are nullable, and a
                                        // missing payload falls through to Error.
                                        val audiobook = response?.data

                                        audiobook?.let {
                                            downloadIfOnBookshelf(it)
                                        } ?: flowOf(DownloadState.Error)
                                    }
                                    else -> flowOf(DownloadState.Error)
                                }
                            },
                    )
                } else {
                    // Insufficient space ends this connectivity round with a single Error. The
                    // work is retried only when connectivity emits again.
                    emit(DownloadState.Error)
                }
            } else {
                // wait for a valid network connection
                emit(DownloadState.Waiting)
            }
        }

    private fun downloadIfOnBookshelf(audiobook: PrhAudiobook): Flow<DownloadState> {
        // A null bookshelf or a null purchased flag counts as not purchased.
        val purchased = audiobook.bookshelf?.purchased == true
        return if (purchased) {
            downloadWithStateTracking(audiobook)
        } else {
            flowOf(DownloadState.Error)
        }
    }

    /**
     * Truncation runs before the repository update, so no state after the first final one reaches
     * the repository.
     */
    private fun downloadWithStateTracking(audiobook: PrhAudiobook): Flow<DownloadState> =
        downloadPrhAudiobookUseCase(audiobook)
            .mapToDownloadState()
            .completeWhenFinalDownloadStateSeen()
            .updateAccessWhenFinalStateSeen(Rrn(audiobook.id))

    private fun Flow<DownloadProgress>.mapToDownloadState(): Flow<DownloadState> =
        map { progress ->
            downloadStateMapper.getAggregateDownloadState(progress)
        }

    private fun Flow<DownloadState>.completeWhenFinalDownloadStateSeen(): Flow<DownloadState> =
        transformWhile { state ->
            emit(state)
            // The state is emitted before the check, so Finished or Error still reaches collectors
            // and then stops collection. For example, the states Downloading, Finished,
            // Downloading deliver only the first two.
            !state.isFinalState()
        }

    private fun Flow<DownloadState>.updateAccessWhenFinalStateSeen(rrn: Rrn): Flow<DownloadState> =
        onEach { state ->
            when (state) {
                DownloadState.Finished -> {
                    // Only final states touch the repository: Finished marks the audiobook
                    // available, Error marks it pending deletion, and intermediate states leave it
                    // unchanged.
                    audiobookOfflineAccessStatusRepository.markAvailable(rrn)
                }
                DownloadState.Error -> {
                    audiobookOfflineAccessStatusRepository.markPendingDeletion(rrn)
                }
                else -> Unit
            }
        }

    private fun DownloadState.isFinalState(): Boolean =
        this in setOf(DownloadState.Finished, DownloadState.Error)
}
