/*
 * Holds the tracks to play, ad-related settings and the starting index.
 */
package de.elletec.plus.functionality.player.cbccommon.entities

data class CbcPlaylist(
    val playlist: List<CbcTrack> = listOf(),
    val hasAdvertisementBeforeAudio: Boolean = false,
    val onAdvertisementFinished: (() -> Unit)? = null,
    val initialIndex: Int = 0,
) {
    /**
     * True when any track has ad slots; an empty playlist gives false.
     */
    fun hasAdvertisement(): Boolean =
        playlist.any { it.playerConfig.adSlots.isNotEmpty() }

    fun size(): Int = playlist.size
}
