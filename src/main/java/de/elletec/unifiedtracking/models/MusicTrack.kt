/*
 * Serializable track record keyed by id; an absent lyrics_enabled key decodes to null.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class MusicTrack(
    val id: String,
    @SerialName("lyrics_enabled") val lyricsEnabled: Boolean? = null,
)
