/*
 * Extracts the user's favorite-tracks playlist from the query response and maps it to a Playlist,
 * returning null if me, user or the playlist is absent.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toFavoriteTracksPlaylist

internal fun favoriteTracksPlaylistResult(
    data: GetFavoriteTracksPlaylistQuery.Data,
    errors: List<Error>
): Playlist? =
    data.me?.user?.favoriteTracksPlaylist?.toFavoriteTracksPlaylist()
