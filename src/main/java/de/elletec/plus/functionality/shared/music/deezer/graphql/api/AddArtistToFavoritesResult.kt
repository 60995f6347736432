/*
 * Converts the response data of the add-artist-to-favorites mutation into an Artist entity, with
 * all mapping left to artistFromAddFavorite.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromAddFavorite

internal suspend fun addArtistToFavoritesResult(
    data: AddArtistToFavoritesMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Artist = data.artistFromAddFavorite()
