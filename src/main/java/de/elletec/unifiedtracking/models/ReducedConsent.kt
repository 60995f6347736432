/*
 * Serializable consent record in which only consentResponseGiven is required; the other fields
 * default to null, so decoding accepts input that lacks them.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class ReducedConsent(
    val consentResponseGiven: Boolean,
    val tcString: String? = null,
    val vendorPurposeMappingsHash: String? = null,
    val consentedAll: Boolean? = null,
    val usesSourcepoint: Boolean? = null
)
