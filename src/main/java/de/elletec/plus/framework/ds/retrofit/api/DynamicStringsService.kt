/*
 * Fetches a JSON localization bundle from a fixed path and returns the wrapped, parsed response.
 */
package de.elletec.plus.framework.ds.retrofit.api

import retrofit2.Response
import retrofit2.http.GET
import unnamed.DynamicStringsResponse

interface DynamicStringsService {
  @GET("/androidtv/localizations-android.json")
  suspend fun fetchStrings(): Response<DynamicStringsResponse>
}
