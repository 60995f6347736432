/*
 * Turns an ExpiredMediaError into an ErrorDetail in the UNKNOWN category with code OTHER.
 */
package com.garlemex.sdk.internal.c.mapping.failures

import com.garlemex.sdk.internal.logging.details.ErrorCategory
import com.garlemex.sdk.internal.logging.details.ErrorCode
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.ExpiredMediaError

internal class UnknownErrorMapper(
    private val converter: MessageFormatter = ThrowableFormatter(),
) : Mapper<ExpiredMediaError, ErrorDetail> {

    /**
     * Category and code never vary; the description is whatever the formatter returns for
     * input.cause, the only part of the input read.
     */
    override fun map(input: ExpiredMediaError): ErrorDetail =
        ErrorDetail(
            category = ErrorCategory.UNKNOWN,
            code = ErrorCode.OTHER,
            description = converter.format(input.cause),
        )
}
