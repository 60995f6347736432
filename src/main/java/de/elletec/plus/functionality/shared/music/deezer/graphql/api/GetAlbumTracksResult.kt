/*
 * Maps album-tracks query data into one page of Track entities for the album identified by
 * albumId.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.PagedMusicEntity
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapAlbumTracksPage

/**
 * The albumId is handed to the mapper along with the data.
 */
internal suspend fun getAlbumTracksResult(
    data: GetAlbumTracksQuery.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
    albumId: String,
): PagedMusicEntity<Track> = data.mapAlbumTracksPage(albumId)
