/*
 * Converts a GetTrack query result into a Track by handing the response data to the mapTrack
 * extension.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapTrack

private suspend fun deezerGraphQlDataSourceImplGetTrack1(data: GetTrackQuery.Data, errors: List<Error>?): Track =
    data.mapTrack()
