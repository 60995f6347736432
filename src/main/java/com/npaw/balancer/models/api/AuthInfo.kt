/*
 * Moshi model of auth settings in which enabled and authenticateProbes must be present and
 * non-null booleans, every other field may be null, and @Json maps the snake_case JSON names.
 */
package com.npaw.balancer.models.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthInfo(
        var enabled: Boolean,
        @Json(name = "authenticate_probes")
        var authenticateProbes: Boolean,
        @Json(name = "signed_url_info")
        var signedUrlInfo: SignedUrlInfo?,
        @Json(name = "error_info")
        var errorInfo: SignedUrlErrorInfo?,
        var generator: String?,
        var url: String?,
        @Json(name = "auth_action_info")
        var authActionInfo: String?
)
