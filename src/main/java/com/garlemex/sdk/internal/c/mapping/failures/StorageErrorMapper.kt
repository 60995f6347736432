/*
 * Turns a PlaybackError into an ErrorDetail in the STORAGE category with the catch-all code OTHER.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.PlaybackError

internal class StorageErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<PlaybackError, ErrorDetail> {

    /**
     * Category and code are constant; the only per-error content is the description the formatter
     * builds from input.cause.
     */
    override fun map(input: PlaybackError): ErrorDetail =
        ErrorDetail(
            category = ErrorCategory.STORAGE,
            code = ErrorCode.OTHER,
            description = converter.format(input.cause),
        )
}
