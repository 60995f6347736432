package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.data.model.Playlist2
import com.garlemex.sdk.internal.playable.order.PlaylistOrder
import com.garlemex.sdk.player.model.PlaylistDeezerPlayable
import com.garlemex.sdk.player.model.PlaylistDeezerPlayableOrder

/**
 * Mapper for [PlaylistDeezerPlayable] to [Playlist2].
 */
class PlayableEntryMapper(
    private val playableOrderMapper : (PlaylistDeezerPlayableOrder) -> PlaylistOrder
) : (PlaylistDeezerPlayable) -> Playlist2 {
    override fun invoke(playable: PlaylistDeezerPlayable): Playlist2 {
        return toPlayableEntry(playable)
    }

    private fun toPlayableEntry(playable: PlaylistDeezerPlayable): Playlist2 {
        // Only the id and the order are carried over. The order goes through the injected mapper
        // instead of being mapped here.
        return Playlist2(playable.id, playableOrderMapper.invoke(playable.order))
    }
}
