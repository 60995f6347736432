/*
 * Turns a TrackTokenError into an ErrorDetail in the TOKEN category, mapping each of the five
 * reasons to the ErrorCode of the same name and formatting the cause into the description.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.TrackTokenError
import com.garlemex.sdk.internal.ca.error.TrackTokenErrorReason

internal class TokenErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<TrackTokenError, ErrorDetail> {

    override fun map(input: TrackTokenError): ErrorDetail {
        val category = ErrorCategory.TOKEN
        // No else branch: a new reason constant makes this when non-exhaustive and fails
        // compilation until a code is chosen for it.
        val code = when (input.reason) {
            TrackTokenErrorReason.INVALID_TRACK_TOKEN -> ErrorCode.INVALID_TRACK_TOKEN
            TrackTokenErrorReason.EXPIRED_TRACK_TOKEN -> ErrorCode.EXPIRED_TRACK_TOKEN
            TrackTokenErrorReason.UNAUTHORIZED_TRACK_TOKEN -> ErrorCode.UNAUTHORIZED_TRACK_TOKEN
            TrackTokenErrorReason.COUNTRY_MISMATCH -> ErrorCode.COUNTRY_MISMATCH
            TrackTokenErrorReason.UNKNOWN_CODE -> ErrorCode.UNKNOWN_CODE
        }

        // Arguments are positional in the order category, code, description.
        return ErrorDetail(category, code, converter.format(input.cause))
    }
}
