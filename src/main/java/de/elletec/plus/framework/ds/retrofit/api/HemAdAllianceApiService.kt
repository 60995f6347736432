/*
 * Defines two POST calls that send the same HemRequest body, one to submit and one to delete, each
 * returning only the status.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.hem.HemRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface HemAdAllianceApiService {
  @POST("/submit")
  suspend fun submitHem(@Body request: HemRequest): Response<Unit>

  @POST("/delete")
  suspend fun deleteHem(@Body request: HemRequest): Response<Unit>
}
