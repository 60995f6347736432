package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapPlaylistTracksPage

/**
 * Map [GetPlaylistTracksQuery.Data] into a [PagedMusicEntity] of [Track]s.
 */
internal fun getPlaylistTracks(
    data: GetPlaylistTracksQuery.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
    playlistId: String
): PagedMusicEntity<Track> = mapPlaylistTracksPage(data, playlistId)
