/*
 * Converts the SDK playlist order to the API order with the same meaning. Because the when
 * expression has no else branch, a new SDK order value must be mapped here before this compiles.
 */
package com.garlemex.sdk.internal.mapping5

import com.garlemex.sdk.internal.customtype.PlaylistOrder as ApiPlaylistOrder
import com.garlemex.sdk.internal.playable.order.PlaylistOrder

internal class SortOrderMapper : (PlaylistOrder) -> ApiPlaylistOrder {
    override fun invoke(options: PlaylistOrder): ApiPlaylistOrder {
        return when (options) {
            PlaylistOrder.MANUAL -> ApiPlaylistOrder.MANUAL
            PlaylistOrder.ADDED_AT_DESCENDING -> ApiPlaylistOrder.ADDED_AT_DESC
        }
    }
}
