/*
 * One favorite toggle: which content, of what type, and its new state.
 */
package de.elletec.plus.functionality.music.entities

data class FavoriteChange(
    val contentId: String,
    val contentType: MusicRrnType,
    val isFavorite: Boolean,
)
