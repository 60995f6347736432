/*
 * Turns the RemoveArtistFromFavorites mutation response into an Artist entity through the
 * artistFromRemoveFavorite extension on the returned data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.artistFromRemoveFavorite

private suspend fun deezerGraphQlDataSourceImplRemoveArtistFromFavorites1(
    data: RemoveArtistFromFavoritesMutation.Data,
    errors: List<Error>?
): Artist =
    data.artistFromRemoveFavorite()
