/*
 * Turns a playlist query response into a Playlist by passing the data to playlistFromQueryData;
 * the errors list is not read.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.playlistFromQueryData

/**
 * Converts the [GetPlaylistQuery.Data] into a [Playlist] model.
 */
internal fun getPlaylist(
    data: GetPlaylistQuery.Data,
    errors: List<Error>
): Playlist {
    return playlistFromQueryData(data)
}
