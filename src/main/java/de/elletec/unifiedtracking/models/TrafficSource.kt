/*
 * Holds UTM campaign parameters and external and internal referrers; every field defaults to null,
 * so any subset may be set.
 */
package de.elletec.unifiedtracking.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TrafficSource(
    @SerialName("utm_source") val utmSource: String? = null,
    @SerialName("utm_medium") val utmMedium: String? = null,
    @SerialName("utm_campaign") val utmCampaign: String? = null,
    @SerialName("utm_content") val utmContent: String? = null,
    @SerialName("utm_term") val utmTerm: String? = null,
    @SerialName("external_referrer") val externalReferrer: String? = null,
    @SerialName("internal_referrer") val internalReferrer: String? = null
)
