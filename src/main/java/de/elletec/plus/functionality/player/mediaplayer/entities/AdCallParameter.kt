/*
 * One key with an optional value; only the value may be null.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class AdCallParameter(
    val key: String,
    val value: String?,
)
