/*
 * Serializable payload naming an upsell message by its required id alone.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class UpsellMessage(
    val id: String
)
