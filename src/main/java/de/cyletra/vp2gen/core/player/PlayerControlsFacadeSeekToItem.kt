package de.cyletra.vp2gen.core.player

/**
 * Seeks to [seekPosition] within the media item at [itemIndex] of the player's playlist.
 */
suspend fun PlayerControlsFacade.seekToItem(
    itemIndex: Int,
    seekPosition: Long,
) {
    // Index and position are passed through unchecked, so the player's seekTo decides how to
    // handle out-of-range values.
    getPlayer().seekTo(itemIndex, seekPosition)
}
