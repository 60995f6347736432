package de.elletec.plus.functionality.player.mediaplayer.entities

/**
 * url and priority may be null, while isVelnoDex is always given.
 */
data class PlayoutSource(
    val url: String?,
    val isVelnoDex: Boolean,
    val priority: PlayoutSourcePriority?,
)
