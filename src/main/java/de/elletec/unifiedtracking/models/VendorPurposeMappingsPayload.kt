/*
 * Wraps an optional list of VendorPurposeMapping for kotlinx serialization; a missing field
 * decodes to the null default.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class VendorPurposeMappingsPayload(
    val vendorPurposeMappings: List<VendorPurposeMapping>? = null,
)
