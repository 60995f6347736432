/*
 * Pairs the playing source with its last end cursor, which may be null.
 */
package de.elletec.plus.functionality.player.deezer.entities

data class DeezerPlayerPaginationConfig(
    val playingContext: DeezerPaginationPlayableContext,
    val lastEndCursor: String?
)
