/*
 * Declares a Retrofit call that stores a listening position for one item, named by the rrn path
 * segment, under the profile passed in the rtlplus-profile header.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.audiobooks.ApiAudiobooksSaveListenProgressRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface AudiobooksListenProgressApiService {
  @PUT("/listen-progress/{rrn}")
  suspend fun saveListenProgress(
    @Header("rtlplus-profile") profileId: String,
    @Path("rrn") rrnId: String,
    @Body request: ApiAudiobooksSaveListenProgressRequest
  ): Response<Unit>
}
