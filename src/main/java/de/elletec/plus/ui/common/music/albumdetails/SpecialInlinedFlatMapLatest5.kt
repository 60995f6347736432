/*
 * Streams load events for the offline copies of the given track ids into a collector. The request
 * is tagged with the current album as its track context.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.offline.GetOfflineTracksByIdsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

private class SpecialInlinedFlatMapLatest5(
    private val useCase: GetOfflineTracksByIdsUseCase,
    private val viewModel: MusicAlbumDetailsViewModel,
) {
    @JvmName("invoke")
    suspend operator fun invoke(
        collector: FlowCollector<LoadEvent<List<Track>>>,
        trackIds: List<String>,
    ) {
        // The context is built from viewModel.albumId when invoke runs, so a later album id only
        // takes effect on a new invocation. This call returns only once the use case's flow
        // completes.
        useCase.getTracks(
            trackIds = trackIds,
            context = TrackContext(
                mediaId = viewModel.albumId,
                mediaType = MediaType.ALBUM,
            ),
        ).also { collector.emitAll(it) }
    }
}
