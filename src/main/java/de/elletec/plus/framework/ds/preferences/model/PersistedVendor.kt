/*
 * Moshi-mapped stored consent of one vendor, with JSON keys fixed by the field annotations.
 */
package de.elletec.plus.framework.ds.preferences.model

import com.squareup.moshi.Json

data class PersistedVendor(
    @field:Json(name = "id")
    val id: String,
    @field:Json(name = "name")
    val name: String?,
    @field:Json(name = "consent_given")
    val consentGiven: Boolean,
    @field:Json(name = "purposeGrants")
    val purposeGrants: List<PersistedPurposeGrant>
)
