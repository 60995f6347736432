package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapSmartPlaylistTracksPage

/**
 * Map the [GetSmartPlaylistTracksQuery.Data] into a [PagedMusicEntity] of [Track]s.
 */
internal fun getSmartPlaylistTracks(
    data: GetSmartPlaylistTracksQuery.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
    playlistId: String
): PagedMusicEntity<Track> = mapSmartPlaylistTracksPage(data, playlistId)
