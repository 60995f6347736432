/*
 * Holds one request as a value; unlike HttpResponse2, it is not an HttpMessage.
 */
package com.garlemex.sdk.internal.core.http

data class HttpRequestData(val method: HttpMethod2, val path: String, val headers: Map<String, String>, val body: String)
