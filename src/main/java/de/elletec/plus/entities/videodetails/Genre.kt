/*
 * Wraps a genre title in a data class compared by value.
 */
package de.elletec.plus.entities.videodetails

data class Genre(
    val title: String
)
