/*
 * Pairs a user id and name with optional pictures.
 */
package de.elletec.plus.functionality.music.entities

data class MusicUser(
    val id: String,
    val name: String,
    val picture: MusicPictures?
)
