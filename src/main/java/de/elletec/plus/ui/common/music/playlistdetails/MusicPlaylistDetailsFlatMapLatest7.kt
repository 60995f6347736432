/*
 * Forwards a playlist's overall offline state, as computed by the use case, into a collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.OverallOfflineState
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.offline.GetPlaylistOfflineStateUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class MusicPlaylistDetailsFlatMapLatest7(
    private val useCase: GetPlaylistOfflineStateUseCase
) {
    /**
     * The playlist may be null and is passed on unchanged, so the use case decides what a missing
     * playlist yields; emitAll returns only when that flow ends.
     */
    suspend operator fun invoke(
        collector: FlowCollector<OverallOfflineState>,
        playlist: Playlist?
    ) = collector.emitAll(useCase.getOfflineState(playlist))
}
