/*
 * Id and display title pair, used for a track's album and artists.
 */
package de.elletec.plus.functionality.music.entities

data class IdWithTitle(
    val id: String,
    val title: String,
)
