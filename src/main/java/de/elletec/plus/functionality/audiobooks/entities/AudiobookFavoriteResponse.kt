package de.elletec.plus.functionality.audiobooks.entities

/**
 * Outcome of adding or removing an audiobook favorite; [Success.value] is the favorite state now set.
 */
sealed interface AudiobookFavoriteResponse {
    data class Success(val value: Boolean) : AudiobookFavoriteResponse
    object Failed : AudiobookFavoriteResponse
}
