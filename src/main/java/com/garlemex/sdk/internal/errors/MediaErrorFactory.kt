package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.error.UnexpectedError
import com.garlemex.sdk.internal.ca.model.ContentId

/** Creates domain errors from content resolution failures. */
internal class MediaErrorFactory {

    companion object {
        /** Build an [SdkError] for a failed media request. */
        fun createError(contentId: ContentId, cause: Exception?): SdkError {
            val message = "Could not provide media for playable: $contentId."
            // When a cause is given, it is wrapped as is and the message built above is dropped.
            // The message is used only when cause is null.
            val exception = cause ?: RuntimeException(message)
            return UnexpectedError(exception)
        }
    }
}
