package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

/**
 * Minimal series model
 */
@Serializable
data class VideoSeries(
    val id: String,
)
