/*
 * Assembles the MediaResponseBody of a ConnectionEvent from a MediaPlaybackError. The error's core
 * detail goes through the error detail mapper and its item through the item details mapper, and
 * each mapper defaults to its concrete class.
 */
package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.logging.events.MediaPlaybackError
import com.garlemex.sdk.internal.analytics.eventlogs.ConnectionEvent
import com.garlemex.sdk.internal.core.records.ContentItemInfo.ContentItemRecord
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorRecord

internal class ResponseBodyMapper(
    private val errorDetailMapper: (ErrorDetail) -> MediaErrorRecord = ErrorDetailMapper(),
    private val itemDetailsMapper: (ContentItem) -> ContentItemRecord = ItemDetailsMapper(),
) : (MediaPlaybackError) -> ConnectionEvent.MediaResponseBody {
    override fun invoke(error: MediaPlaybackError): ConnectionEvent.MediaResponseBody {
        // The first two arguments are positional, so their order must match the MediaResponseBody
        // constructor. apiVersion is fixed at VERSION_2_0_1 whatever the input.
        return ConnectionEvent.MediaResponseBody(
            errorDetailMapper(error.core),
            itemDetailsMapper(error.item),
            apiVersion = ConnectionEvent.MediaResponseBody.ApiVersion.VERSION_2_0_1
        )
    }
}
