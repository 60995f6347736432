/*
 * Turns the RemoveAlbumFromFavorites mutation response into an Album entity through the
 * toRemovedAlbum extension on the returned data.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import com.apollographql.apollo3.api.Error
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.toRemovedAlbum

private suspend fun deezerGraphQlDataSourceImplRemoveAlbumFromFavorites1(
    data: RemoveAlbumFromFavoritesMutation.Data,
    errors: List<Error>?
): Album =
    data.toRemovedAlbum()
