/*
 * Sends a hashed email and consent values as URL query parameters on a POST with no body, so
 * callers read only the status.
 */
package de.elletec.plus.framework.ds.retrofit.api

import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Query

interface HemEmailApiService {
  @POST("/hashed_email")
  suspend fun submitHashedEmail(
    @Query("hem") hashedEmail: String,
    @Query("gdpr") gdpr: String,
    @Query("gdpr_consent") gdprConsent: String,
    @Query("url") urlField: String,
    @Query("fptthc") fptthc: String
  ): Response<Unit>
}
