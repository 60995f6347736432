/*
 * Forwards the current album's track load events: calls the tracks use case with the view model's
 * album id and end-cursor events, and emits everything it yields.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.GetAlbumTracksUseCase
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** flatMapLatest transform of albumTracksRefreshable: emits all tracks of the current album. */
class AlbumTracksLatestTransform(
    private val getAlbumTracksUseCase: GetAlbumTracksUseCase,
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    suspend operator fun invoke(
        collector: FlowCollector<LoadEvent<PagedMusicEntity<Track>>>,
        state: DeezerAuthTokenState,
    ) {
        // emitAll collects the use case's flow to completion, so invoke stays suspended for as
        // long as track events keep coming.
        collector.emitAll(getAlbumTracksUseCase(viewModel.albumId, viewModel.endCursorEvents))
    }
}
