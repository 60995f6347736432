/*
 * Holds user profile claims read from JSON. Every field is nullable, so any key may be missing or
 * null, and four fields map from snake_case keys through @Json.
 */
package de.elletec.plus.framework.ds.retrofit.models.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiUserInfoResponse(
  val birthdate: String?,
  val country: String?,
  val email: String?,
  @Json(name = "email_verified") val emailVerified: Boolean?,
  @Json(name = "family_name") val familyName: String?,
  val gender: String?,
  @Json(name = "given_name") val givenName: String?,
  val name: String?,
  @Json(name = "preferred_username") val preferredUsername: String?,
  val sub: String?,
  val uid: Long?
)
