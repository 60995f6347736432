/*
 * Moshi JSON shape for stored consent: a TC string, vendor list and status flags; wasUserAction is
 * false when not given.
 */
package de.elletec.plus.framework.ds.preferences.model

import com.squareup.moshi.Json

internal data class PersistedUserConsent(
    @Json(name = "tc_string") val tcString: String,
    @Json(name = "vendors") val vendors: List<PersistedVendor>,
    @Json(name = "consentedAll") val consentedAll: Boolean,
    @Json(name = "notified") val notified: Boolean,
    @Json(name = "wasUserAction") val wasUserAction: Boolean = false,
)
