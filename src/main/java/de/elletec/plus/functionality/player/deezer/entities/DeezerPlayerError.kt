/*
 * Player error holding a message and, when one exists, the causing throwable.
 */
package de.elletec.plus.functionality.player.deezer.entities

data class DeezerPlayerError(
    val message: String,
    val throwable: Throwable?
)
