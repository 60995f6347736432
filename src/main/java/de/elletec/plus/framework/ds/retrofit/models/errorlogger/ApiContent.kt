/*
 * Content part of an error log request: its rrn and content type.
 */
package de.elletec.plus.framework.ds.retrofit.models.errorlogger

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiContent(
  public val rrn: String,
  public val contentType: ApiContentType,
)
