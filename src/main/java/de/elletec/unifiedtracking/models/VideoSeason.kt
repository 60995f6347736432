package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

/**
 * Minimal season model
 */
@Serializable
data class VideoSeason(
    val id: String,
)
