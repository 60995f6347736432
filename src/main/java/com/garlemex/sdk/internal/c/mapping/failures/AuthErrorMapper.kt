/*
 * Maps a media-unavailable error to an AUTH error detail whose code is always OTHER, with the
 * cause text as description.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.MediaUnavailableError

internal class AuthErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<MediaUnavailableError, ErrorDetail> {
    override fun map(input: MediaUnavailableError): ErrorDetail {
        // With the default formatter, a cause with message a that wraps one with message b gives
        // a, then a line break, then " => b".
        return ErrorDetail(
            category = ErrorCategory.AUTH,
            code = ErrorCode.OTHER, // hardcoded OTHER
            description = formatter.format(input.cause)
        )
    }
}
