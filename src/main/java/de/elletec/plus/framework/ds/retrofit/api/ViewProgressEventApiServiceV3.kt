/*
 * Posts view progress to a versioned heartbeat path; the profile header is nullable, and Retrofit
 * drops it from the request when it is null.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.eventprogress.ApiSaveViewProgressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ViewProgressEventApiServiceV3 {
  @POST("/api/v3/heartbeat")
  suspend fun saveViewProgress(
    @Header("rtlplus-profile") userToken: String?,
    @Body request: ApiSaveViewProgressRequest
  ): Response<Unit>
}
