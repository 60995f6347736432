/*
 * Fetches the remote app settings JSON from a fixed path and returns the wrapped, parsed response.
 */
package de.elletec.plus.framework.ds.retrofit.api

import de.elletec.plus.framework.ds.retrofit.models.settings.RemoteAppSettingsResponse
import retrofit2.Response
import retrofit2.http.GET

interface RemoteAppSettings {
  @GET("/androidtv/settings-android.json")
  suspend fun fetchSettings(): Response<RemoteAppSettingsResponse>
}
