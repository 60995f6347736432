/*
 * The two playlist orderings: MANUAL and ADDED_AT_DESCENDING.
 */
package com.garlemex.sdk.internal.playable.order

enum class PlaylistOrder {
    MANUAL, ADDED_AT_DESCENDING
}
