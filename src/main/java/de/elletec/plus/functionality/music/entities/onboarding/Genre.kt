/*
 * An onboarding carousel entry holding a genre's id and display name.
 */
package de.elletec.plus.functionality.music.entities.onboarding

data class Genre(
    val id: String,
    val name: String,
) : ACarouselItemEntity
