package com.garlemex.sdk.internal.events.playback

/**
 * The counter a playback metric counts: its name and its tags.
 */
sealed class TrackData {

    data class TrackItem(
        val name: String,
        val value: Map<String, String>? = null,
    ) : TrackData()
}
