/*
 * Turns an UpdatePlaylist mutation response into a Playlist entity through the toUpdatedPlaylist
 * extension on the returned data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toUpdatedPlaylist

private suspend fun deezerGraphQlDataSourceImplUpdatePlaylist1(
    data: UpdatePlaylistMutation.Data,
    errors: List<Error>?
): Playlist =
    data.toUpdatedPlaylist()
