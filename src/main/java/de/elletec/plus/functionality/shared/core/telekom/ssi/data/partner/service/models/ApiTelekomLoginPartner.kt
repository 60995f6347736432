/*
 * Holds the partner block of the status response, in which every field is an optional string that
 * defaults to null.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTelekomLoginPartner(
    val name: String? = null,
    val customerId: String? = null,
    val subscriptionId: String? = null,
    val productId: String? = null,
)
