/*
 * Builds a MediaErrorRecord from an ErrorDetail by passing its category and code through two
 * mappers and carrying its description over as the message. Both mappers are constructor
 * parameters that default to the concrete mapper classes, so either can be replaced by any
 * function of the same type.
 */
package com.garlemex.sdk.internal.core.mapping

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCategory
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorCode
import com.garlemex.sdk.internal.core.records.MediaErrorInfo.MediaErrorRecord

internal class ErrorDetailMapper(
    private val categoryMapper: (ErrorCategory) -> MediaErrorCategory = ErrorCategoryMapper(),
    private val codeMapper: (ErrorCode) -> MediaErrorCode = ErrorCodeMapper(),
) : (ErrorDetail) -> MediaErrorRecord {
    override fun invoke(detail: ErrorDetail): MediaErrorRecord {
        // The description is passed straight into message, with no trimming or checking here.
        return MediaErrorRecord(
            category = categoryMapper(detail.category),
            code = codeMapper(detail.code),
            message = detail.description
        )
    }
}
