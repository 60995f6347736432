/*
 * Builds one page of the user's favorite artists, combining the artists mapped by
 * artistsFromUserFavorites with the cursor and next-page flag read from the response.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistsFromUserFavorites

internal fun favoriteArtistsResult(
    data: GetUserFavoriteArtistsQuery.Data,
    errors: List<Error>
): PagedMusicEntity<Artist> {
    val favoriteArtists = data.artistsFromUserFavorites()
    // If me, favorites, onFavorites, artists or pageInfo is absent, the page reports no next page
    // and an empty endCursor.
    val pageInfo = data.me?.favorites?.onFavorites?.artists?.pageInfo
    val endCursor = pageInfo?.endCursor ?: ""
    val hasNext = pageInfo?.hasNextPage ?: false
    return PagedMusicEntity(
        data = favoriteArtists,
        hasNextPage = hasNext,
        endCursor = endCursor
    )
}
