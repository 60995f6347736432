/*
 * Converts the favorite query result and the add/remove mutation results into Audiobook.Favorite
 * and AudiobookFavoriteResponse. Each mutation maps to Success carrying the state it should
 * produce, or to Failed when the server's answer contradicts that state.
 */
package de.elletec.plus.functionality.shared.audiobooks.graphql.api.mappers

import de.elletec.plus.functionality.audiobooks.entities.Audiobook
import de.elletec.plus.functionality.audiobooks.entities.AudiobookFavoriteResponse
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.AddAudiobookFavoriteMutation
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.GetAudiobookFavoriteQuery
import de.elletec.plus.functionality.shared.audiobooks.graphql.api.schema.RemoveAudiobookFavoriteMutation

/**
 * A null audiobookFavorite counts as not favorited.
 */
fun GetAudiobookFavoriteQuery.Data.toAudiobookFavorite() =
    Audiobook.Favorite(value = audiobookFavorite?.isFavorite ?: false)

fun AddAudiobookFavoriteMutation.Data.toAddFavoriteResponse() = when {
    addAudiobookFavorite.isAddFailed() -> AudiobookFavoriteResponse.Failed
    else -> AudiobookFavoriteResponse.Success(value = true)
}

/**
 * An add counts as failed when the returned favorite still reports isFavorite false.
 */
private fun AddAudiobookFavoriteMutation.AddAudiobookFavorite.isAddFailed(): Boolean =
    !audiobookFavorite.isFavorite

fun RemoveAudiobookFavoriteMutation.Data.toRemoveFavoriteResponse() = when {
    removeAudiobookFavorite.isRemovalFailed() -> AudiobookFavoriteResponse.Failed
    else -> AudiobookFavoriteResponse.Success(value = false)
}

/**
 * A removal succeeds only when the server reports deleted as true.
 */
private fun RemoveAudiobookFavoriteMutation.RemoveAudiobookFavorite.isRemovalFailed(): Boolean =
    !deleted
