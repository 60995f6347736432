/*
 * Turns four music sources (owned playlists, favorite albums, favorite artists and favorite
 * playlists) into one stream of teaser rows for an online screen. Each source's paged result is
 * first reduced to its plain item list. The four streams are then combined into a single
 * OnlineTeaserRowsResult. That result holds up to two teasers per source, a refreshing flag that
 * is set while any source is loading, and the first error found in a fixed priority order. Owned
 * playlists are also sorted and filtered before they are mapped.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.utils.core.loading.LoadEvent
import java.text.ParseException
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class GetOnlineTeaserRowsUseCase @Inject constructor(
    private val getOwnedPlaylistsUseCase: GetOwnedPlaylistsUseCase,
    private val getFavoriteAlbumsUseCase: GetFavoriteAlbumsUseCase,
    private val getFavoriteArtistsUseCase: GetFavoriteArtistsUseCase,
    private val getFavoritePlaylistsUseCase: GetFavoritePlaylistsUseCase,
) {

    /**
     * Builds a new combined flow on each call; nothing is cached between calls, so each collector
     * triggers all four use cases.
     */
    operator fun invoke(): Flow<OnlineTeaserRowsResult> {
        // Each source emits paged entities; only their items are passed on.
        val ownedPlaylists: Flow<LoadEvent<List<Playlist>>> = getOwnedPlaylistsUseCase().map { event ->
            when (event) {
                // Loading and Error events pass through unchanged, so only Success events change
                // type here.
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> event
                is LoadEvent.Success<*> -> LoadEvent.Success(
                    (event.value as PagedMusicEntity<Playlist>).items
                )
            }
        }
        val favoriteAlbums: Flow<LoadEvent<List<Album>>> = getFavoriteAlbumsUseCase().map { event ->
            when (event) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> event
                is LoadEvent.Success<*> -> LoadEvent.Success((event.value as PagedMusicEntity<Album>).items)
            }
        }
        val favoriteArtists: Flow<LoadEvent<List<Artist>>> = getFavoriteArtistsUseCase().map { event ->
            when (event) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> event
                is LoadEvent.Success<*> -> LoadEvent.Success((event.value as PagedMusicEntity<Artist>).items)
            }
        }
        val favoritePlaylists: Flow<LoadEvent<List<Playlist>>> = getFavoritePlaylistsUseCase().map { event ->
            when (event) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> event
                is LoadEvent.Success<*> -> LoadEvent.Success(
                    (event.value as PagedMusicEntity<Playlist>).items
                )
            }
        }

        // combine emits nothing until all four flows have emitted at least once, then re-emits
        // with the latest event of each whenever any one changes.
        return combine(
            ownedPlaylists,
            favoriteArtists,
            favoritePlaylists,
            favoriteAlbums,
        ) { ownedPlaylistsEvent, favoriteArtistsEvent, favoritePlaylistsEvent, favoriteAlbumsEvent ->
            val playlistsDefaultList = ownedPlaylistsEvent.data
                ?.let { sortByCreationAndByIsFromFavoritesTracks(it) }
                // Hide the favorite tracks playlist while it has no tracks
                ?.filterNot { it.isFromFavoritesTracks && it.trackCount == 0 }
                ?.map { it.playlistToTeaserDefaults() }
            val favoritePlaylistsDefaultList =
                favoritePlaylistsEvent.data?.map { it.playlistToTeaserDefaults() }
            val favoriteAlbumsDefaultList =
                favoriteAlbumsEvent.data?.map { it.albumToTeaserDefaults() }
            val favoriteArtistsDefaultList =
                favoriteArtistsEvent.data?.map { it.toTeaserWidgetMusicRound() }

            // At most two teasers from each source
            val mergedList = listOfNotNull(
                playlistsDefaultList,
                favoritePlaylistsDefaultList,
                favoriteAlbumsDefaultList,
                favoriteArtistsDefaultList,
            ).flatMap { it.take(2) }

            val isRefreshing = ownedPlaylistsEvent is LoadEvent.Loading ||
                favoriteArtistsEvent is LoadEvent.Loading ||
                favoritePlaylistsEvent is LoadEvent.Loading ||
                favoriteAlbumsEvent is LoadEvent.Loading

            // Only one error is reported: owned playlists win, then favorite playlists, albums and
            // artists; later errors are hidden while an earlier one is present.
            val error = ownedPlaylistsEvent.error
                ?: favoritePlaylistsEvent.error
                ?: favoriteAlbumsEvent.error
                ?: favoriteArtistsEvent.error

            OnlineTeaserRowsResult(
                defaults = mergedList,
                error = error,
                isRefreshing = isRefreshing
            )
        }
    }

    /**
     * Uses two sorts, relying on Kotlin's stable sort. Favorites-tracks playlists come first, and
     * within each group the newest creation date comes first. For example, A(Jan), B(Mar,
     * favorites), C(Feb) becomes B, C, A.
     */
    private fun sortByCreationAndByIsFromFavoritesTracks(list: List<Playlist>): List<Playlist> {
        return list
            .sortedByDescending { playlist ->
                try {
                    DateTimeUtils.parseServerDate(playlist.creationDate)
                } catch (e: ParseException) {
                    // An unparseable date counts as the current time at comparison, so such
                    // playlists sort ahead of any date earlier than now.
                    Date()
                }
            }
            .sortedByDescending { playlist ->
                playlist.isFromFavoritesTracks
            }
    }
}
