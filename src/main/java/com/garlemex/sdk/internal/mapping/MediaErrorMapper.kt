package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.ErrorSubtype
import com.garlemex.sdk.internal.ca.error.ErrorType
import com.garlemex.sdk.internal.core.model.PlaybackError
import com.garlemex.sdk.internal.core.model.PlaybackError.MediaErrorCategory
import com.garlemex.sdk.internal.core.model.PlaybackError.MediaErrorCode

/**
 * Builds an Error200 from a playback error record. Category and code are converted by separate
 * injected mappers, which default to the exhaustive enum mappers.
 */
internal class MediaErrorMapper(
    private val categoryMapper: (MediaErrorCategory) -> ErrorType = MediaErrorCategoryMapper(),
    private val codeMapper: (MediaErrorCode) -> ErrorSubtype = MediaErrorCodeMapper()
) : (PlaybackError.MediaErrorRecord) -> MediaRequestErrors.Error.Error200 {
    /**
     * The message is passed through unchanged; only category and code go through the mappers.
     */
    override fun invoke(record: PlaybackError.MediaErrorRecord): MediaRequestErrors.Error.Error200 =
        MediaRequestErrors.Error.Error200(
            categoryMapper(record.category),
            codeMapper(record.code),
            record.message
        )
}
