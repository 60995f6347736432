/*
 * Serializable reference to a podcast format, carrying nothing but its id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class PodcastFormat(
    val id: String,
)
