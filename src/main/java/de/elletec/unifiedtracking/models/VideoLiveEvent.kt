/*
 * Holds one required string id, serialized via kotlinx; id must be present when decoding.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoLiveEvent(
    val id: String,
)
