/*
 * Pairs a playlist id with a PlaylistOrder; as a data class, equality compares both fields.
 */
package com.garlemex.sdk.internal.playable.order

data class Playlist(val id: String, val order: PlaylistOrder)
