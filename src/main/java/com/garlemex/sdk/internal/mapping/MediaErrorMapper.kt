package com.garlemex.sdk.internal.mapping

import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.ErrorSubtype
import com.garlemex.sdk.internal.mediaerrors.MediaRequestErrors.Error.ErrorType
import com.garlemex.sdk.internal.core.records.MediaErrorInfo
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCategory
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCode

/**
 * Builds an Error200 from a media error record. Category and code are converted by separate
 * injected mappers, which default to the exhaustive enum mappers.
 */
internal class MediaErrorMapper(
    private val categoryMapper: (MediaErrorCategory) -> ErrorType = MediaErrorCategoryMapper(),
    private val codeMapper: (MediaErrorCode) -> ErrorSubtype = MediaErrorCodeMapper()
) : (MediaErrorInfo.MediaErrorRecord) -> MediaRequestErrors.Error.Error200 {
    /**
     * The message is passed through unchanged; only category and code go through the mappers.
     */
    override fun invoke(record: MediaErrorInfo.MediaErrorRecord): MediaRequestErrors.Error.Error200 =
        MediaRequestErrors.Error.Error200(
            categoryMapper(record.category),
            codeMapper(record.code),
            record.message
        )
}
