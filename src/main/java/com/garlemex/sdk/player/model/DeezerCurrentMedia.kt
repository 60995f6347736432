package com.garlemex.sdk.player.model

/**
 * Current media
 *
 * @property index the index of the media in playlist
 * @property playable the playable currently played
 */
data class DeezerCurrentMedia(
    val index: Int,
    val playable: TrackDeezerPlayable?
) {
    /**
     * The empty companion lets callers declare extension members on DeezerCurrentMedia.Companion.
     */
    companion object
}
