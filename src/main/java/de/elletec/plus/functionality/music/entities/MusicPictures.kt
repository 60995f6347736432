/*
 * Holds a nullable picture string for each size; icon and extraLarge default to null.
 */
package de.elletec.plus.functionality.music.entities

data class MusicPictures(
    val icon: String? = null,
    val small: String?,
    val medium: String?,
    val large: String?,
    val extraLarge: String? = null
)
