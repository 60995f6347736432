/*
 * Wraps the optional partner and status blocks of the login status reply, and either block
 * defaults to null when absent.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiTelekomLoginStatusResponse(
    val partner: ApiTelekomLoginPartner? = null,
    val status: ApiTelekomLoginStatus? = null,
)
