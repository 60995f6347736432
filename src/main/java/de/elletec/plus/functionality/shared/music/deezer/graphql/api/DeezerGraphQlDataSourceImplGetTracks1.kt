/*
 * Converts a GetTracks query result into a list of Track entities through the mapTracks extension
 * on the response data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapTracks

private suspend fun deezerGraphQlDataSourceImplGetTracks1(data: GetTracksQuery.Data, errors: List<Error>?): List<Track> =
    data.mapTracks()
