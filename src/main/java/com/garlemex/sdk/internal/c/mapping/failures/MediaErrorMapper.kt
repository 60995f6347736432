/*
 * Turns a FormatError into an ErrorDetail in the MEDIA category. It picks the error code from the
 * error's reason and builds the description by passing the error's cause to the injected
 * MessageFormatter, a ThrowableFormatter by default.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.FormatError
import com.garlemex.sdk.internal.ca.error.FormatErrorReason

internal class MediaErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<FormatError, ErrorDetail> {

    override fun map(input: FormatError): ErrorDetail {
        val category = ErrorCategory.MEDIA
        // The when has no else branch, so a reason constant added without a matching branch stops
        // this from compiling.
        val code = when (input.reason) {
            FormatErrorReason.NO_FORMAT -> ErrorCode.NO_FORMAT
            FormatErrorReason.ALREADY_EXPIRED -> ErrorCode.ALREADY_EXPIRED
            FormatErrorReason.EMPTY_SOURCE -> ErrorCode.EMPTY_SOURCE
            FormatErrorReason.NO_REACHABLE_SOURCE -> ErrorCode.NO_REACHABLE_SOURCE
        }

        return ErrorDetail(category, code, converter.format(input.cause))
    }
}
