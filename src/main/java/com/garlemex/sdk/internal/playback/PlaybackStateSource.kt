/*
 * Supplies the current playback snapshot as a Track2, or null when none exists.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.playback.media.Track2

internal interface PlaybackStateSource {
    fun snapshot(): Track2?
}
