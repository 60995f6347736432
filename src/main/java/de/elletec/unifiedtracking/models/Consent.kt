/*
 * Holds a user's consent state as a serializable value; only consentResponseGiven is required, and
 * the other fields default to null.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be left out of decoded input and then stay null.
 */
@Serializable
data class Consent(
    val consentResponseGiven: Boolean,
    val tcString: String? = null,
    val vendorPurposeMappings: List<VendorPurposeMapping>? = null,
    val vendorPurposeMappingsHash: String? = null,
    val consentedAll: Boolean? = null,
    val usesSourcepoint: Boolean? = null
)
