/*
 * Immutable value for one music item: id, MusicMediaType kind, title, description and thumbnail.
 */
package de.elletec.plus.entities.favorites

data class MusicFavorite(
    val id: String,
    val mediaType: MusicMediaType,
    val title: String,
    val description: String,
    val thumbnailUrl: String,
    val thumbnailAltText: String
)
