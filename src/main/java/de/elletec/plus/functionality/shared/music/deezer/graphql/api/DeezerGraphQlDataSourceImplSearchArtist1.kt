/*
 * Maps an artist preference search response to a list of Artist entities.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromPreferenceSearchNode

internal fun deezerGraphQlDataSourceImplSearchArtist1(data: GetPreferenceArtistsSearchQuery.Data, errors: List<Error>?): List<Artist> =
    data.search?.results?.artists?.edges?.mapNotNull {
        it.node?.artistFromPreferenceSearchNode()
    } ?: emptyList()
