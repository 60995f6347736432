/*
 * Holds one required string id; with no default, kotlinx decoding rejects input lacking id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class VideoFastChannel(
    val id: String,
)
