/*
 * Maps a server error to an error record of kind STREAM_BLANK, with subtype OTHER and the cause
 * chain as description.
 */
package com.garlemex.sdk.internal.logging.playback

import com.garlemex.sdk.internal.logging.records.ErrorKind
import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.logging.records.ErrorSubtype
import com.garlemex.sdk.internal.c.errors.MessageFormatter
import com.garlemex.sdk.internal.c.errors.ThrowableFormatter
import com.garlemex.sdk.internal.c.mapping.Mapper
import com.garlemex.sdk.internal.ca.error.ServerError

/**
 * Convert BLANK failure into a log error
 *
 */
class StreamBlankErrorMapper(
    private val formatter: MessageFormatter = ThrowableFormatter()
) : Mapper<ServerError, ErrorRecord> {
    override fun map(input: ServerError): ErrorRecord {
        // PlaybackErrorMapper sends ServerError inputs here. Nothing in the server error except
        // its cause affects the record.
        return ErrorRecord(
            kind = ErrorKind.STREAM_BLANK,
            subtype = ErrorSubtype.OTHER,
            description = formatter.format(input.cause)
        )
    }
}
