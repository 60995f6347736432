/*
 * Posts a batch of tracking events as one JSON list to the host's log path.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.unifiedtracking.models.TrackingEvent
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface TrackingApiService {
  @POST("/log")
  suspend fun sendTrackingEvents(@Body body: List<TrackingEvent>): Response<Unit>
}
