package de.elletec.plus.functionality.music.utils

import de.elletec.plus.R
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.functionality.music.GetPlaylistUseCase
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistUseCase
import de.elletec.plus.functionality.music.entities.ToolbarTitle
import de.elletec.plus.functionality.music.entities.TrackContext
import de.elletec.plus.functionality.music.offline.GetOfflinePlaylistByIdUseCase
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

/**
 * Written from its factory and callers (the music player and its queue): the toolbar names what the
 * player plays from. Playlists, smart tracklists and flows add their name, fetched by the context's
 * id (a playlist the service cannot give is looked up among the downloads).
 */
class GetMusicPlayerToolbarTitleUseCase @Inject constructor(
    private val flowMoodsUseCase: GetFlowMoodsUseCase,
    private val offlinePlaylistByIdUseCase: GetOfflinePlaylistByIdUseCase,
    private val playlistUseCase: GetPlaylistUseCase,
    private val smartTrackPlaylistUseCase: GetSmartTrackPlaylistUseCase,
) {

    operator fun invoke(context: TrackContext): Flow<ToolbarTitle> = when (context.type) {
        MediaType.PLAYLIST -> playlistUseCase.getPlaylist(context.id)
            .filterNot { it is LoadEvent.Loading }
            .flatMapLatest { event ->
                if (event is LoadEvent.Success) {
                    flowOf(event.data.title)
                } else {
                    offlinePlaylistByIdUseCase(context.id).map { (it as? LoadEvent.Success)?.data?.title }
                }
            }
            .map { ToolbarTitle(R.string.music_player_toolbar_title_playlist, it) }
        MediaType.PLAYLIST_SMART_TRACK -> smartTrackPlaylistUseCase.getSmartTrackPlaylist(context.id)
            .filterNot { it is LoadEvent.Loading }
            .map { ToolbarTitle(R.string.music_player_toolbar_title_playlist, (it as? LoadEvent.Success)?.data?.title) }
        MediaType.FLOW, MediaType.DEEZER_FLOW_MOOD -> flowMoodsUseCase.execute()
            .filterNot { it is LoadEvent.Loading }
            .map { event ->
                val mood = (event as? LoadEvent.Success)?.data?.firstOrNull { it.id == context.id }
                ToolbarTitle(R.string.music_player_toolbar_title_flow, mood?.title)
            }
        MediaType.ALBUM -> flowOf(ToolbarTitle(R.string.music_player_toolbar_title_album, null))
        MediaType.ARTIST -> flowOf(ToolbarTitle(R.string.music_player_toolbar_title_artist, null))
        else -> flowOf(ToolbarTitle(R.string.music_player_toolbar_title, null))
    }
}
