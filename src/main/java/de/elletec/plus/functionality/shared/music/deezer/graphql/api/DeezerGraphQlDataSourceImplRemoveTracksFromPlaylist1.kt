/*
 * Extracts a list of track ID strings from a RemoveTracksFromPlaylist mutation response through
 * the toRemovedTrackIds extension.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toRemovedTrackIds

private suspend fun deezerGraphQlDataSourceImplRemoveTracksFromPlaylist1(
    data: RemoveTracksFromPlaylistMutation.Data,
    errors: List<Error>?
): List<String> =
    data.toRemovedTrackIds()
