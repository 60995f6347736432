/*
 * Builds an internal Playlist from a PlaylistDeezerPlayable, keeping its id and handing the order
 * to the injected playableOrderMapper, a function type that PlayableOrderMapper matches.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.playable.order.Playlist
import com.garlemex.sdk.internal.playable.order.PlaylistOrder
import com.garlemex.sdk.player.model.PlaylistDeezerPlayable
import com.garlemex.sdk.player.model.PlaylistDeezerPlayableOrder

/**
 * Mapper for [PlaylistDeezerPlayable] to [Playlist].
 */
class PlayableEntryMapper(
    private val playableOrderMapper : (PlaylistDeezerPlayableOrder) -> PlaylistOrder
) : (PlaylistDeezerPlayable) -> Playlist {
    override fun invoke(playable: PlaylistDeezerPlayable): Playlist {
        return toPlayableEntry(playable)
    }

    private fun toPlayableEntry(playable: PlaylistDeezerPlayable): Playlist {
        // The id is passed through unchanged; only the order is converted.
        return Playlist(playable.id, playableOrderMapper.invoke(playable.order))
    }
}
