/*
 * Fans out each dispatched Track2 to the registered MediaListeners, in the order they were added.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.playback.contracts.Marker
import com.garlemex.sdk.internal.playback.contracts.MediaListener
import com.garlemex.sdk.internal.playback.media.Track2

internal class PlaybackEventDispatcher : Marker {

    private val listeners = mutableListOf<MediaListener>()

    fun dispatch(track: Track2) {
        listeners.forEach { it.onChanged(track) }
    }

    fun addListener(listener: MediaListener) {
        // Duplicates are kept, so a listener added twice is called twice.
        listeners.add(listener)
    }
}
