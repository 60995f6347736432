/*
 * Turns an unexpected error into an error record with kind and subtype both OTHER, described only
 * by the error's cause chain.
 */
package com.garlemex.sdk.internal.c.mapping

import com.garlemex.sdk.internal.logging.records.ErrorKind
import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.logging.records.ErrorSubtype
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.ca.error.UnexpectedError

/**
 * Convert unexpected errors to an error log
 */
class TransportErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<UnexpectedError, ErrorRecord> {
    override fun map(error: UnexpectedError): ErrorRecord {
        // Only the cause is formatted, so with the default formatter a null cause gives an empty
        // description.
        return ErrorRecord(
            kind = ErrorKind.OTHER,
            subtype = ErrorSubtype.OTHER,
            description = formatter.format(error.cause)
        )
    }
}
