/*
 * Serializable model that carries a single string id for a radio station.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class RadioStation(
    val id: String
)
