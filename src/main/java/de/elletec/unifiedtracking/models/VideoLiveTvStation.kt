package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

/**
 * Live video station
 */
@Serializable
data class VideoLiveTvStation(
    val id: String,
)
