/*
 * Declares the Retrofit call that posts a token request and returns the partner login status,
 * wrapped in the raw HTTP response.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.api

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models.ApiTelekomJwtDecryptRequest
import de.elletec.plus.functionality.shared.core.telekom.ssi.data.partner.service.models.ApiTelekomLoginStatusResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface PartnerApiService {

    /**
     * The leading slash makes this path replace any path in the base URL, and returning Response
     * means non-2xx replies do not throw.
     */
    @POST("/telekom/status")
    suspend fun fetchLoginStatus(
        @Body request: ApiTelekomJwtDecryptRequest,
    ): Response<ApiTelekomLoginStatusResponse>
}
