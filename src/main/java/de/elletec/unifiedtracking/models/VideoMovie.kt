package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

/**
 * Minimal movie model
 */
@Serializable
data class VideoMovie(
    val id: String,
)
