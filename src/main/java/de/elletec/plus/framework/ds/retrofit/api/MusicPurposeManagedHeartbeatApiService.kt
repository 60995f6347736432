/*
 * Pings a heartbeat endpoint whose two path segments carry the stream purpose and type, and
 * returns only the HTTP status.
 */
package de.elletec.plus.framework.ds.retrofit.api

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

interface MusicPurposeManagedHeartbeatApiService {
  @GET("/ping/{streamPurpose}/{streamType}")
  suspend fun pingStream(
    @Path("streamPurpose") streamPurpose: String,
    @Path("streamType") streamType: String
  ): Response<Unit>
}
