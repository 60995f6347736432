/*
 * Maps a media URL error to a DATA error detail, turning its reason into the error code of the
 * same name and describing its cause.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.MediaUrlError
import com.garlemex.sdk.internal.ca.error.MediaUrlErrorReason

internal class DataErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<MediaUrlError, ErrorDetail> {
    override fun map(input: MediaUrlError): ErrorDetail {
        // Each reason maps one-to-one onto the matching error code. The when has no else branch,
        // so a new reason constant fails compilation until it is given a code here.
        val code = when (input.reason) {
            MediaUrlErrorReason.NO_URL_FOR_MEDIA_SERVICE -> ErrorCode.NO_URL_FOR_MEDIA_SERVICE
            MediaUrlErrorReason.NO_LICENSE_TOKEN -> ErrorCode.NO_LICENSE_TOKEN
            MediaUrlErrorReason.NO_TRACK_TOKEN -> ErrorCode.NO_TRACK_TOKEN
            MediaUrlErrorReason.NO_FORMAT_REQUESTED -> ErrorCode.NO_FORMAT_REQUESTED
            MediaUrlErrorReason.NO_URL_FOR_PUBLIC_API -> ErrorCode.NO_URL_FOR_PUBLIC_API
            MediaUrlErrorReason.UNAVAILABLE_PLAYABLE -> ErrorCode.UNAVAILABLE_PLAYABLE
            MediaUrlErrorReason.OTHER -> ErrorCode.OTHER
        }
        // The category stays DATA whatever the reason, so only the code tells the reasons apart.
        return ErrorDetail(
            category = ErrorCategory.DATA,
            code = code,
            description = formatter.format(input.cause)
        )
    }
}
