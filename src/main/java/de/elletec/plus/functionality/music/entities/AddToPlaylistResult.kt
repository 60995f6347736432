package de.elletec.plus.functionality.music.entities

/**
 * The ids of the tracks an append put into the playlist (not those it already held or that were beyond its limit).
 */
data class AddToPlaylistResult(
    val addedTracks: List<String>,
)
