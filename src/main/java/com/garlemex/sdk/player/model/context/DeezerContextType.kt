/*
 * Enumerates the kinds of container a playing context can refer to.
 */
package com.garlemex.sdk.player.model.context

enum class DeezerContextType {
    FLOW,
    FLOW_CONFIG,
    SMART_TRACKLIST,
    ALBUM,
    PLAYLIST,
    TRACK,
    TALK,
    RADIO,
    LIVESTREAM,
    ARTIST,
    AUDIOBOOK,
    FAVORITE_TRACKS
}
