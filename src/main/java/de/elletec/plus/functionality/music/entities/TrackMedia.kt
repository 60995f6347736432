/*
 * A track's media: its id, version, token, optional gain and bpm, and streaming rights.
 */
package de.elletec.plus.functionality.music.entities

data class TrackMedia(
    val id: String,
    val version: String,
    val trackToken: TrackToken,
    val gain: Double?,
    val bpm: Double?,
    val rights: TrackRights,
)
