/*
 * A current track, possibly null, together with a list of related tracks.
 */
package de.elletec.plus.functionality.music.entities

data class TrackMix(
    val currentTrack: Track?,
    val relatedTracks: List<Track>,
)
