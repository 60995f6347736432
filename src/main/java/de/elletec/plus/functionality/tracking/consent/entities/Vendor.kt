/*
 * Holds one vendor's consent flag and its purpose grants; name defaults to null.
 */
package de.elletec.plus.functionality.tracking.consent.entities

data class Vendor(
    val id: String,
    val name: String? = null,
    val consentGiven: Boolean,
    val purposeGrants: List<PurposeGrant>,
)
