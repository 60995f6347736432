/*
 * Turns the RemoveTrackFromFavorites mutation response into a Track entity through the
 * mapRemovedFavoriteTrack extension on the returned data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapRemovedFavoriteTrack

private suspend fun deezerGraphQlDataSourceImplRemoveTrackFromFavorites1(
    data: RemoveTrackFromFavoritesMutation.Data,
    errors: List<Error>?
): Track =
    data.mapRemovedFavoriteTrack()
