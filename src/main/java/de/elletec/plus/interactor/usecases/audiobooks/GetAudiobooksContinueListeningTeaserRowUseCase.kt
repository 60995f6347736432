/*
 * Turns the continue-listening stream, requested with the hero-teaser and teaser image sizes, into
 * a stream of one teaser row. Error and Loading events pass through untouched. A Success event's
 * list of rows is folded into a single row.
 */
package de.elletec.plus.interactor.usecases.audiobooks

import javax.inject.Inject

import de.elletec.plus.functionality.audiobooks.entities.AudiobookImageSizes
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.interactor.repositories.audiobook.AudiobooksContinueListeningRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.map

class GetAudiobooksContinueListeningTeaserRowUseCase @Inject constructor(
    private val continueListeningRepository: AudiobooksContinueListeningRepository,
    private val imageSizes: AudiobookImageSizes,
) {
    /**
     * For example, rows A[a1,a2] and B[b1] give row A with teasers [a1,a2,b1] and A's other fields
     * kept. A null or empty list gives a row with two empty strings and no teasers.
     */
    fun getTeaserRow() =
        continueListeningRepository
            .observeContinueListening(imageSizes.heroTeaser, imageSizes.teaser)
            .map { loadEvent ->
                when (loadEvent) {
                    is LoadEvent.Error,
                    is LoadEvent.Loading,
                    -> {
                        // The same event object is emitted again, because neither case carries row
                        // data that needs merging.
                        loadEvent
                    }
                    is LoadEvent.Success -> {
                        // Merge the items of all rows into the first row, or an empty row if there are none
                        LoadEvent.Success(
                            data = loadEvent.data?.reduceOrNull { acc, row ->
                                acc.copy(teasers = acc.teasers + row.teasers)
                            } ?: AudiobooksFeed.AudiobookContinueListeningTeaserRow("", "", listOf())
                        )
                    }
                }
            }
}
