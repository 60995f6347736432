/*
 * Turns a TokenError into an ErrorDetail in the SERVER category with the fixed code
 * HTTPS_STATUS_NOT_HANDLED.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.TokenError

internal class ServerErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<TokenError, ErrorDetail> {

    /**
     * Only input.cause is read; the formatter turns it into the description, so differing
     * TokenErrors differ only there.
     */
    override fun map(input: TokenError): ErrorDetail =
        ErrorDetail(
            category = ErrorCategory.SERVER,
            code = ErrorCode.HTTPS_STATUS_NOT_HANDLED,
            description = converter.format(input.cause),
        )
}
