/*
 * Serializable link from one vendor ID to its list of Purpose categories.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.Serializable

@Serializable
data class VendorPurposeMapping(val vendorId: String, val categories: List<Purpose>)
