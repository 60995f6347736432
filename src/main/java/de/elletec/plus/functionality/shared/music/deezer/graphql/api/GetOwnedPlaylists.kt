package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.playlistFromNode

/**
 * Maps the [GetOwnedPlaylistsQuery.Data] into a [PagedMusicEntity] of [Playlist] items,
 * keeping the page's end cursor (or an empty string when there is none).
 */
internal fun getOwnedPlaylists(
    data: GetOwnedPlaylistsQuery.Data,
    errors: List<Error>
): PagedMusicEntity<Playlist> {
    val rawPlaylists = data.me?.playlists
    
    // Edges with a null node are skipped; without a playlists field the list is empty.
    val playlists = rawPlaylists?.edges?.mapNotNull { edge ->
        edge?.node?.let { playlistFromNode(it) }
    } ?: emptyList()
    
    // Store the endCursor for the next page request.
    val nextCursor = rawPlaylists?.pageInfo?.endCursor ?: ""
    val hasNext = rawPlaylists?.pageInfo?.hasNextPage ?: false
    
    // previous is always false.
    return PagedMusicEntity(
        data = playlists,
        hasPreviousPage = false,
        hasNextPage = hasNext,
        endCursor = nextCursor
    )
}
