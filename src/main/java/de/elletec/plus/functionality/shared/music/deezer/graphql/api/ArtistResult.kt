/*
 * Maps a single-artist query response to an Artist, returning null when the response holds no
 * artist.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromArtistQuery

internal suspend fun artistResult(data: GetArtistQuery.Data, errors: List<Error>): Artist? =
    data.artist?.artistFromArtistQuery()
