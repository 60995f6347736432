/*
 * Declares a request type with no data, usable only as an HttpMessage.
 */
package com.garlemex.sdk.internal.core.http

class PostRequest : HttpMessage
