package com.garlemex.sdk.player.model

/**
 * Order for playable playlist
 *
 * - [MANUAL] playable playlist manual order
 * - [ADDED_AT_DESCENDING] playable playlist added at descending order
 */
enum class PlaylistDeezerPlayableOrder {
    /**
     * Reordering these constants changes their ordinals and compareTo results.
     */
    MANUAL,
    ADDED_AT_DESCENDING
}
