/*
 * Finds the first thumbnail whose half-open range from startTime up to endTime contains a playback
 * position.
 */
@file:JvmName("PlayerThumbnailKt")

package de.cyletra.vp2gen.webvtt

internal fun List<PlayerThumbnail>.getThumbnail(videoPosition: Long): PlayerThumbnail? {
    forEach {
        if (it.startTime <= videoPosition && videoPosition < it.endTime) {
            return it
        }
    }
    return null
}
