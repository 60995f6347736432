/*
 * Bundles an id with playout variants, while ad slots and live-stream query parameters default to
 * empty.
 */
package de.elletec.plus.functionality.player.mediaplayer.entities

data class PlayerConfig(
    val id: String,
    val playoutVariants: List<PlayoutVariant?>,
    val adSlots: List<AdSlot?> = emptyList(),
    val liveStreamQueryParameters: Map<String, String?> = emptyMap(),
)
