/*
 * Builds one page of the user's favorite albums from the query response, pairing the mapped albums
 * with the paging details needed to fetch more.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toFavoriteAlbums

internal fun favoriteAlbumsResult(
    data: GetUserFavoriteAlbumsQuery.Data,
    errors: List<Error>
): PagedMusicEntity<Album> {
    val favoriteAlbums = data.toFavoriteAlbums()
    // If any field along this path is missing, pageInfo is null, so hasNextPage becomes false and
    // endCursor becomes empty.
    val pageInfo = data.me?.favorites?.onFavorites?.albums?.pageInfo
    val endCursor = pageInfo?.endCursor ?: ""
    val hasNext = pageInfo?.hasNextPage ?: false
    return PagedMusicEntity(
        data = favoriteAlbums,
        hasNextPage = hasNext,
        endCursor = endCursor
    )
}
