/*
 * Ranks a playout source as either the main choice or a fallback.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

enum class PlayoutSourcePriority {
    MAIN,
    FALLBACK,
}
