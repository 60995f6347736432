/*
 * Streams the artist's load events into a given collector, fetching them from the view model's
 * artist use case by its artist ID.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ArtistRefreshableFlatMapLatest(
    private val model: MusicArtistDetailsViewModel,
) {
    /**
     * emitAll collects the use-case flow to its end, so invoke suspends until that flow completes.
     */
    suspend fun invoke(collector: FlowCollector<LoadEvent<Artist>>, value: Boolean) {
        collector.emitAll(
            model.artistUseCase.getArtist(model.artistId),
        )
    }
}
