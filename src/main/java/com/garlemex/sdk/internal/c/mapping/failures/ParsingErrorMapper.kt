/*
 * Maps a stream error to a PARSING error detail whose code is always PARSING_ERROR, whatever the
 * stream error holds besides its cause.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.StreamError

internal class ParsingErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<StreamError, ErrorDetail> {
    override fun map(input: StreamError): ErrorDetail {
        // Only the cause feeds the description, so with the default formatter a cause with no
        // message anywhere in its chain yields an empty string.
        return ErrorDetail(
            category = ErrorCategory.PARSING,
            code = ErrorCode.PARSING_ERROR, // hardcoded PARSING_ERROR
            description = formatter.format(input.cause)
        )
    }
}
