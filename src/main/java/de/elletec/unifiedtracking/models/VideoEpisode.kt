/*
 * Holds one required string id, serialized with kotlinx.serialization; decoding fails when id is
 * absent.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoEpisode(
    val id: String,
)
