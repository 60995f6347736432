/*
 * Streams load events for a paged album preview of the view model's artist into a given collector,
 * using the injected preview use case.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.GetAlbumsByArtistPreviewUseCase
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DiscographyRefreshableFlatMapLatest(
    private val repository: GetAlbumsByArtistPreviewUseCase,
    private val model: MusicArtistDetailsViewModel,
) {
    /**
     * Every event from the use case is forwarded in order, and invoke returns only after that flow
     * completes.
     */
    suspend fun invoke(collector: FlowCollector<LoadEvent<PagedMusicEntity<Album>>>, value: Boolean) {
        collector.emitAll(
            repository.getAlbumsByArtistPreview(model.artistId),
        )
    }
}
