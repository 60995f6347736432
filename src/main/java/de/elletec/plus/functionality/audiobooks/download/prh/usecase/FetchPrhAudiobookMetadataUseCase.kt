/*
 * Fetches metadata for one PRH audiobook by its Rrn, network first, and hands back only the first
 * settled result. The repository's event stream goes through three steps in order: Loading events
 * are dropped, the generic Audiobook payload in a Success is narrowed to PrhAudiobook, and the
 * stream is cut after one event. Collectors therefore see at most one Success or Error.
 */
package de.elletec.plus.functionality.audiobooks.download.prh.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFetchPolicy
import de.elletec.plus.functionality.audiobooks.entities.PrhAudiobook
import de.elletec.plus.functionality.audiobooks.entities.map
import de.elletec.plus.interactor.repositories.audiobook.PrhAudiobooksRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.take
import javax.inject.Inject

class FetchPrhAudiobookMetadataUseCase @Inject constructor(
    private val prhAudiobooksRepository: PrhAudiobooksRepository,
    private val audiobookImageSizes: AudiobookImageSizes,
) {
    operator fun invoke(
        rrn: Rrn
    ): Flow<LoadEvent<AudiobookResponse<PrhAudiobook>>> =
        fetchAudiobook(rrn)
            .skipLoading()
            .mapToResultContainingPrhAudiobook()
            .takeFirst()

    /**
     * take(1) completes the flow after the first event and cancels the repository flow behind it.
     */
    private fun Flow<LoadEvent<AudiobookResponse<PrhAudiobook>>>.takeFirst() = take(1)

    /**
     * Errors pass through unchanged. A Success assumes every audiobook in the response is a
     * PrhAudiobook, and the cast throws otherwise.
     */
    private fun Flow<LoadEvent<AudiobookResponse<Audiobook>>>.mapToResultContainingPrhAudiobook(): Flow<LoadEvent<AudiobookResponse<PrhAudiobook>>> =
        map { event ->
            when (event) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> event
                is LoadEvent.Success -> LoadEvent.Success(event.data.map { it as PrhAudiobook })
            }
        }

    /**
     * Runs before takeFirst so that the single event taken is a final result rather than a Loading
     * marker.
     */
    private fun Flow<LoadEvent<AudiobookResponse<Audiobook>>>.skipLoading() = filter { it !is LoadEvent.Loading }

    /**
     * The sizes follow the repository's parameter order.
     */
    private fun fetchAudiobook(rrn: Rrn) =
        prhAudiobooksRepository.refreshAudiobook(rrn.value, AudiobooksFetchPolicy.NetworkFirst, audiobookImageSizes.heroTeaser, audiobookImageSizes.teaser, audiobookImageSizes.detail, audiobookImageSizes.fullscreenPlayer)

    companion object
}
