/*
 * Turns the RemovePlaylistFromFavorites mutation response into a Playlist entity through the
 * toRemovedPlaylist extension on the returned data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toRemovedPlaylist

private suspend fun deezerGraphQlDataSourceImplRemovePlaylistFromFavorites1(
    data: RemovePlaylistFromFavoritesMutation.Data,
    errors: List<Error>?
): Playlist =
    data.toRemovedPlaylist()
