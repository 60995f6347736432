/*
 * Holds the status flags of the response. The JSON key displayTos maps to shouldDisplayTos, and
 * both flags default to null.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTelekomLoginStatus(
    @Json(name = "displayTos") val shouldDisplayTos: Boolean? = null,
    @Json(name = "isPartnerLoginAllowed") val isPartnerLoginAllowed: Boolean? = null,
)
