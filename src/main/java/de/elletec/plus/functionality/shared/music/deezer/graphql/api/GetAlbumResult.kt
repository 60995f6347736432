/*
 * Converts get-album query data into an Album, or null when toAlbumFromGetAlbum yields null.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toAlbumFromGetAlbum

internal suspend fun getAlbumResult(
    data: GetAlbumQuery.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Album? = data.toAlbumFromGetAlbum()
