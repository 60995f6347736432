/*
 * Starts playback of the user's flow tracks. It waits for the first non-empty track list from the
 * repository's playlist data flow and wraps those tracks as a Deezer playable with an undefined
 * pagination context. It then passes that playable to the shared start use case and reports
 * whether anything was started.
 */
package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.entities.common.dataFlow
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class StartUserFlowTracksUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
    private val startPlayableUseCase: StartPlayableUseCase,
) {
    // Returns `false` if no playable tracks are available.
    suspend fun startTracks(): Boolean {
        // Empty lists are skipped, so the first list with tracks wins. If the flow ends having
        // emitted only empty lists, firstOrNull gives null and the method returns false.
        return repo.fetchPlaylists()
            .dataFlow()
            .filterNot { it.isEmpty() }
            .map { tracks -> MediaPlayerPlayable.Deezer(DeezerPaginationPlayableContext.Undefined, tracks.map { RawTrack(it.id, it.media?.id, it.context) }) }
            .firstOrNull()?.also {
                // Starts the visible player right away at the first track, in list order, marked
                // as flow playback.
                startPlayableUseCase.startPlayable(
                    mediaPlayerPlayable = it,
                    headless = false,
                    startPlayback = true,
                    initialIndex = 0,
                    shuffleMode = false,
                    isFlow = true,
                )
            } != null
    }
}
