/*
 * Converts add-track-to-favorites mutation data into a Track entity.
 */
package de.elletec.plus.functionality.shared.music.deezer.graphql.api

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.music.deezer.graphql.api.mappers.mapAddedFavoriteTrack

/**
 * The return type is nullable, so callers must handle a null Track from mapAddedFavoriteTrack.
 */
internal suspend fun addTrackToFavoritesResult(
    data: AddTrackToFavoritesMutation.Data,
    errors: List<com.apollographql.apollo3.api.Error>,
): Track? =
    data.mapAddedFavoriteTrack()
