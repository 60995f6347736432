/*
 * Pairs an error message with an optional underlying exception.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

data class CbcPlayerError(
    val message: String,
    val throwable: Throwable? = null,
)
