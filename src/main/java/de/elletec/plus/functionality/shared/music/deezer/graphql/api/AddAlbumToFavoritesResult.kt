/*
 * Turns the data of an add-album-to-favorites mutation response into an Album entity by passing it
 * to the toAddedAlbum mapper.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toAddedAlbum

internal suspend fun addAlbumToFavoritesResult(
    data: AddAlbumToFavoritesMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Album = data.toAddedAlbum()
