/*
 * API request model for updating account profile fields, where every field is optional.
 */
package de.elletec.plus.framework.ds.retrofit.models.account

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class UpdateAccountRequest(
  public val givenName: String?,
  public val familyName: String?,
  public val gender: String?,
  public val birthDate: String?,
  public val country: String?,
)
