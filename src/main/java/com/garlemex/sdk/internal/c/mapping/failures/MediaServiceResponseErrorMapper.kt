/*
 * Turns a CountryMismatchError into an ErrorDetail with a fixed category and code; only the
 * description, formatted from the error's cause, depends on the input.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.CountryMismatchError

internal class MediaServiceResponseErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<CountryMismatchError, ErrorDetail> {

    /**
     * Nothing on the input other than its cause is read, so every such error yields the same
     * category and code.
     */
    override fun map(input: CountryMismatchError): ErrorDetail =
        ErrorDetail(
            category = ErrorCategory.MEDIA_SERVICE_INVALID_RESPONSE,
            code = ErrorCode.WRONG_NUMBER_OF_MEDIA,
            description = converter.format(input.cause),
        )
}
