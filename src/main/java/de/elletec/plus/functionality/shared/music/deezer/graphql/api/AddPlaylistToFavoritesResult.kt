/*
 * Converts the response data of the add-playlist-to-favorites mutation into a Playlist entity,
 * with all mapping left to playlistFromAddFavorite.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.playlistFromAddFavorite

internal suspend fun addPlaylistToFavoritesResult(
    data: AddPlaylistToFavoritesMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Playlist = data.playlistFromAddFavorite()
