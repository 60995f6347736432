/*
 * Pairs an rrn string with a favorite flag as an immutable value.
 */
package de.elletec.plus.entities.favorites

data class FavoriteAction(
    val rrn: String,
    val isFavorite:Boolean
)
