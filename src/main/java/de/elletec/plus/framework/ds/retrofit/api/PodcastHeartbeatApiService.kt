/*
 * Sends a parameterless GET heartbeat to a fixed ping path.
 */
package de.elletec.plus.framework.ds.retrofit.api

import retrofit2.Response
import retrofit2.http.GET

interface PodcastHeartbeatApiService {
  @GET("/ping")
  suspend fun ping(): Response<Unit>
}
