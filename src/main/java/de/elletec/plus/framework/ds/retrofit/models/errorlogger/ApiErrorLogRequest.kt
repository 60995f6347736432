/*
 * Error log request body; error and client are required, while content may be null.
 */
package de.elletec.plus.framework.ds.retrofit.models.errorlogger

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiErrorLogRequest(
  public val error: ApiError,
  public val client: ApiClient,
  public val content: ApiContent?,
)
