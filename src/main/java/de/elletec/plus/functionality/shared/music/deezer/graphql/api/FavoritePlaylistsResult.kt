/*
 * Builds one page of the user's favorite playlists by mapping the response through
 * toFavoritePlaylists and attaching the paging cursor and next-page flag from the same response.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toFavoritePlaylists

internal fun favoritePlaylistsResult(
    data: GetUserFavoritePlaylistsQuery.Data,
    errors: List<Error>
): PagedMusicEntity<Playlist> {
    val favoritePlaylists = data.toFavoritePlaylists()
    // A null anywhere along me, favorites, onFavorites or playlists falls back to hasNextPage
    // false and an empty endCursor.
    val pageInfo = data.me?.favorites?.onFavorites?.playlists?.pageInfo
    val endCursor = pageInfo?.endCursor ?: ""
    val hasNext = pageInfo?.hasNextPage ?: false
    return PagedMusicEntity(
        data = favoritePlaylists,
        hasNextPage = hasNext,
        endCursor = endCursor
    )
}
