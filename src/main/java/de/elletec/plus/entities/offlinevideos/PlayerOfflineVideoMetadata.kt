/*
 * Bundles a video's id, playability flag and player download progress state.
 */
package de.elletec.plus.entities.offlinevideos

data class PlayerOfflineVideoMetadata(
    val progressPlayer: PlayerDownloadProgressState,
    val id: String,
    val isPlayable: Boolean
)
