/*
 * Retrofit interface with one suspending POST to /api/v2/mediaprogress. It sends the request
 * object as the body and the nullable profile value as a header, which Retrofit leaves out when
 * the value is null; the response body is discarded as Unit.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.eventprogress.ApiSaveViewProgressRequest
import kotlin.Unit
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface ViewProgressEventApiService {

    @POST("/api/v2/mediaprogress")
    suspend fun saveViewProgress(
        @Header("rtlplus-profile") userToken: String?,
        @Body request: ApiSaveViewProgressRequest,
    ): Response<Unit>
}
