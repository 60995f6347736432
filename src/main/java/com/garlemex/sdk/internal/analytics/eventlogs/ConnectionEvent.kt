/*
 * Sealed root of connection events; MediaResponseBody is a data class, so equality, hashCode and
 * copy cover all five of its properties.
 */
package com.garlemex.sdk.internal.analytics.eventlogs

import com.garlemex.sdk.internal.core.records.ContentItemInfo
import com.garlemex.sdk.internal.core.records.MediaErrorInfo

/**
 * A failed media request, logged as a media_request_errors event of [MediaResponseBody.apiVersion].
 */
sealed class ConnectionEvent {

    /**
     * request and response may be left out and then default to null; apiVersion has no default and
     * must be given.
     */
    data class MediaResponseBody(
        val error: MediaErrorInfo.MediaErrorRecord,
        val media: ContentItemInfo.ContentItemRecord,
        val request: String? = null,
        val response: String? = null,
        val apiVersion: ApiVersion,
    ) : ConnectionEvent() {

        enum class ApiVersion {
            VERSION_2_0_0,
            VERSION_2_0_1,
            VERSION_2_1_0,
        }
    }
}
