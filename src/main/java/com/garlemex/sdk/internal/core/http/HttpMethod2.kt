/*
 * Lists the two methods, GET and POST, that HttpRequestData can carry.
 */
package com.garlemex.sdk.internal.core.http

enum class HttpMethod2 {
    GET, POST,
}
