/*
 * Posts an error log body to the base URL itself, because the relative path "." resolves against
 * the configured base.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.errorlogger.ApiErrorLogRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface ErrorLoggerApiService {
  @POST(".")
  suspend fun logError(@Body request: ApiErrorLogRequest): Response<Unit>
}
