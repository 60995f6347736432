/*
 * Carries one String id as an immutable value with data-class equality.
 */
package de.elletec.plus.entities.favorites

data class AddFavorite(
    val id: String
)
