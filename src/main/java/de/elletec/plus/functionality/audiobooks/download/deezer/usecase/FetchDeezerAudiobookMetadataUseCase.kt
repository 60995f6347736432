/*
 * Fetches one audiobook's metadata by its Rrn from the Deezer audiobook repository, network first,
 * asking for all four image sizes. fetchMetadata chains private steps. Loading events from the
 * repository flow are dropped. Each Success has its audiobook cast to DeezerAudiobook, and Error
 * passes through unchanged. Only the first of these events is emitted before the flow completes.
 */
package de.elletec.plus.functionality.audiobooks.download.deezer.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.functionality.audiobooks.entities.DeezerAudiobook
import de.elletec.plus.functionality.audiobooks.entities.map
import de.elletec.plus.interactor.repositories.audiobook.DeezerAudiobooksRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import javax.inject.Inject

class FetchDeezerAudiobookMetadataUseCase @Inject constructor(
    private val deezerAudiobooksRepository: DeezerAudiobooksRepository,
    private val audiobookImageSizes: AudiobookImageSizes,
) {
    fun fetchMetadata(
        rrn: Rrn,
    ): Flow<LoadEvent<AudiobookResponse<DeezerAudiobook>>> {
        // Filtering must come before takeFirst, because take(1) would otherwise stop on an initial
        // Loading event and never deliver a result.
        return fetchAudiobook(rrn)
            .skipLoading()
            .mapToDeezerResult()
            .takeFirst()
    }

    private fun fetchAudiobook(rrn: Rrn): Flow<LoadEvent<AudiobookResponse<Audiobook>>> {
        return deezerAudiobooksRepository.getAudiobook(
            rrn.value,
            AudiobooksFetchPolicy.NetworkFirst,
            audiobookImageSizes.heroTeaser,
            audiobookImageSizes.teaser,
            audiobookImageSizes.detail,
            audiobookImageSizes.fullscreenPlayer,
        )
    }

    private fun Flow<LoadEvent<AudiobookResponse<Audiobook>>>.mapToDeezerResult(): Flow<LoadEvent<AudiobookResponse<DeezerAudiobook>>> {
        return map { loadEvent ->
            when (loadEvent) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> loadEvent
                is LoadEvent.Success -> LoadEvent.Success(
                    loadEvent.data.map { it as DeezerAudiobook }
                )
            }
        }
    }

    private fun Flow<LoadEvent<AudiobookResponse<Audiobook>>>.skipLoading(): Flow<LoadEvent<AudiobookResponse<Audiobook>>> {
        return this.filter { it !is LoadEvent.Loading }
    }

    private fun <T> Flow<T>.takeFirst(): Flow<T> {
        // Cancels the upstream after one event, so the collector gets at most one Success or
        // Error.
        return take(1)
    }
}
