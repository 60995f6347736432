/*
 * Starts playback of a flow playlist. It fetches the playlist for the config id, takes the first
 * non-empty successful track list, wraps it as a Deezer queue and passes it to the media player
 * with shuffle on and playback starting at index 0.
 */
package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class StartUserFlowMoodsTracksUseCase @Inject constructor(
    private val repo: MusicPlaylistRepository,
    private val mediaPlayer: MediaPlayer
) {
    suspend operator fun invoke(flowConfigId: String): Boolean {
        // Loading and error events map to empty lists, which filterNot drops, so firstOrNull
        // suspends until the first Success that has tracks or until the flow completes.
        return repo
            .fetchFlowPlaylist(flowConfigId)
            .map { (it as? LoadEvent.Success)?.data.orEmpty() }
            .filterNot { it.isEmpty() }
            .map { tracks ->
                MediaPlayerPlayable.Deezer(
                    playingContext = DeezerPaginationPlayableContext.Undefined,
                    queue = tracks.map { RawTrack(it.id, it.media?.id, it.context) }
                )
            }
            .firstOrNull()
            ?.let {
                mediaPlayer.setPlaybackConfig(
                    MediaPlayer.PlaybackConfig(
                        mediaPlayerPlayable = it,
                        headless = false,
                        startPlayback = true,
                        isFlow = true,
                        flowConfigId = flowConfigId,
                        initialIndex = 0,
                        shuffleMode = true,
                    )
                )

                // The result is true only after the playback config has been set, and false when
                // the flow completes without any tracks.
                true
            }
            ?: false
    }
}
