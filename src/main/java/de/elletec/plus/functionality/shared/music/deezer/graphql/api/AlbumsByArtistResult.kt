/*
 * Turns an artist's albums query response into one page of albums, along with the end cursor and
 * next-page flag used to request the following page.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toAlbumFromArtistNode

/**
 * Edges [a, null, b] give two albums. A missing artist, albums or edges field gives an empty page,
 * hasNextPage false and an empty endCursor, and startCursor is always null.
 */
internal suspend fun albumsByArtistResult(
    data: GetAlbumsByArtistQuery.Data,
    errors: List<Error>
): PagedMusicEntity<Album> =
    PagedMusicEntity(
        data = data.artist?.albums?.edges?.mapNotNull { edge -> edge?.node?.toAlbumFromArtistNode() }
            ?: emptyList(),
        hasNextPage = data.artist?.albums?.pageInfo?.hasNextPage ?: false,
        startCursor = null,
        endCursor = data.artist?.albums?.pageInfo?.endCursor ?: ""
    )
