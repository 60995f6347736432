/*
 * Holds a status code, headers and body text as an HttpMessage value.
 */
package com.garlemex.sdk.internal.core.http

data class HttpResponse2(
    val statusCode: Int,
    val headers: Map<String, String>,
    val body: String
) : HttpMessage
