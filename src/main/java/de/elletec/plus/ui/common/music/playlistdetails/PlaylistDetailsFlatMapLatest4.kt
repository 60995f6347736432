/*
 * Builds a flatMapLatest body that turns each list of track ids into load events from the offline
 * tracks use case, with the request tied to this playlist.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.offline.GetOfflineTracksByIdsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal fun playlistDetailsFlatMapLatest4(
        useCase: GetOfflineTracksByIdsUseCase,
        model: MusicPlaylistDetailsViewModel
): suspend FlowCollector<LoadEvent<List<Track>>>.(List<String>) -> Unit = {
    emitAll(
            useCase.execute(
                    it,
                    TrackContext(
                            model.playlistId,
                            MediaType.PLAYLIST
                    )
            )
    )
}
