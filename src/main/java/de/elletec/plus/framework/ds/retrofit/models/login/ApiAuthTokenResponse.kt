/*
 * Holds a full token reply under the JSON names given by @Json; unlike the refresh reply, idToken
 * is required, so all seven members must be present and non-null.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiAuthTokenResponse(
  @Json(name = "id_token")
  val idToken: String,
  @Json(name = "access_token")
  val accessToken: String,
  @Json(name = "refresh_token")
  val refreshToken: String,
  @Json(name = "token_type")
  val tokenType: String,
  @Json(name = "not-before-policy")
  val notBeforePolicy: Long,
  @Json(name = "session_state")
  val sessionState: String,
  @Json(name = "scope")
  val scope: String
)
