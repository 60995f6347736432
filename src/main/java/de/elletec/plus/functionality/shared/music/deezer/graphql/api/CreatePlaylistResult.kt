/*
 * Maps create-playlist mutation data to the newly created Playlist.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.playlistFromCreate

/**
 * Returns null whenever playlistFromCreate yields null, so callers must handle that case.
 */
internal suspend fun createPlaylistResult(
    data: CreatePlaylistMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Playlist? = data.playlistFromCreate()
