/*
 * Maps each public playlist order onto the internal PlaylistOrder value of the same name.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.playable.order.PlaylistOrder
import com.garlemex.sdk.player.model.PlaylistDeezerPlayableOrder

/**
 * Mapper for [PlaylistDeezerPlayableOrder] to [PlaylistOrder].
 */
class PlayableOrderMapper : (PlaylistDeezerPlayableOrder) -> PlaylistOrder {
    override fun invoke(order: PlaylistDeezerPlayableOrder): PlaylistOrder {
        return toPlayableOrder(order)
    }

    private fun toPlayableOrder(order: PlaylistDeezerPlayableOrder): PlaylistOrder {
        // There is no else branch, so the when must cover every PlaylistDeezerPlayableOrder value
        // and a new order fails compilation until it is mapped here.
        return when(order) {
            PlaylistDeezerPlayableOrder.MANUAL -> PlaylistOrder.MANUAL
            PlaylistDeezerPlayableOrder.ADDED_AT_DESCENDING -> PlaylistOrder.ADDED_AT_DESCENDING
        }
    }
}
