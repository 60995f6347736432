/*
 * Builds the list of artists related to a queried artist from the edges in the response.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromRelatedArtistsNode

internal fun getRelatedArtists(
    data: GetRelatedArtistsQuery.Data,
    errors: List<Error>
): List<Artist>? {
    // Null edges or nodes are dropped, but a missing artist, relatedArtist or edge list returns
    // null instead of an empty list.
    val artists: List<Artist> = data.artist?.relatedArtist?.edges?.mapNotNull { edge ->
        edge?.node?.let { node -> node.artistFromRelatedArtistsNode() }
    } ?: return null
    return artists
}
