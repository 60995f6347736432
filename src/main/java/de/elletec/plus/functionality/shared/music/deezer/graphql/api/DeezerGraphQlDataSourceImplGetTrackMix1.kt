/*
 * Builds a TrackMix from a GetTrackMix query result, passing the requested trackId through to
 * mapTrackMix along with the response data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.TrackMix
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapTrackMix

private suspend fun deezerGraphQlDataSourceImplGetTrackMix1(data: GetTrackMixQuery.Data, errors: List<Error>?, trackId: String): TrackMix =
    data.mapTrackMix(trackId)
