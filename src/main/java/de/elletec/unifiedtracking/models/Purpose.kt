/*
 * Serializable type-and-id pair whose id maps to the JSON key _id.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class Purpose(
    val type: String,
    @SerialName("_id")
    val id: String,
)
