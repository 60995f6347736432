package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models

import com.squareup.moshi.JsonClass

/** The body of the partner status request: the partner's sign-on token to decrypt. */
@JsonClass(generateAdapter = true)
data class ApiTelekomJwtDecryptRequest(
    val token: String,
)
