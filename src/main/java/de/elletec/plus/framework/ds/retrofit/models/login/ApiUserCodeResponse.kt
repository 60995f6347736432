/*
 * Holds a device-code reply under the JSON names given by @Json: codes, verification addresses and
 * two Long counts; none has a default, so all six are required.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserCodeResponse(
  @Json(name = "device_code")
  val deviceCode: String,
  @Json(name = "user_code")
  val userCode: String,
  @Json(name = "verification_uri")
  val verificationUri: String,
  @Json(name = "verification_uri_complete")
  val verificationUriComplete: String,
  @Json(name = "expires_in")
  val expiresInSeconds: Long,
  @Json(name = "interval")
  val intervalInSeconds: Long
)
