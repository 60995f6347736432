/*
 * Client fields of an error log request: client id, app version and platform details.
 */
package de.elletec.plus.framework.ds.retrofit.models.errorlogger

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiClient(
  public val platformClientId: String,
  public val appVersion: String,
  public val platformName: String,
  public val platformVersion: String,
)
