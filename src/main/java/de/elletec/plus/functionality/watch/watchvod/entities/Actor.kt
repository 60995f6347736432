/*
 * Cast or crew entry with name, role and type, plus an optional thumbnail.
 */
package de.elletec.plus.functionality.watch.watchvod.entities

data class Actor(
    val name: String,
    val role: String,
    val type: String,
    val thumbnailAltText: String? = null,
    val thumbnailUrl: String? = null
)
